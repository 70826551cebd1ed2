// Stand-in for the colour picker library's dialog builder: an AlertDialog holding a ColorPickerView
// and, if asked, an EditText with the colour's hex; OK hands the selected colour to the listener.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {

	private final AlertDialog.Builder builder;
	private final ColorPickerView picker;
	private final EditText colorEdit;
	private OnColorSelectedListener listener;

	private ColorPickerDialogBuilder(Context context) {
		builder = new AlertDialog.Builder(context);
		picker = new ColorPickerView(context);
		colorEdit = new EditText(context);
		colorEdit.setSingleLine(true);
		colorEdit.setVisibility(View.GONE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		layout.setPadding(pad, pad, pad, 0);
		layout.addView(picker);
		layout.addView(colorEdit);
		builder.setView(layout);
		picker.setOnColorSelectedListener(new OnColorSelectedListener() {
			public void onColorSelected(int color) {
				Integer typed = parse(colorEdit.getText().toString());
				if (typed == null || typed != color)
					colorEdit.setText(String.format("#%08X", color));
				if (listener != null)
					listener.onColorSelected(color);
			}
		});
		colorEdit.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				Integer typed = parse(s.toString());
				if (typed != null && typed != picker.getSelectedColor()) {
					picker.setSelectedColor(typed);
					if (listener != null)
						listener.onColorSelected(typed);
				}
			}
		});
	}

	// The colour a "#RRGGBB" or "#AARRGGBB" text names (the '#' may be left out), or null.
	private static Integer parse(String text) {
		String hex = text.trim().startsWith("#") ? text.trim() : "#" + text.trim();
		try {
			return hex.length() == 7 || hex.length() == 9 ? Color.parseColor(hex) : null;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public static ColorPickerDialogBuilder with(Context context) {
		return new ColorPickerDialogBuilder(context);
	}

	public ColorPickerDialogBuilder setTitle(String title) {
		builder.setTitle(title);
		return this;
	}

	public ColorPickerDialogBuilder initialColor(int color) {
		picker.setSelectedColor(color);
		colorEdit.setText(String.format("#%08X", color));
		return this;
	}

	/**
	 * This stub ignores the wheel type and always draws its own dot rings, while the library
	 * switches the wheel renderer according to the type.
	 */
	public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
		return this;
	}

	public ColorPickerDialogBuilder density(int density) {
		picker.setDensity(density);
		return this;
	}

	public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
		this.listener = listener;
		return this;
	}

	public ColorPickerDialogBuilder setPositiveButton(CharSequence text,
			final ColorPickerClickListener onClick) {
		builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				int color = picker.getSelectedColor();
				onClick.onClick(dialog, color, new Integer[] { color });
			}
		});
		return this;
	}

	public ColorPickerDialogBuilder setNegativeButton(CharSequence text,
			DialogInterface.OnClickListener onClick) {
		builder.setNegativeButton(text, onClick);
		return this;
	}

	public ColorPickerDialogBuilder showColorEdit(boolean show) {
		colorEdit.setVisibility(show ? View.VISIBLE : View.GONE);
		return this;
	}

	public ColorPickerDialogBuilder setColorEditTextColor(int color) {
		colorEdit.setTextColor(color);
		return this;
	}

	public AlertDialog build() {
		return builder.create();
	}
}
