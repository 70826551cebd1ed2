/*
 * Shows two swatches, one for the key text color and one for the preview text color, and lets the
 * user pick new colors for them. A button press seeds selectedColor and opens the picker dialog.
 * The picker's OK handler writes the chosen color into selectedColor and calls saveColor.
 * saveColor stores the color in the AppSettings array slot at colorIndex, persists the whole array
 * through the shared editor of KeyboardSettingActivityGreen and repaints the matching swatch.
 * bindViews must run first, because it gives both swatches the GradientDrawable background that
 * saveColor casts.
 */
package harry.malayalamkeypad.appearance;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import harry.malayalamkeypad.malayalamkeyboard.KeyboardSettingActivityGreen;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;
import harry.malayalamkeypad.malayalamkeyboard.R;

public class ColorTabFragment extends Fragment {

	/**
	 * Color that saveColor stores; the click listeners seed it before the picker opens, and the OK
	 * handler overwrites it.
	 */
	int selectedColor = 0;
	/**
	 * Starting color of the picker wheel; nothing in this class reassigns it, so the picker always
	 * opens on white.
	 */
	private int pickerColor = Color.WHITE;

	/**
	 * Color swatches that bindViews sets up and that saveColor repaints after each save.
	 */
	View textColorView;
	View previewColorView;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.font_tab, container, false);
		bindViews(view);
		setupFonts(view);

		return view;
	}

	private void bindViews(View view) {
		textColorView = view.findViewById(R.id.textColorview);
		previewColorView = view.findViewById(R.id.previewColorview);
		// The background is set to the roundrect drawable first so that getBackground returns a
		// GradientDrawable that can be cast; mutate() gives each swatch its own copy of the shared
		// drawable state, so one swatch's color does not show on the other. Color.parseColor throws
		// if a stored entry is not a valid color string.
		textColorView.setBackgroundResource(R.drawable.roundrect);
		((GradientDrawable) textColorView.getBackground().mutate())
				.setColor(Color
						.parseColor(AppSettings.textColors[AppSettings.colorIndex]));
		previewColorView.setBackgroundResource(R.drawable.roundrect);
		((GradientDrawable) previewColorView.getBackground().mutate())
				.setColor(Color
						.parseColor(AppSettings.previewTextColors[AppSettings.colorIndex]));
		
		((ImageButton) view.findViewById(R.id.textColorBtn)).setOnClickListener(new TextColorClickListener(this));
		
		((ImageButton) view.findViewById(R.id.ChngePreviewColorBtn)).setOnClickListener(new PreviewColorClickListener(this));
	}

	/**
	 * Applies the plain asset font to two labels of the tab.
	 */
	private void setupFonts(View view) {
		Typeface boldFont = Typeface.createFromAsset(getActivity().getAssets(),
				"heavy.otf");
		Typeface simpleFont = Typeface.createFromAsset(getActivity().getAssets(),
				"book.otf");
		((TextView) view.findViewById(R.id.simpletext11)).setTypeface(simpleFont);
		((TextView) view.findViewById(R.id.simpletext12)).setTypeface(simpleFont);
	}

	@SuppressLint("NewApi") void saveColor(boolean isTextSelected) {
		if (isTextSelected) {

			// Formats the color as eight hex digits with alpha first, after a fixed prefix.
			// Keeping the last six characters drops both the prefix and the alpha, so 0xFF3366CC
			// gives "ff3366cc" and is stored as "#3366cc".
			String hex = String.format("Current color: %08x", selectedColor);
			AppSettings.textColors[AppSettings.colorIndex] = ("#" + hex
					.substring((hex.length() - 6), hex.length()));
			// Joins every slot into one comma-terminated string, for example "#ffffff,#000000,"
			// for two slots, and saves it under the textcolor key.
			StringBuilder keyColor = new StringBuilder();
			for (int i = 0; i < AppSettings.textColors.length; i++) {
				keyColor.append(AppSettings.textColors[i]).append(",");
			}
			// Marks that a text color was chosen, both in the saved preferences and in AppSettings
			// for the running app.
			KeyboardSettingActivityGreen.editor.putBoolean("isTextColorSet",
					true);
			AppSettings.isTextColorSet = true;
			KeyboardSettingActivityGreen.editor.putString("textcolor",
					keyColor.toString());
			// isApplySupported chooses between the background apply and the synchronous commit.
			if (AppSettings.isApplySupported)
				KeyboardSettingActivityGreen.editor.apply();
			else
				KeyboardSettingActivityGreen.editor.commit();
			((GradientDrawable) textColorView.getBackground())
					.setColor(Color
							.parseColor(AppSettings.textColors[AppSettings.colorIndex]));

		} else {
			// Uses the same conversion as the text branch, but saves under previewtextcolor and
			// sets no flag.
			String hex = String.format("Current color: %08x", selectedColor);
			AppSettings.previewTextColors[AppSettings.colorIndex] = ("#" + hex
					.substring((hex.length() - 6), hex.length()));
			StringBuilder previewColor = new StringBuilder();
			for (int i = 0; i < AppSettings.previewTextColors.length; i++) {
				previewColor.append(AppSettings.previewTextColors[i]).append(",");
			}
			KeyboardSettingActivityGreen.editor.putString("previewtextcolor",
					previewColor.toString());
			if (AppSettings.isApplySupported)
				KeyboardSettingActivityGreen.editor.apply();
			else
				KeyboardSettingActivityGreen.editor.commit();
			((GradientDrawable) previewColorView.getBackground())
					.setColor(Color
							.parseColor(AppSettings.previewTextColors[AppSettings.colorIndex]));
		}
	}

	/**
	 * isTextColor is passed on to the OK handler, where it decides which slot is saved; the dialog
	 * is built on KeyboardSettingActivityGreen.context rather than this fragment's activity.
	 */
	void showColorPicker(boolean isSuperClolor, boolean isTextColor) {
		
		ColorPickerDialogBuilder
				.with(KeyboardSettingActivityGreen.context)
				.setTitle("Choose color")
				.initialColor(pickerColor)
				.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
				.density(12)
				.setOnColorSelectedListener(new ColorPickerChangeListener(this))
				.setPositiveButton("ok", new ColorPickerOkListener(this, isTextColor))
				.setNegativeButton("cancel", new ColorPickerCancelListener(this))
				.showColorEdit(true)
				.setColorEditTextColor(getResources().getColor(android.R.color.holo_blue_bright))
				.build().show();
	}
}
