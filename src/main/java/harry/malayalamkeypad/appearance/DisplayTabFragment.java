/*
 * Builds the display settings tab, which has an emoji style sample, a button that opens the style
 * dialog, and seek bars for portrait height, landscape height and suggestion text size.
 * onCreateView measures the screen and derives base heights from it. It then binds the views and
 * attaches listeners, which read the bars and base heights back from this fragment's
 * package-visible fields. The listeners save their results through AppSettings and the shared
 * editor. showEmojiDialog gives the same two checkboxes and dialog to six listeners, so a row, a
 * label or a box can each switch the style.
 */
package harry.malayalamkeypad.appearance;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import harry.malayalamkeypad.malayalamkeyboard.AppSettings;
import harry.malayalamkeypad.malayalamkeyboard.R;

public class DisplayTabFragment extends Fragment {

	/**
	 * Sample image for the current emoji style; the selection listeners replace its background.
	 */
	ImageView emojiSample;
	ImageButton changeEmojiButton;
	int screenHeight = 0;
	/**
	 * Base heights in pixels; the height listeners add or subtract fixed dp offsets to them. They
	 * are set before setupViews, which also reads them.
	 */
	int keyboardHeightadjustPortrait = 0;
	int keyboardHeightadjustLand = 0;
	int screenWidth = 0;
	/**
	 * Assigned in setupViews, so setupViews must run before the listeners are attached in
	 * onCreateView, or those calls meet null fields.
	 */
	SeekBar portraitHeightBar;
	SeekBar landHeightBar;
	SeekBar textSizeBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.diplay_tab, container, false);

		WindowManager windowManager = (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		// For a 1080x1920 reading, the portrait base is 1920/3 = 640 px and the landscape base is
		// 1080/2 = 540 px, both taken at the current orientation.
		keyboardHeightadjustPortrait = displayMetrics.heightPixels / 3;
		keyboardHeightadjustLand = displayMetrics.widthPixels / 2;
		applyFonts(view);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		setupViews(view);
		
		portraitHeightBar.setOnSeekBarChangeListener(new PortraitHeightListener(this));
		landHeightBar.setOnSeekBarChangeListener(new LandHeightListener(this));
		textSizeBar.setOnSeekBarChangeListener(new TextSizeListener(this));

		return view;
	}

	private void setupViews(View view) {
		emojiSample = (ImageView) view.findViewById(R.id.EmojiSample);
		changeEmojiButton = (ImageButton) view.findViewById(R.id.changeEmoji);
		if (AppSettings.isAndroidEmoji) {
			emojiSample.setBackgroundResource(R.drawable.android_sample);
		} else {
			emojiSample.setBackgroundResource(R.drawable.iphone_sample);
		}
			
		changeEmojiButton.setOnClickListener(new ChangeEmojiListener(this));
		
		portraitHeightBar = (SeekBar) view.findViewById(R.id.seekBarHeight);
		portraitHeightBar.setMax(100);
		int btnPaddingPortrait = 1 * AppSettings.dipToPixels(getActivity()
				.getApplicationContext(), 20);
		// A value of -1 means no height has been saved yet: the base becomes the stored height and
		// the bar starts at 25 (level 1); otherwise the bar shows the last saved progress.
		if (AppSettings.keyboardHeight == -1) {
			AppSettings.keyboardHeight = keyboardHeightadjustPortrait;
			portraitHeightBar.setProgress(25);
		} else {
			portraitHeightBar.setProgress(AppSettings.progressDefault);
		}

		landHeightBar = (SeekBar) view.findViewById(R.id.seekBarLandHeight);
		landHeightBar.setMax(100);
		int btnPaddinglanscape = 1 * AppSettings.dipToPixels(getActivity()
				.getApplicationContext(), 20);
		// Same rule for landscape, except the bar starts at 50, which LandHeightListener maps to
		// level 2, the unchanged base.
		if (AppSettings.keyboardHeightLand == -1) {
			int btnPaddingLand = 1 * AppSettings.dipToPixels(getActivity()
					.getApplicationContext(), 20);
			AppSettings.keyboardHeightLand = keyboardHeightadjustLand;
			landHeightBar.setProgress(50);
		} else {
			landHeightBar.setProgress(AppSettings.progressDefaultLand);
		}
		textSizeBar = (SeekBar) view.findViewById(R.id.seekBarTextSize);
		// Steps run from 0 to 9 because TextSizeListener stores step + 10, so a saved size of 14
		// shows as progress 4.
		textSizeBar.setMax(9);
		textSizeBar.setProgress((AppSettings.suggestionTextSize) % 10);
	}

	private void applyFonts(View view) {
		Typeface boldFont = Typeface.createFromAsset(getActivity().getAssets(),
				"heavy.otf");
		Typeface simpleFont = Typeface.createFromAsset(getActivity().getAssets(),
				"book.otf");
		
		((TextView)view.findViewById(R.id.simpletext8)).setTypeface(simpleFont);
		((TextView)view.findViewById(R.id.simpletext9)).setTypeface(simpleFont);
		((TextView)view.findViewById(R.id.simpletext10)).setTypeface(simpleFont);
	}

	// Maps seek bar progress (0-100) to one of five height steps.
	int heightLevel(int progress) {
		int level;
		// Boundaries are inclusive: 20 gives 0, 21 gives 1, 45 gives 2 and 100 gives 4, while
		// negative values or values above 100 give 0.
		if (progress <= 20)
			level = 0;
		else if (progress <= 40)
			level = 1;
		else if (progress <= 60)
			level = 2;
		else if (progress <= 80)
			level = 3;
		else if (progress <= 100)
			level = 4;
		else
			level=0;
		return level;
	}

	final void showEmojiDialog() {
		LayoutInflater li = (LayoutInflater) getActivity()
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		View v = li.inflate(R.layout.emoji_select_dialog, null);
		// A new dialog is built on every call, and the content is set and shown only after all
		// listeners are attached.
		final Dialog messageDialog = new Dialog(getActivity());

		messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		messageDialog.setCancelable(true);
		RelativeLayout selectAndroid = (RelativeLayout) v
				.findViewById(R.id.top);
		RelativeLayout selectIphone = (RelativeLayout) v
				.findViewById(R.id.bottom);
		CheckBox check1 = (CheckBox) v.findViewById(R.id.checkBox1);
		CheckBox check2 = (CheckBox) v.findViewById(R.id.checkBox2);
		TextView checkText1 = (TextView) v.findViewById(R.id.textView1);
		TextView checkText2 = (TextView) v.findViewById(R.id.textView2);
		// Pre-checks the box for the stored style, so the dialog opens on the current choice.
		if (AppSettings.isAndroidEmoji) {
			check1.setChecked(true);
			check2.setChecked(false);
		} else {
			check1.setChecked(false);
			check2.setChecked(true);
		}

		checkText1.setOnClickListener(new SelectAndroidTextListener(this, check1,
				check2, messageDialog));

		checkText2.setOnClickListener(new SelectIphoneTextListener(this, check1,
				check2, messageDialog));

		check1.setOnClickListener(new SelectAndroidCheckBoxListener(this, check1,
				check2, messageDialog));
		check2.setOnClickListener(new SelectIphoneCheckBoxListener(this, check1,
				check2, messageDialog));

		selectAndroid.setOnClickListener(new SelectAndroidTopListener(this, check1,
				check2, messageDialog));

		selectIphone.setOnClickListener(new SelectIphoneBottomListener(this, check1,
				check2, messageDialog));

		messageDialog.setContentView(v);
		messageDialog.show();
	}
}
