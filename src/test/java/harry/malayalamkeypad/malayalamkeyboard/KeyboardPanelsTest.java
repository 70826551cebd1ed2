/*
 * Robolectric tests that start the keyboard on a host EditText through KeypadTestSupport, open
 * each panel with its toolbar button, and check what reaches the field or which intent is started.
 * The static AppSettings fields are set before each test so that one test's changes to them do not
 * carry into the next. The helpers open, firstGrid, tabs and send find a panel's grid, read its
 * tab row as text and tap an image. The sticker test also fills the storage folders with packs and
 * registers an activity that takes images before the keyboard starts.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The emoji, emoji-art, sticker and GIF panels as PanelLoadTask builds them when the keyboard comes
 * up, opened with the toolbar's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {

	@Before
	public void defaults() {
		AppSettings.isAndroidEmoji = AppSettings.emojiSupported = true;
		AppSettings.keyboardHeight = AppSettings.keyboardHeightLand = -1;
		AppSettings.stickerCategory = 0;
		// Every test starts from these values. The sticker test leaves storeType as "gif" after
		// pressing the store button, so without this reset a later test would start on the GIF
		// store.
		AppSettings.mediaType = AppSettings.storeType = "sticker";
	}

	// Opens a panel with its toolbar button, laid out as on the screen.
	static void open(HindiKeypad keypad, int button) {
		// The input view is laid out before the click so the toolbar button has a size to be
		// clicked. It is laid out again after, because a GridView makes its child views only
		// during layout, and without that grid.getChildAt(0) would be null.
		KeypadTestSupport.layout(keypad, 480);
		keypad.inputView.findViewById(button).performClick();
		KeypadTestSupport.layout(keypad, 480);
	}

	/**
	 * Depth-first search for the first GridView: the view itself, then each child in order, or
	 * null when there is none. The loop checks instanceof ViewGroup before each cast, so a leaf
	 * view ends the loop at once.
	 */
	static GridView firstGrid(View view) {
		if (view instanceof GridView)
			return (GridView) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			GridView grid = firstGrid(((ViewGroup) view).getChildAt(i));
			if (grid != null)
				return grid;
		}
		return null;
	}

	@Test
	public void emojiPanelTypesAndItsBackspaceRepeatsWhileHeld() throws Exception {
		EditText field = KeypadTestSupport.hostField();
		HindiKeypad keypad = KeypadTestSupport.startKeyboard(field);
		open(keypad, R.id.tool_emoji);
		assertEquals(View.VISIBLE, keypad.emojiLayout.getVisibility());
		GridView grid = firstGrid(keypad.emojiLayout);
		// Each of four taps on the first cell types its emoji, which gives four in the field.
		for (int i = 0; i < 4; i++)
			grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertEquals("😀😀😀😀", field.getText().toString());
		// One at once, one after 400 ms, then one every 100 ms until the finger lifts.
		KeypadTestSupport.hold(keypad.emojiLayout.findViewById(R.id.emojis_backspace), 500);
		// Worked: the 500 ms hold deletes three times (on the down, at 400 ms and at 500 ms),
		// which leaves one of the four. The extra second after the finger lifts must delete
		// nothing more, which shows the repeat stops on release.
		KeypadTestSupport.idle(1000);
		assertEquals("😀", field.getText().toString());
	}

	@Test
	public void emojiArtPanelTypesAPieceAndDeletes() throws Exception {
		EditText field = KeypadTestSupport.hostField();
		HindiKeypad keypad = KeypadTestSupport.startKeyboard(field);
		open(keypad, R.id.tool_emoji_arts);
		GridView grid = (GridView) keypad.emojiArtsLayout.findViewById(R.id.emojiarts_grid);
		// Position 1 is the second piece, a three-line piece joined by newlines.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertEquals("⭐🌙⭐\n🌙😴🌙\n⭐🌙⭐", field.getText().toString());
		// A hold of 0 ms is a plain tap on backspace. It deletes once and removes only the last
		// emoji, not the whole piece.
		KeypadTestSupport.hold(keypad.emojiArtsLayout.findViewById(R.id.emojiarts_backspace), 0);
		assertEquals("⭐🌙⭐\n🌙😴🌙\n⭐🌙", field.getText().toString());
	}

	/**
	 * Reads the tab row as the tabs' content descriptions separated by spaces, with a leading '*'
	 * on the selected tab. For example, with the third of three selected it gives "animals smileys
	 * *starter". The trim drops the trailing space.
	 */
	static String tabs(HindiKeypad keypad) {
		ViewGroup tabs = (ViewGroup) keypad.stickerLayout.findViewById(R.id.sticker_tabs);
		String names = "";
		for (int i = 0; i < tabs.getChildCount(); i++)
			names += (tabs.getChildAt(i).isSelected() ? "*" : "") + tabs.getChildAt(i).getContentDescription() + " ";
		return names.trim();
	}

	// Taps an image of the panel and answers what it sent.
	static Intent send(HindiKeypad keypad, int position) {
		GridView grid = (GridView) keypad.stickerLayout.findViewById(R.id.sticker_grid);
		grid.performItemClick(null, position, position);
		// getNextStartedActivity takes the intent off the shadow's queue, so each call sees only
		// what this tap started, or null when it started nothing.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void stickerAndGifPanelsListThePacksSendAnImageAndOpenTheStore() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The first run copies the bundled packs; here with one more, "starter", as the store leaves it.
		AppSettings.checkStorage(app, Environment.getExternalStorageState(), app.getSharedPreferences(AppSettings.prefsName, 0));
		// Files.copy needs the target folder to exist, so both folders are made first. mkdirs does
		// nothing when they are already there.
		new File(AppSettings.stickerThumbPath).mkdirs();
		new File(AppSettings.stickerPath).mkdirs();
		Files.copy(app.getAssets().open("sticker/starter.zip"), new File(AppSettings.stickerPath, "starter.zip").toPath());
		Files.copy(app.getAssets().open("category/starter.png"), new File(AppSettings.stickerThumbPath, "starter.png").toPath());
		// This runs once the starter files are in place, and the panel below lists starter as a
		// third tab after the bundled packs.
		new StickerCopyTask(app).copyStickerAssets();
		EditText field = KeypadTestSupport.hostField();
		HindiKeypad keypad = KeypadTestSupport.startKeyboard(field);
		KeypadTestSupport.show(field, keypad);
		ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.Share");
		ShadowPackageManager packages = shadowOf(app.getPackageManager());
		// Only the chat package gets an activity that takes ACTION_SEND with any image type. The
		// notes package is never registered, so it has none.
		packages.addActivityIfNotPresent(chat);
		IntentFilter images = new IntentFilter(Intent.ACTION_SEND);
		images.addCategory(Intent.CATEGORY_DEFAULT);
		images.addDataType("image/*");
		packages.addIntentFilterForActivity(chat, images);

		open(keypad, R.id.tool_stickers);
		assertEquals("*animals smileys starter", tabs(keypad));
		((ViewGroup) keypad.stickerLayout.findViewById(R.id.sticker_tabs)).getChildAt(2).performClick();
		assertEquals("animals smileys *starter", tabs(keypad));
		// An editor whose app takes no images gets a word; one that does gets the image.
		keypad.getCurrentInputEditorInfo().packageName = "com.example.notes";
		assertNull(send(keypad, 1));
		assertEquals("This app does not take images", ShadowToast.getTextOfLatestToast());
		keypad.getCurrentInputEditorInfo().packageName = "com.example.chat";
		Intent sent = send(keypad, 1);
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.example.chat", sent.getPackage());
		assertEquals("image/png", sent.getType());
		assertEquals(Uri.fromFile(new File(AppSettings.stickerPath, "starter/star2.png")),
				sent.getParcelableExtra(Intent.EXTRA_STREAM));
		// NEW_TASK is required because the intent is started from the keyboard service, which is
		// not an activity context.
		assertTrue((sent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// The GIF button shows the same panel with the GIF packs; the third pack's place has none.
		keypad.inputView.findViewById(R.id.tool_stickers).performClick();
		// The GIF panel shows only two tabs, and its first is selected even though the third
		// sticker tab was selected before.
		open(keypad, R.id.tool_gif);
		assertEquals("*blink pulse", tabs(keypad));
		// Position 0 of blink sends blink1.gif with type image/gif, from gifPath rather than
		// stickerPath.
		sent = send(keypad, 0);
		assertEquals("image/gif", sent.getType());
		assertEquals(Uri.fromFile(new File(AppSettings.gifPath, "blink/blink1.gif")),
				sent.getParcelableExtra(Intent.EXTRA_STREAM));
		// The store button stores which store to open in storeType, here "gif" because the GIF
		// panel is showing. It then starts OnlineStickerActivity in a new task.
		keypad.stickerLayout.findViewById(R.id.sticker_store).performClick();
		assertEquals("gif", AppSettings.storeType);
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(OnlineStickerActivity.class.getName(), store.getComponent().getClassName());
		assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
