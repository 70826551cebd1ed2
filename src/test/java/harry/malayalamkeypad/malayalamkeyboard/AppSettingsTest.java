/*
 * Checks that AppSettings.initialize copies every saved preference into its static fields, and
 * that setPref chooses the key colour from isTextColorSet. Checks that the screens and the
 * keyboard still open their settings when world-readable mode is refused. Checks that MenuActions
 * reset, clear and delete the sticker and GIF folders and the JSON lists that describe them.
 * prefs(), app() and sign() come from ScreenTestSupport.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import static harry.malayalamkeypad.malayalamkeyboard.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

	/** The keys as the screens write them; a new process reads them all back. */
	@Test
	public void settingsSavedOnTheScreensHoldAfterARestart() {
		// The colour keys hold a comma-separated list, and the colour used is its second entry.
		// "#111111,#222222," gives #222222 for textColor.
		prefs().edit().putBoolean("capsEnable", false).putBoolean("prevEnable", false).putBoolean("vibEnable", true)
				.putBoolean("suggestionEnable", false).putBoolean("soundEnable", true).putInt("progress", 80)
				.putFloat("soundLevel", 0.8f).putInt("keyboardHeight", 300).putInt("keyboardHeightLand", 200)
				.putInt("progressDefault", 75).putInt("progressDefaultLand", 0).putInt("suggetiontextsize", 17)
				.putBoolean("isAndroidEmoji", false).putBoolean("emojisupport", false).putInt("theme_no", 1)
				.putInt("previousSelectedThemeno", 0).putBoolean("savephoto", true).putInt("CurrentFontStyle", 4)
				.putString("textcolor", "#111111,#222222,").putString("previewtextcolor", "#333333,#444444,")
				.putBoolean("isTextColorSet", true).putInt("UtilWs", 480).putString("getPakageName", "store")
				.commit();
		// Custom emoticons live in a separate preferences file, as a JSON array that initialize
		// turns into customEmoticons.
		app().getSharedPreferences("myprefs", 0).edit().putString("alemoti", "[\":-)\"]").commit();

		AppSettings.initialize(app());
		assertFalse(AppSettings.capsEnabled || AppSettings.prevEnabled || AppSettings.suggestionEnabled);
		assertTrue(AppSettings.vibEnabled && AppSettings.soundEnabled && AppSettings.savePhoto);
		assertEquals(80, AppSettings.soundProgress);
		assertEquals(0.8f, AppSettings.soundLevel, 0);
		// Nine int fields are checked in one assertion, in the same order as the values were put
		// above.
		assertEquals(Arrays.asList(300, 200, 75, 0, 17, 1, 0, 4, 480), Arrays.asList(AppSettings.keyboardHeight,
				AppSettings.keyboardHeightLand, AppSettings.progressDefault, AppSettings.progressDefaultLand,
				AppSettings.suggestionTextSize, AppSettings.selectedTheme, AppSettings.previousTheme,
				AppSettings.currentFontStyle, AppSettings.screenWidth));
		// No key for androidEmojiSeletectionOption is written, yet it is expected to be false
		// together with the two emoji keys.
		assertFalse(AppSettings.isAndroidEmoji || AppSettings.emojiSupported || AppSettings.androidEmojiSeletectionOption);
		assertEquals(Color.parseColor("#222222"), AppSettings.textColor);
		assertEquals(Color.parseColor("#444444"), AppSettings.previewTextColor);
		assertEquals("store", AppSettings.packageName);
		assertEquals(":-)", AppSettings.customEmoticons[0]);

		// A theme tap clears isTextColorSet: the key text takes the theme's own colour again.
		prefs().edit().putBoolean("isTextColorSet", false).commit();
		// With isTextColorSet off, setPref gives textColor theme 1's black. The preview colour
		// still comes from its saved list.
		AppSettings.setPref(app());
		assertEquals(Color.BLACK, AppSettings.textColor);
		assertEquals(Color.parseColor("#444444"), AppSettings.previewTextColor);
	}

	/** Android 7 refuses world-readable settings to an app that targets it: each opens them privately. */
	@Test
	public void screensAndKeyboardOpenTheirSettingsWhereWorldReadableIsRefused() throws Exception {
		sign();
		// An app that targets Android 7 or later gets a SecurityException if it asks for
		// MODE_WORLD_READABLE. Each activity below must get through setup without that exception.
		app().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		assertFalse(Robolectric.buildActivity(SplashScreen.class).setup().get().isFinishing());
		// BootActivity and OnlineStickerActivity are expected to finish by themselves.
		// SplashScreen and ApplyKeypadTheme stay open.
		assertTrue(Robolectric.buildActivity(BootActivity.class).setup().get().isFinishing());
		Intent themes = new Intent(app(), ApplyKeypadTheme.class).putExtra("flgbool", false);
		assertFalse(Robolectric.buildActivity(ApplyKeypadTheme.class, themes).setup().get().isFinishing());
		assertTrue(Robolectric.buildActivity(OnlineStickerActivity.class).setup().get().isFinishing());
		HindiKeypad keypad = KeypadTestSupport.startKeyboard(KeypadTestSupport.hostField());
		KeypadTestSupport.press(keypad, HindiKeypad.KEYCODE_LANGUAGE);
		assertEquals(View.VISIBLE, keypad.languageList.getVisibility());
	}

	/** Reset brings the bundled packs back; clear lists what the folders hold; delete empties them. */
	@Test
	public void resetClearAndDeleteOfTheStickerPacks() {
		// Sets stickerPath, gifPath and gifThumbPath from the storage state before MenuActions
		// uses them.
		AppSettings.checkStorage(app(), Environment.getExternalStorageState(), prefs());
		MenuActions.resetStickers(app());
		// Reset writes the names of the bundled packs, and the smileys folder gets its three
		// files.
		assertEquals("[\"animals\",\"smileys\"]", prefs().getString("stknm", ""));
		assertEquals(3, new File(AppSettings.stickerPath, "smileys").list().length);
		assertTrue(prefs().getString("gifthumb", "").contains("pulse.png"));

		// An empty GIF folder is still listed by clear, with an empty array under its name.
		new File(AppSettings.gifPath, "cats").mkdirs();
		MenuActions.clearStickers(app());
		assertTrue(prefs().getString("gif", "").contains("\"cats\":[]"));

		MenuActions.deleteStickers(app());
		// Delete empties the sticker and thumbnail folders, so the two counts add up to 0, and
		// resets both lists to empty JSON.
		assertEquals(0, new File(AppSettings.stickerPath).list().length + new File(AppSettings.gifThumbPath).list().length);
		assertEquals("[]", prefs().getString("gifnm", ""));
		assertEquals("{}", prefs().getString("stk", ""));
	}
}
