package harry.malayalamkeypad.malayalamkeyboard;

import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.ViewGroup;

import hani.momanii.supernova_emoji_library.panel.EmojiKeyboardPanel;
import harry.malayalamkeypad.emojiarts.EmojiArtsPanel;
import harry.malayalamkeypad.emoticon.EmoticonPanel;
import harry.malayalamkeypad.gif.GifPanel;
import harry.malayalamkeypad.sticker.StickerPanel;

import java.util.ArrayList;

// TODO: filled by the issue "The keyboard: HindiKeypad with Malayalam and English layouts, suggestions and toolbar"
public class HindiKeypad extends InputMethodService {
	public static HindiKeypad instance;
	public static SharedPreferences.Editor prefsEditor;
	SharedPreferences prefs;
	HindiKeyboardView keyboardView;
	ViewGroup emojiLayout, emoticonLayout, emojiArtsLayout, gifLayout, stickerLayout;
	EmojiKeyboardPanel emojiPanel;
	EmoticonPanel emoticonPanel;
	EmojiArtsPanel emojiArtsPanel;
	GifPanel gifPanel;
	StickerPanel stickerPanel;
	View searchPanel, fontPanel, toolbarLayout, suggestionLayout;
	HorizontalListView suggestionList;
	int suggestionStyle;
	ArrayList<String> suggestions = new ArrayList<String>();
	String currentWord = "";
	boolean searchMode;

	public static void reloadKeyboard() {
	}

	void handleBackspace() {
	}

	void restoreKeyboard() {
	}

	void updateCandidates(String word) {
	}

	public void insertFirstPageEmoji(int position) {
	}

	public void insertSecondPageEmoji(int position) {
	}

	public void insertThirdPageEmoji(int position) {
	}

	public void insertFourthPageEmoji(int position) {
	}

	public void insertFifthPageEmoji(int position) {
	}
}
