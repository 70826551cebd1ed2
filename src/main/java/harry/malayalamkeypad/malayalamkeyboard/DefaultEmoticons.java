package harry.malayalamkeypad.malayalamkeyboard;

import android.content.Context;

// TODO: filled by the issue "AppSettings for real, and the app's screens: splash, home, setup, themes, fonts, photo background, privacy policy, boot"
public class DefaultEmoticons {
	static void clearStickers(Context context) {
	}

	static void deleteStickers(Context context) {
	}

	static void resetStickers(Context context) {
	}

	static void positiveChoice(Context context) {
	}

	static void negativeChoice(Context context) {
	}

	static void neutralChoice(Context context) {
	}

	static void launchFirstPopupAction(Context context) {
	}

	static void launchSecondPopupAction(Context context) {
	}

	static void launchThirdPopupAction(Context context) {
	}
}
