/*
 * Guides the user through two steps: enable the keyboard in system settings, then make it the
 * default input method. isEnabledKeyboard and isDefaultKeyboard are computed in onCreate and again
 * in onWindowFocusChanged, which runs when the user returns from settings or the picker. These two
 * flags decide which button looks pressed and which is clickable. Once both hold, the screen sets
 * RESULT_OK and finishes. A RecentAppsWatchTask is made in onCreate and cancelled on back, on
 * destroy and once the keyboard is enabled. onStop posts a reminder notification while the
 * keyboard is enabled but not default, and cancels it otherwise.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

public class SetKeypadKeyBoardActivityGreen extends Activity {

	boolean isEnabledKeyboard;
	boolean isDefaultKeyboard;
	RecentAppsWatchTask watcher;

	ImageButton enableButton;
	ImageButton switchButton;
	TextView titleText;
	TextView subtitleText;
	TextView enableLabel;
	TextView switchLabel;

	private void applyFonts() {
		Typeface simpleFont = Typeface.createFromAsset(getAssets(), "book.otf");
		Typeface boldFont = Typeface.createFromAsset(getAssets(), "heavy.otf");
		Typeface labelFont = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.otf");
		titleText.setTypeface(simpleFont);
		subtitleText.setTypeface(boldFont);
		enableLabel.setTypeface(labelFont);
		switchLabel.setTypeface(labelFont);
	}

	private boolean isKeyboardEnabled() {
		InputMethodManager inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		// This is a substring test on the list's text, so it passes when any enabled entry's
		// description contains this app's package name.
		if (inputMethodManager.getEnabledInputMethodList().toString()
				.contains(getApplicationContext().getPackageName())) {
			return true;
		}
		return false;
	}

	// Checks whether this app's keyboard is the current default input method.
	private boolean isDefaultKeyboardSet() {
		String defaultInputMethod = Settings.Secure.getString(
				getApplicationContext().getContentResolver(),
				Settings.Secure.DEFAULT_INPUT_METHOD);

		ComponentName defaultInputMethodCN = ComponentName
				.unflattenFromString(defaultInputMethod);
		ComponentName ourOwnInputMethodCN = new ComponentName(
				getApplicationContext(), HindiKeypad.class);

		// Matches only when both package and class equal the HindiKeypad service.
		return ourOwnInputMethodCN.equals(defaultInputMethodCN);
	}

	public void showSetInputMethodNotification() {
		// Shows Notification for Set Input method.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
		mBuilder.setSmallIcon(R.drawable.ic_launcher);
		Intent intent = new Intent(getApplicationContext(), SplashScreen.class);

		// Tapping the notification opens SplashScreen; request code and flags are both 0.
		PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
		mBuilder.setContentIntent(pIntent);
		mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
				R.drawable.ic_launcher));
		mBuilder.setContentTitle("Set Input Method");
		mBuilder.setContentText("you did not set input method of this keyboard");
		mBuilder.setTicker("Tap to set it now.");
		mBuilder.setAutoCancel(true);
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// The same notificationId is cancelled in onStop, so only one reminder is shown at a time.
		notificationManager.notify(AppSettings.notificationId, mBuilder.getNotification());
		// Vibrate the phone for 400 ms.
		Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(400);
	}

	@Override
	public void onBackPressed() {
		try {
			if (watcher != null) {
				watcher.cancel();
			}
		} catch (Exception e) {
		}

		try {
			// StartingActivity is finished too, so leaving this screen by back does not return to
			// it.
			if (StartingActivity.activity != null)
				StartingActivity.activity.finish();
		} catch (Exception e) {
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_keypad_keyboard_);

		watcher = new RecentAppsWatchTask(getApplicationContext(), true);

		enableButton = (ImageButton) findViewById(R.id.btnEnableKeyboard);
		switchButton = (ImageButton) findViewById(R.id.btnSetKeyboard);
		titleText = (TextView) findViewById(R.id.textView2);
		subtitleText = (TextView) findViewById(R.id.textView3);
		enableLabel = (TextView) findViewById(R.id.txt_enable);
		switchLabel = (TextView) findViewById(R.id.txt_switch);
		applyFonts();

		isEnabledKeyboard = isKeyboardEnabled();
		isDefaultKeyboard = isDefaultKeyboardSet();

		// An enabled keyboard marks step one done (grey label, pressed drawable) and highlights
		// the switch step; otherwise the enable step is highlighted.
		if (isEnabledKeyboard) {
			enableLabel.setTextColor(Color.parseColor("#CCCCCC"));
			switchLabel.setTextColor(Color.parseColor("#363f46"));
			enableButton
					.setBackgroundResource(R.drawable.enablekeyboard_press);
			switchButton
					.setBackgroundResource(R.drawable.switchkeyboard_unpress);
		} else {
			enableLabel.setTextColor(Color.parseColor("#363f46"));
			switchLabel.setTextColor(Color.parseColor("#CCCCCC"));
			enableButton
					.setBackgroundResource(R.drawable.enablekeyboard_unpress);
			switchButton.setBackgroundResource(R.drawable.switchkeyboard_press);
		}

		// The enable button is clickable only until the keyboard is enabled. When the keyboard is
		// enabled, the switch button is disabled here; when it is not, the switch button is
		// clickable only if this keyboard is already the default.
		enableButton.setEnabled(!isEnabledKeyboard);
		if (isEnabledKeyboard)
			switchButton.setEnabled(!isEnabledKeyboard);
		else
			switchButton.setEnabled(isDefaultKeyboard);

		enableButton.setOnClickListener(new ImeSettingsClickListener(this));
		switchButton
				.setOnClickListener(new InputMethodPickerListener(this));

	}

	@Override
	protected void onDestroy() {
		try {
			if (watcher != null)
				watcher.cancel();
		} catch (Exception e) {
		}
		System.gc();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// When cancel() returns false, a fresh watcher is made in place of the old one.
		if (!watcher.cancel())
			watcher = new RecentAppsWatchTask(getApplicationContext(), true);
		super.onResume();
	}

	@Override
	protected void onStop() {
		try {
			// Preferences are saved before the reminder choice, and any failure in this block is
			// ignored so super.onStop still runs.
			AppSettings.setPref(getApplicationContext());

			// Shows Notification for Set Input method.
			if (isEnabledKeyboard && (!isDefaultKeyboard))
				showSetInputMethodNotification();

			else {
				((NotificationManager) getApplicationContext()
						.getSystemService(Context.NOTIFICATION_SERVICE))
						.cancel(AppSettings.notificationId);

			}
		} catch (Exception e) {
		}
		super.onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// Only the enabled flag is read before the visuals are updated; the default flag is read
		// after them.
		isEnabledKeyboard = isKeyboardEnabled();
		if (isEnabledKeyboard)
			try {
				if (watcher != null)
					watcher.cancel();
			} catch (Exception e) {
			}

		if (isEnabledKeyboard) {
			enableLabel.setTextColor(Color.parseColor("#CCCCCC"));
			switchLabel.setTextColor(Color.parseColor("#363f46"));
			enableButton
					.setBackgroundResource(R.drawable.enablekeyboard_press);
			switchButton
					.setBackgroundResource(R.drawable.switchkeyboard_unpress);
		} else {
			enableLabel.setTextColor(Color.parseColor("#363f46"));
			switchLabel.setTextColor(Color.parseColor("#CCCCCC"));
			enableButton
					.setBackgroundResource(R.drawable.enablekeyboard_unpress);
			switchButton.setBackgroundResource(R.drawable.switchkeyboard_press);
		}

		isDefaultKeyboard = isDefaultKeyboardSet();

		// While not enabled, the enable button stays clickable.
		if (!isEnabledKeyboard)
			enableButton.setEnabled(!isEnabledKeyboard);
		else {
			// Enabled and default means both steps are done, so the result goes back to the caller
			// and the screen closes.
			if (isDefaultKeyboard) {
				setResult(Activity.RESULT_OK);
				finish();
				super.onWindowFocusChanged(hasFocus);
			} else {
				enableButton.setEnabled(!isEnabledKeyboard);
				switchButton.setEnabled(!isDefaultKeyboard);
			}
		}

	}

}
