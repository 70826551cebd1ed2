package harry.malayalamkeypad.malayalamkeyboard;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** What the screen tests share: the device around the app, and waiting for its background work. */
class ScreenTestSupport {

	/** Counts the keyboard pickers shown, which Robolectric does not record. */
	@Implements(InputMethodManager.class)
	public static class PickerShadow extends ShadowInputMethodManager {
		/**
		 * Static, so each caller sets it to 0 before counting.
		 */
		static int shown;

		@Implementation
		protected void showInputMethodPicker() {
			// Only counts the call, so no picker is shown.
			shown++;
		}
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static SharedPreferences prefs() {
		return app().getSharedPreferences(AppSettings.prefsName, 0);
	}

	static Bitmap background() {
		// The file the app saves the keyboard background to; decodeFile gives null while none
		// exists.
		return BitmapFactory.decodeFile(app().getFilesDir() + "/keyboard_image.png");
	}

	/** An installed app is signed; Robolectric's package has no signature until given one. */
	static void sign() {
		Shadows.shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures =
				new Signature[] { new Signature("0123456789abcdef") };
	}

	/** This keyboard enabled or not, default or another one, as on a device. */
	static void keyboard(boolean enabled, boolean isDefault) {
		InputMethodManager imm = (InputMethodManager) app().getSystemService(InputMethodManager.class);
		// Either only this keyboard is enabled, or none is.
		Shadows.shadowOf(imm).setEnabledInputMethodInfoList(enabled ? Collections.singletonList(
				new InputMethodInfo(app().getPackageName(), HindiKeypad.class.getName(), "Malayalam", null))
				: Collections.<InputMethodInfo>emptyList());
		// When not the default, another input method's id is stored as the default.
		Settings.Secure.putString(app().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
				isDefault ? app().getPackageName() + "/" + HindiKeypad.class.getName() : "com.example.ime/.Ime");
	}

	/** The font and theme popups' rows: Preview (the keyboard picker), Tell your friend, Rate Us. */
	static void assertPopupActions(View popupButton, Callable<PopupWindow> popup) throws Exception {
		PickerShadow.shown = 0;
		// Three rows, only one of which opens the picker, hence exactly 1 at the end.
		for (int row : new int[] { R.id.llSetting, R.id.llRate, R.id.llMore }) {
			popupButton.performClick();
			assertTrue(popup.call().isShowing());
			popup.call().getContentView().findViewById(row).performClick();
			assertFalse(popup.call().isShowing());
		}
		assertEquals(1, PickerShadow.shown);
		// Started intents come out oldest first: the Play page from llRate, then the share chooser
		// from llMore.
		Intent rate = Shadows.shadowOf(app()).getNextStartedActivity();
		Intent share = Shadows.shadowOf(app()).getNextStartedActivity();
		// The share is a chooser wrapping the ACTION_SEND intent.
		assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		assertEquals("http://play.google.com/store/apps/details?id=" + app().getPackageName(), rate.getDataString());
		// Both intents must carry NEW_TASK; ANDing both flag sets tests them in one go.
		assertTrue((share.getFlags() & rate.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	/** The colour drawn, give or take what scaling and compression change. */
	static void assertNear(int rgb, int pixel) {
		// Compares blue, green and red, ignoring alpha, each within 8: 0x2e7d32 against 0x307a30
		// differs by 2, 3 and 2, and passes.
		for (int shift = 0; shift <= 16; shift += 8)
			if (Math.abs((rgb >> shift & 0xff) - (pixel >> shift & 0xff)) > 8)
				throw new AssertionError(Integer.toHexString(rgb) + " != " + Integer.toHexString(pixel));
	}

	/** Runs the main looper and lets the thread-pool tasks work until the condition holds. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			// Each round also moves the main looper's clock on by 100 ms, so delayed posts fire
			// within about 200 rounds.
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			if (condition.call())
				return;
			Thread.sleep(25);
		}
		throw new AssertionError("timed out");
	}
}
