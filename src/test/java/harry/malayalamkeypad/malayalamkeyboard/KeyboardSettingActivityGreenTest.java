/*
 * Robolectric tests of KeyboardSettingActivityGreen, built from an intent whose "backflg" extra
 * says whether the keyboard or the home screen opened it. A test selects a tab through the action
 * bar and idles the main looper so the pager's fragment gets its view. It then reaches that page
 * by the tag FragmentPagerAdapter gives it. Each change is checked both in the static AppSettings
 * fields and in the preferences file named by AppSettings.prefsName. setUp fixes those statics
 * before the activity is built, so every control starts from a known value. The helpers release,
 * pick, find and swatch stand in for a drag, a colour choice, a view search and reading a drawn
 * colour.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The settings screen as the home screen and the keyboard open it: each tab's controls saved to the
 * one preferences file and into AppSettings, the tabs and pager in step, the sticker dialog, back.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardSettingActivityGreenTest {

	/**
	 * Both the activity and its preferences file are made fresh in setUp, with the activity opened
	 * as if from the home screen.
	 */
	KeyboardSettingActivityGreen activity;
	SharedPreferences prefs;

	@Before
	public void setUp() {
		// These statics are set before the activity is built, so each box and bar starts from
		// these values and each click below flips a known state.
		AppSettings.capsEnabled = AppSettings.prevEnabled = AppSettings.suggestionEnabled = true;
		AppSettings.vibEnabled = AppSettings.soundEnabled = false;
		AppSettings.soundProgress = 50;
		AppSettings.keyboardHeight = AppSettings.keyboardHeightLand = -1;
		AppSettings.suggestionTextSize = 14;
		AppSettings.isAndroidEmoji = AppSettings.androidEmojiSeletectionOption = true;
		// Each array holds two colours. The picker replaces only the first, so the saved string
		// keeps the second, as in "#ff0000,#000000,".
		AppSettings.textColors = new String[] { "#FFFFFF", "#000000" };
		AppSettings.previewTextColors = new String[] { "#FFFFFF", "#000000" };
		AppSettings.colorIndex = 0;
		activity = open(false);
		prefs = activity.getSharedPreferences(AppSettings.prefsName, Context.MODE_PRIVATE);
	}

	static KeyboardSettingActivityGreen open(boolean fromKeyboard) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeyboardSettingActivityGreen.class);
		intent.putExtra("backflg", fromKeyboard);
		return Robolectric.buildActivity(KeyboardSettingActivityGreen.class, intent).setup().get();
	}

	// Picks a tab as the user does and gives back that tab's page.
	View tab(int position) {
		activity.actionBar.setSelectedNavigationItem(position);
		ShadowLooper.idleMainLooper();
		// FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
		// finds the page at the given position once the looper has run.
		return activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.settingsPager + ":" + position).getView();
	}

	// Moves a bar as a drag would and lets go of it.
	static void release(View page, int id, int progress) {
		SeekBar bar = (SeekBar) page.findViewById(id);
		bar.setProgress(progress);
		// setProgress alone is not followed by the listener's stop call, so onStopTrackingTouch is
		// called by hand, as when a finger lifts. The tests expect the value to be saved only
		// after this call.
		Shadows.shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}

	@Test
	public void generalBoxesAreSavedAndReadBackAfterARestart() {
		View page = tab(0);
		for (int id : new int[] { R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox5 })
			page.findViewById(id).performClick();
		assertFalse(AppSettings.capsEnabled || AppSettings.prevEnabled || AppSettings.suggestionEnabled);
		assertTrue(AppSettings.vibEnabled);
		// The statics are set back to their old values and setPref then reads the file into them.
		// The asserts below can pass only if the clicks were written to the file.
		AppSettings.capsEnabled = AppSettings.prevEnabled = AppSettings.suggestionEnabled = true;
		AppSettings.vibEnabled = false;
		AppSettings.setPref(activity);
		assertFalse(AppSettings.capsEnabled || AppSettings.prevEnabled || AppSettings.suggestionEnabled);
		assertTrue(AppSettings.vibEnabled);
		assertFalse(prefs.getBoolean("capsEnable", true));
		assertTrue(prefs.getBoolean("vibEnable", false));
	}

	@Test
	public void displayBarsTextSizeAndEmojiStyleAreSaved() {
		View page = tab(1);
		// The saved heights are offsets from these bases: a third of the screen height in portrait
		// and half its width in landscape.
		int base = activity.getResources().getDisplayMetrics().heightPixels / 3;
		int baseLand = activity.getResources().getDisplayMetrics().widthPixels / 2;
		release(page, R.id.seekBarHeight, 90);
		release(page, R.id.seekBarLandHeight, 10);
		release(page, R.id.seekBarTextSize, 7);
		// Worked: portrait bar 90 saves base plus 160 dp, landscape bar 10 saves baseLand minus 20
		// dp, and text-size bar 7 saves 17. The bar positions are saved as well.
		assertEquals(base + AppSettings.dpToPx(activity, 160), prefs.getInt("keyboardHeight", 0));
		assertEquals(90, prefs.getInt("progressDefault", 0));
		assertEquals(baseLand - AppSettings.dpToPx(activity, 20), prefs.getInt("keyboardHeightLand", 0));
		assertEquals(10, prefs.getInt("progressDefaultLand", 0));
		assertEquals(17, prefs.getInt("suggetiontextsize", 0));

		// changeEmoji opens a style dialog. Its bottom choice turns Android emoji off, saves that,
		// and closes the dialog.
		page.findViewById(R.id.changeEmoji).performClick();
		Dialog styles = ShadowDialog.getLatestDialog();
		styles.findViewById(R.id.bottom).performClick();
		assertFalse(styles.isShowing());
		assertFalse(AppSettings.isAndroidEmoji);
		assertFalse(prefs.getBoolean("isAndroidEmoji", true));
	}

	// Picks a colour in the picker dialog by its hex field and presses OK.
	static void pick(View button, String hex) {
		button.performClick();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		// The first EditText under the dialog's root is taken as the hex field. After OK, the
		// looper runs so anything the button posted is done before the checks.
		ViewGroup fields = (ViewGroup) picker.findViewById(android.R.id.custom).getRootView();
		find(fields, EditText.class).setText(hex);
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Depth-first search like firstGrid, but for any view type: the view itself first, then its
	 * children in order, or null when none matches.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * Returns the default colour of the background's colour state list, which is the colour the
	 * swatch shows.
	 */
	static int swatch(View page, int id) {
		return ((GradientDrawable) page.findViewById(id).getBackground()).getColor().getDefaultColor();
	}

	// The two swatches are drawn from one drawable resource: each must keep its own colour.
	@Test
	public void keyTextAndPreviewColoursArePickedSavedAndShownApart() {
		View page = tab(2);
		pick(page.findViewById(R.id.textColorBtn), "#FF0000");
		pick(page.findViewById(R.id.ChngePreviewColorBtn), "#00FF00");
		// Saved lower case as a comma-joined list with a trailing comma; only the first entry
		// changed.
		assertEquals("#ff0000,#000000,", prefs.getString("textcolor", ""));
		assertTrue(prefs.getBoolean("isTextColorSet", false));
		assertEquals("#00ff00,#000000,", prefs.getString("previewtextcolor", ""));
		// Red and green shown side by side prove that neither swatch took the other's colour.
		assertEquals(Color.RED, swatch(page, R.id.textColorview));
		assertEquals(Color.GREEN, swatch(page, R.id.previewColorview));
	}

	@Test
	public void soundOnOffAndVolumeAreSaved() {
		View page = tab(3);
		page.findViewById(R.id.checkBox4).performClick();
		// Bar 35 gives a volume of 0.35, the progress over 100. Both the bar position and the
		// level are saved.
		release(page, R.id.seekBar1, 35);
		assertTrue(AppSettings.soundEnabled);
		assertTrue(prefs.getBoolean("soundEnable", false));
		assertEquals(0.35f, AppSettings.soundLevel, 1e-6);
		assertEquals(35, prefs.getInt("progress", 0));
		assertEquals(0.35f, prefs.getFloat("soundLevel", 0), 1e-6);
	}

	@Test
	public void tabsAndPagerMoveTogether() {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.settingsPager);
		activity.actionBar.setSelectedNavigationItem(2);
		// Both directions are checked: the tab moves the pager, and a page change moves the tab.
		assertEquals(2, pager.getCurrentItem());
		pager.setCurrentItem(3);
		assertEquals(3, activity.actionBar.getSelectedNavigationIndex());
	}

	@Test
	public void eachStickerControlActsAndClosesTheDialog() {
		for (int id : new int[] { R.id.clearStickers, R.id.deleteStickers, R.id.resetStickers }) {
			// The dialog is opened anew on each pass, since every control is expected to close it.
			activity.findViewById(R.id.settingsOpen).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			dialog.findViewById(id).performClick();
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void backReturnsHomeOrJustClosesFromTheKeyboard() {
		activity.findViewById(R.id.settingsBack).performClick();
		assertTrue(activity.isFinishing());
		Intent home = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(StartingActivity.class.getName(), home.getComponent().getClassName());

		// Opened with backflg true, back only finishes and starts nothing. Opened from the home
		// screen, it also starts StartingActivity.
		KeyboardSettingActivityGreen fromKeyboard = open(true);
		fromKeyboard.findViewById(R.id.settingsBack).performClick();
		assertTrue(fromKeyboard.isFinishing());
		assertNull(Shadows.shadowOf(fromKeyboard).getNextStartedActivity());
	}
}
