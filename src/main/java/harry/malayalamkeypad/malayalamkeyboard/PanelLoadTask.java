/*
 * Builds the keypad's media panels in three steps. On the UI thread, onPreExecute snapshots the
 * external storage state. In the background, prepareData initialises storage and, on first run,
 * saves the sticker and GIF lists and their thumbnails as JSON preferences. Back on the UI thread,
 * initPanels creates five panels, puts their views into the keypad's layouts, wires three
 * backspace buttons and hides every layout. The keypad's fields and its static preference editor
 * are shared with the rest of the keypad.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;

import com.google.gson.Gson;

import hani.momanii.supernova_emoji_library.Helper.RepeatListener;
import hani.momanii.supernova_emoji_library.panel.EmojiKeyboardPanel;
import harry.malayalamkeypad.emojiarts.EmojiArtsPanel;
import harry.malayalamkeypad.emoticon.EmoticonPanel;
import harry.malayalamkeypad.gif.GifPanel;
import harry.malayalamkeypad.sticker.StickerPanel;

public class PanelLoadTask extends AsyncTask {

	@Override
	protected void onPreExecute() {
		// Read before the background step so prepareData can pass it to AppSettings.initStorage.
		storageState = Environment.getExternalStorageState();
		super.onPreExecute();
	}

	String storageState;

	final HindiKeypad keypad;

	public PanelLoadTask(final HindiKeypad keypad) {
		super();
		this.keypad = keypad;

	}

	@Override
	protected Object doInBackground(Object... params) {
		// The work goes through typed helpers; prepareData always returns null, which
		// onPostExecute casts back to Void.
		return prepareData();
	}

	protected Void prepareData(Void... params) {
		String json;
		AppSettings.initStorage(keypad.getApplicationContext(), storageState,
				keypad.prefs);
		 // "firstrun" defaults to true, so a fresh install converts all four lists. The flag is
		 // cleared only after the four are stored, so a run interrupted earlier repeats the
		 // conversion.
		 if (keypad.prefs.getBoolean(
		 "firstrun", true)) {
			json = new Gson().toJson(AppSettings
					.getStickers(keypad.getApplicationContext()));
			// commit blocks until the write is done, and this code runs off the UI thread.
			HindiKeypad.prefsEditor.putString("stk", json);
			HindiKeypad.prefsEditor.commit();
			json = keypad.prefs.getString("stk", "");

			json = new Gson().toJson(AppSettings
					.getStickerThumbs(keypad.getApplicationContext()));
			HindiKeypad.prefsEditor.putString("stkthumb", json);
			HindiKeypad.prefsEditor.commit();
			json = new Gson().toJson(AppSettings
					.getGifs(keypad.getApplicationContext()));
			HindiKeypad.prefsEditor.putString("gif", json);
			HindiKeypad.prefsEditor.commit();
			json = new Gson().toJson(AppSettings
					.getGifThumbs(keypad.getApplicationContext()));
			HindiKeypad.prefsEditor.putString("gifthumb", json);
			HindiKeypad.prefsEditor.commit();
			HindiKeypad.prefsEditor.putBoolean("firstrun", false).commit();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		initPanels((Void) result);
	}

	/**
	 * Runs on the UI thread after prepareData, so each panel gets the keypad's input connection as
	 * it is at that moment.
	 */
	protected void initPanels(Void result) {
		super.onPostExecute(result);
		keypad.emojiPanel = new EmojiKeyboardPanel(keypad.getApplicationContext(),
				keypad.emojiLayout, keypad.getCurrentInputConnection());
		keypad.emoticonPanel = new EmoticonPanel(
				keypad.getApplicationContext(), keypad.emoticonLayout,
				keypad.getCurrentInputConnection());
		keypad.emojiArtsPanel = new EmojiArtsPanel(keypad.getApplicationContext(),
				keypad.emoticonLayout, keypad.getCurrentInputConnection());
		keypad.gifPanel = new GifPanel(
				keypad.getApplicationContext(), keypad.gifLayout,
				keypad.getCurrentInputConnection());
		keypad.stickerPanel = new StickerPanel(
				keypad.getApplicationContext(), keypad.stickerLayout,
				keypad.getCurrentInputConnection());

		keypad.emojiPanel.addListeners();
		keypad.emoticonPanel.addListeners();
		keypad.emojiArtsPanel.addListeners();
		keypad.gifPanel.addListeners();
		keypad.stickerPanel.addListeners();
		// Emoticon, emoji-art, GIF and sticker panels are always marked visible. The emoji panel
		// is marked visible only when AppSettings reports emoji as both supported and enabled.
		keypad.emoticonPanel.setVisible(true);
		keypad.emojiArtsPanel.setVisible(true);
		keypad.gifPanel.setVisible(true);
		keypad.stickerPanel.setVisible(true);

		if (AppSettings.emojiSupported) {
			if (AppSettings.emojiEnabled) {
				keypad.emojiPanel.setVisible(true);
			} else {

				keypad.emojiPanel.setVisible(false);
			}

		} else {
			keypad.emojiPanel.setVisible(false);
		}

		// Old child views are removed first, so a rerun replaces the previous panel views instead
		// of adding to them. Failures in this step and the next are ignored.
		try {
			keypad.emojiLayout.removeAllViews();
			keypad.emoticonLayout.removeAllViews();
			keypad.emojiArtsLayout.removeAllViews();
			keypad.gifLayout.removeAllViews();
			keypad.stickerLayout.removeAllViews();
		} catch (Exception e) {

		}

		try {
			keypad.emojiLayout.addView(keypad.emojiPanel.getView());
			keypad.emoticonLayout.addView(keypad.emoticonPanel.getView());
			keypad.emojiArtsLayout.addView(keypad.emojiArtsPanel.getView());
			keypad.gifLayout.addView(keypad.gifPanel.getView());
			keypad.stickerLayout.addView(keypad.stickerPanel.getView());
		} catch (Exception e) {

		}

		// Only the emoji, emoticon and emoji-art panels get backspace buttons. Each click listener
		// is wrapped in a RepeatListener set as a touch listener; EmojiBackspaceListener calls the
		// keypad's handleBackspace.
		ImageButton backspace_emoji = (ImageButton) keypad.emojiPanel
				.getView().findViewById(R.id.emojis_backspace);

		ImageButton backspace_emoticon = (ImageButton) keypad.emoticonPanel
				.getView().findViewById(R.id.emotis_backspace);

		ImageButton backspace_emojiarts = (ImageButton) keypad.emojiArtsPanel.getView()
				.findViewById(R.id.emojiarts_backspace);

		backspace_emoji.setOnTouchListener(new RepeatListener(400, 100,
				new EmojiBackspaceListener(this)));
		backspace_emoticon.setOnTouchListener(new RepeatListener(400,
				100, new EmoticonBackspaceListener(this)));
		backspace_emojiarts.setOnTouchListener(new RepeatListener(400,
				100, new EmojiArtsBackspaceListener(this)));

		// Every layout starts hidden, so the keyboard view stays on screen until a toggle listener
		// swaps one in.
		keypad.emojiLayout.setVisibility(View.GONE);
		keypad.emoticonLayout.setVisibility(View.GONE);
		keypad.emojiArtsLayout.setVisibility(View.GONE);
		keypad.gifLayout.setVisibility(View.GONE);
		keypad.stickerLayout.setVisibility(View.GONE);

	}
}
