/*
 * Runs as the input method. onCreate starts the dictionary load when it is not yet loaded, and
 * onCreateInputView builds the view and wires the toolbar. Each onStartInputView re-reads the
 * settings, rebuilds the four key layouts for the current size, hides every panel and starts
 * PanelLoadTask. Keys arrive through onKey and onText, which commit to the current editor and keep
 * currentWord in step, so that updateCandidates can swap the toolbar for suggestions. The static
 * instance lets reloadKeyboard be called from outside, as the language list does, so
 * onCreateInputView and applySettings must already have run.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hani.momanii.supernova_emoji_library.panel.EmojiKeyboardPanel;
import harry.malayalamkeypad.adapter.EmojiAdapter;
import harry.malayalamkeypad.adapter.LanguageAdapter;
import harry.malayalamkeypad.emojiarts.EmojiArtsPanel;
import harry.malayalamkeypad.emoticon.EmoticonPanel;
import harry.malayalamkeypad.gif.GifPanel;
import harry.malayalamkeypad.sticker.StickerPanel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The keyboard: Malayalam and English keys, suggestions from the dictionary for the word being
 * typed, and a toolbar for the settings, the themes, the search panel, the language and the panels.
 */
public class HindiKeypad extends InputMethodService implements KeyboardView.OnKeyboardActionListener,
		View.OnClickListener {
	/**
	 * Negative codes outside the framework's own, sent by keys in the layouts and handled in
	 * onKey.
	 */
	static final int KEYCODE_LANGUAGE = -101, KEYCODE_EMOJI = -102;
	static final int VIBRATION_MS = 30;
	// Indexed by AppSettings.languageIndex, named as AppSettings.currentLanguage names them.
	static final String[] LANGUAGES = { "Malayalam", "English" };
	// What each page of image emoji commits: runs of {first code point, count}, 98 emoji a page.
	static final int[][][] EMOJI_PAGES = {
			{ { 0x1F600, 80 }, { 0x1F910, 18 } },
			{ { 0x1F400, 98 } },
			{ { 0x1F330, 98 } },
			{ { 0x1F680, 70 }, { 0x1F3E0, 17 }, { 0x1F5FB, 5 }, { 0x1F3A0, 6 } },
			{ { 0x1F4A0, 88 }, { 0x1F525, 10 } } };

	/**
	 * Set in onCreate. reloadKeyboard reads its keyboardView, languageList and keyboards through
	 * it.
	 */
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
	/**
	 * The letters and marks typed since the last word break. It is empty after Enter, a
	 * non-letter, onText or a new input view, and it is what the suggestions are looked up for.
	 */
	String currentWord = "";
	boolean searchMode;
	View inputView, emojiPages;
	ListView languageList;
	GridView emojiGrid;
	/**
	 * Rebuilt on every onStartInputView, so a height or orientation change takes effect the next
	 * time the keys come up.
	 */
	Keyboard malayalamKeyboard, malayalamShiftKeyboard, englishKeyboard, symbolsKeyboard;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		prefs = getSharedPreferences(AppSettings.prefsName, Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// The flag is shared across the process, so a keyboard service created again does not load
		// the dictionary a second time once it has loaded.
		if (!AppSettings.dictionaryLoaded) {
			DictionaryLoadTask dictionaryTask = new DictionaryLoadTask(this, AppSettings.dictionaryMode);
			// On newer API levels plain execute() runs tasks one at a time. The thread pool lets
			// the load run alongside other AsyncTasks.
			if (AppSettings.useNewApi)
				dictionaryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				dictionaryTask.execute();
		}
	}

	@Override
	public View onCreateInputView() {
		// Inflated with no parent, since the service attaches the returned view itself.
		inputView = getLayoutInflater().inflate(R.layout.keypad_input, null);
		keyboardView = (HindiKeyboardView) inputView.findViewById(R.id.keyboard_view);
		keyboardView.setOnKeyboardActionListener(this);
		toolbarLayout = inputView.findViewById(R.id.toolbar);
		suggestionLayout = inputView.findViewById(R.id.suggestion_layout);
		suggestionList = (HorizontalListView) inputView.findViewById(R.id.suggestion_list);
		suggestionList.setOnItemClickListener(new SuggestionClickListener(this));
		emojiLayout = (ViewGroup) inputView.findViewById(R.id.emoji_layout);
		emoticonLayout = (ViewGroup) inputView.findViewById(R.id.emoticon_layout);
		emojiArtsLayout = (ViewGroup) inputView.findViewById(R.id.emoji_arts_layout);
		gifLayout = (ViewGroup) inputView.findViewById(R.id.gif_layout);
		stickerLayout = (ViewGroup) inputView.findViewById(R.id.sticker_layout);
		searchPanel = inputView.findViewById(R.id.search_panel);
		fontPanel = inputView.findViewById(R.id.font_panel);
		languageList = (ListView) inputView.findViewById(R.id.language_list);
		inputView.findViewById(R.id.tool_settings).setOnClickListener(new OpenSettingsListener(this));
		inputView.findViewById(R.id.tool_themes).setOnClickListener(new OpenThemeListener(this));
		inputView.findViewById(R.id.tool_search).setOnClickListener(new PanelToggleListener(this));
		inputView.findViewById(R.id.tool_language).setOnClickListener(new DictionaryToggleListener(this));
		inputView.findViewById(R.id.tool_emoji).setOnClickListener(this);
		inputView.findViewById(R.id.tool_emoticons).setOnClickListener(new EmoticonToggleListener(this));
		inputView.findViewById(R.id.tool_emoji_arts).setOnClickListener(new EmojiArtsToggleListener(this));
		inputView.findViewById(R.id.tool_gif).setOnClickListener(new GifToggleListener(this));
		inputView.findViewById(R.id.tool_stickers).setOnClickListener(new StickerPanelListener(this));
		inputView.findViewById(R.id.search_go).setOnClickListener(this);
		// Inflated apart from the layout and added to emojiLayout only the first time the image
		// pages are needed.
		emojiPages = getLayoutInflater().inflate(R.layout.emoji_pages, null);
		emojiGrid = (GridView) emojiPages.findViewById(R.id.emoji_grid);
		// The grid starts on page 0 until a page tab is tapped.
		emojiGrid.setAdapter(new EmojiAdapter(this, 0));
		// All five page tabs and the backspace share onClick, which tells them apart by id.
		for (int id : new int[] { R.id.emoji_page1, R.id.emoji_page2, R.id.emoji_page3, R.id.emoji_page4,
				R.id.emoji_page5, R.id.emoji_pages_backspace })
			emojiPages.findViewById(id).setOnClickListener(this);
		return inputView;
	}

	/**
	 * Each time the keyboard comes up: the saved settings are read back and put in force, the keys
	 * show in place of any panel, and the panels are bound to the new editor.
	 */
	@Override
	public void onStartInputView(EditorInfo info, boolean restarting) {
		super.onStartInputView(info, restarting);
		// Runs first, because it creates the keyboards and sets one through reloadKeyboard before
		// the panels are hidden and the word is reset.
		applySettings();
		for (View panel : new View[] { emojiLayout, emoticonLayout, emojiArtsLayout, gifLayout, stickerLayout,
				searchPanel, fontPanel })
			panel.setVisibility(View.GONE);
		searchMode = false;
		restoreKeyboard();
		// Cleared so that suggestions from the previous editor do not carry over. updateCandidates
		// then puts the toolbar back.
		currentWord = "";
		updateCandidates(currentWord);
		// A new task on each start, because the panels type through the current InputConnection.
		PanelLoadTask panelTask = new PanelLoadTask(this);
		if (AppSettings.useNewApi)
			panelTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			panelTask.execute();
	}

	void applySettings() {
		// Re-read on every start, so changes saved by the settings screens apply the next time the
		// keyboard shows.
		AppSettings.initialize(this);
		// The Display tab's emoji choice: the Android style is the panel of Unicode emoji, the
		// iPhone style the pages of image emoji.
		AppSettings.emojiEnabled = AppSettings.isAndroidEmoji;
		suggestionStyle = AppSettings.colorIndex;
		int textColor = Color.parseColor(AppSettings.textColors[AppSettings.colorIndex]);
		// Mode 0 loads the asset font, so currentFontStyle must lie within the ten entries of
		// fontAssets.
		Typeface typeface = AppSettings.typefaceMode == 0
				? Typeface.createFromAsset(getAssets(), AppSettings.fontAssets[AppSettings.currentFontStyle])
				: Typeface.DEFAULT;
		keyboardView.setKeyStyle(textColor, Color.parseColor(AppSettings.previewTextColors[AppSettings.colorIndex]),
				typeface);
		keyboardView.setPreviewEnabled(AppSettings.prevEnabled);
		// The theme's background or the user's photo, as the theme and photo screens saved it.
		File image = new File(getFilesDir(), "keyboard_image.png");
		if (image.exists())
			inputView.setBackgroundDrawable(Drawable.createFromPath(image.getPath()));
		else
			inputView.setBackgroundResource(R.color.keypad_background);
		// Recurses into every TextView, buttons included, so toolbar labels and page tabs take the
		// theme's key colour.
		for (View view : new View[] { toolbarLayout, searchPanel, emojiPages })
			paintTexts(view, textColor);
		boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		int height = landscape ? AppSettings.keyboardHeightLand : AppSettings.keyboardHeight;
		// -1 means no height was saved, so the height falls back to the dimension resource.
		if (height == -1)
			height = getResources().getDimensionPixelSize(R.dimen.keyboard_height);
		int width = getResources().getDisplayMetrics().widthPixels;
		// Each layout is sized to the full screen width and the chosen height, with mode 0.
		malayalamKeyboard = new Keyboard(this, R.xml.keyboard_malayalam, 0, width, height);
		malayalamShiftKeyboard = new Keyboard(this, R.xml.keyboard_malayalam_shift, 0, width, height);
		englishKeyboard = new Keyboard(this, R.xml.keyboard_english, 0, width, height);
		symbolsKeyboard = new Keyboard(this, R.xml.keyboard_symbols, 0, width, height);
		// Needs the keyboards above, because reloadKeyboard picks one of them through instance.
		reloadKeyboard();
		keyboardView.post(new KeypadRefreshRunnable(this));
	}

	/**
	 * Views that are neither TextViews nor ViewGroups, such as ImageButtons, are left as they are.
	 */
	static void paintTexts(View view, int color) {
		if (view instanceof TextView)
			((TextView) view).setTextColor(color);
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				paintTexts(((ViewGroup) view).getChildAt(i), color);
	}

	/**
	 * Puts up the letters of the language in AppSettings.languageIndex.
	 */
	public static void reloadKeyboard() {
		// languageIndex must be 0 or 1. The language list's rows follow LANGUAGES, so a row
		// position is a valid index.
		AppSettings.currentLanguage = LANGUAGES[AppSettings.languageIndex];
		// Hiding the list here means that a pick from it also closes it.
		instance.languageList.setVisibility(View.GONE);
		// Index 0 gives the Malayalam letters and any other index the English ones, always on the
		// unshifted page.
		instance.keyboardView.setKeyboard(AppSettings.languageIndex == 0 ? instance.malayalamKeyboard
				: instance.englishKeyboard);
		instance.updateShift();
	}

	// English letters begin a sentence in capitals while caps are on.
	void updateShift() {
		// Only the English keys are shifted automatically. getCursorCapsMode is non-zero where a
		// sentence begins, for example after ". " or in an empty field.
		if (keyboardView.getKeyboard() == englishKeyboard)
			keyboardView.setShifted(AppSettings.capsEnabled
					&& getCurrentInputConnection().getCursorCapsMode(TextUtils.CAP_MODE_SENTENCES) != 0);
	}

	void handleBackspace() {
		// The delete reaches the editor whatever currentWord holds. The word only loses its last
		// char, so "മല" becomes "മ", and an empty word stays empty.
		sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
		if (currentWord.length() > 0)
			currentWord = currentWord.substring(0, currentWord.length() - 1);
		updateCandidates(currentWord);
	}

	/**
	 * Brings the keys back after the search panel.
	 */
	void restoreKeyboard() {
		keyboardView.setVisibility(View.VISIBLE);
		AppSettings.panelOpen = false;
		AppSettings.searchPanelMode = 0;
	}

	/**
	 * While a word is typed and suggestions are on, its suggestions show in place of the toolbar.
	 */
	void updateCandidates(String word) {
		// An empty word, or suggestions turned off, brings the toolbar back.
		if (AppSettings.suggestionEnabled && !word.equals("")) {
			toolbarLayout.setVisibility(View.GONE);
			suggestionLayout.setVisibility(View.VISIBLE);
			// A new task on each keystroke. With plain execute() these run in order on newer API
			// levels.
			new WordLoadTask(this).execute();
		} else {
			suggestionLayout.setVisibility(View.GONE);
			toolbarLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the emoji in place of the keys, or the keys again: the Unicode panel, or in the iPhone
	 * style (or where emoji are not supported) the pages of image emoji.
	 */
	void toggleEmoji() {
		// Closed first so that a key preview or popup keyboard does not stay over the panel.
		keyboardView.closePopups();
		if (emojiLayout.getVisibility() == View.VISIBLE) {
			keyboardView.setVisibility(View.VISIBLE);
			emojiLayout.setVisibility(View.GONE);
			return;
		}
		// The height is read while the keys are still shown, before they are hidden below, so the
		// emoji take exactly the space of the keys.
		emojiLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				keyboardView.getHeight()));
		// The parent check adds the pages only once. Adding a view that already has a parent
		// throws.
		if (!(AppSettings.emojiSupported && AppSettings.emojiEnabled) && emojiPages.getParent() == null)
			emojiLayout.addView(emojiPages);
		// Only one of the keys and the panels is visible at a time.
		for (View panel : new View[] { keyboardView, emoticonLayout, emojiArtsLayout, gifLayout, stickerLayout,
				searchPanel, fontPanel })
			panel.setVisibility(View.GONE);
		emojiLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Walks the runs of the page, taking position off each run's count until it falls inside one.
	 * For example, page 0 position 85 passes the run of 80, becomes 5 and commits 0x1F915.
	 * Character.toChars gives the surrogate pair. A position past the page's 98 emoji commits
	 * nothing.
	 */
	void commitPageEmoji(int page, int position) {
		for (int[] run : EMOJI_PAGES[page]) {
			if (position < run[1]) {
				getCurrentInputConnection().commitText(new String(Character.toChars(run[0] + position)), 1);
				return;
			}
			position -= run[1];
		}
	}

	public void insertFirstPageEmoji(int position) {
		commitPageEmoji(0, position);
	}

	public void insertSecondPageEmoji(int position) {
		commitPageEmoji(1, position);
	}

	public void insertThirdPageEmoji(int position) {
		commitPageEmoji(2, position);
	}

	public void insertFourthPageEmoji(int position) {
		commitPageEmoji(3, position);
	}

	public void insertFifthPageEmoji(int position) {
		commitPageEmoji(4, position);
	}

	/**
	 * The toolbar's emoji button, the emoji pages' tabs and backspace, and the search panel's button.
	 */
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tool_emoji) {
			toggleEmoji();
		} else if (id == R.id.emoji_pages_backspace) {
			handleBackspace();
		} else if (id == R.id.search_go) {
			Intent search = new Intent(Intent.ACTION_WEB_SEARCH);
			// The whole text before the cursor becomes the web search query. The new-task flag is
			// needed to start an activity from a service.
			search.putExtra(SearchManager.QUERY, getCurrentInputConnection().getTextBeforeCursor(999999, 0).toString());
			search.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(search);
		} else {
			// Only the five page tabs reach this branch, so the index is always 0 to 4.
			int page = Arrays.asList(R.id.emoji_page1, R.id.emoji_page2, R.id.emoji_page3, R.id.emoji_page4,
					R.id.emoji_page5).indexOf(id);
			emojiGrid.setAdapter(new EmojiAdapter(this, page));
		}
	}

	/**
	 * Key feedback as the key goes down: a short vibration and the key's click, as set.
	 */
	public void onPress(int primaryCode) {
		if (AppSettings.vibEnabled)
			VibratorHelper.getInstance(this).vibrate(VIBRATION_MS);
		if (AppSettings.soundEnabled) {
			// Enter arrives as code 10 and space as ' '. soundLevel is the volume, from 0 to 1.
			int effect = primaryCode == Keyboard.KEYCODE_DELETE ? AudioManager.FX_KEYPRESS_DELETE
					: primaryCode == 10 ? AudioManager.FX_KEYPRESS_RETURN
							: primaryCode == ' ' ? AudioManager.FX_KEYPRESS_SPACEBAR : AudioManager.FX_KEYPRESS_STANDARD;
			((AudioManager) getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(effect, AppSettings.soundLevel);
		}
	}

	public void onRelease(int primaryCode) {
	}

	public void onKey(int primaryCode, int[] keyCodes) {
		// Read before any switch below, so later checks compare against the layout the key was
		// pressed on.
		Keyboard keyboard = keyboardView.getKeyboard();
		if (primaryCode == Keyboard.KEYCODE_DELETE) {
			handleBackspace();
		} else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
			// Shift capitalises the next English letter, and turns the Malayalam keys to their other page.
			if (keyboard == englishKeyboard)
				keyboardView.setShifted(!keyboard.isShifted());
			else
				keyboardView.setKeyboard(keyboard == malayalamKeyboard ? malayalamShiftKeyboard : malayalamKeyboard);
		} else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
			// From the symbols, reloadKeyboard returns to the current language's unshifted
			// letters.
			if (keyboard == symbolsKeyboard) {
				reloadKeyboard();
			} else {
				// The symbols' switch key is labelled with the script it returns to.
				for (Keyboard.Key key : symbolsKeyboard.getKeys())
					if (key.codes[0] == Keyboard.KEYCODE_MODE_CHANGE)
						key.label = AppSettings.languageIndex == 0 ? "അ" : "ABC";
				keyboardView.setKeyboard(symbolsKeyboard);
			}
		} else if (primaryCode == KEYCODE_LANGUAGE) {
			// The language key opens and closes the list, with a new adapter each time it opens.
			if (languageList.getVisibility() == View.VISIBLE) {
				languageList.setVisibility(View.GONE);
			} else {
				languageList.setAdapter(new LanguageAdapter(this, new ArrayList<String>(Arrays.asList(LANGUAGES)),
						keyboardView));
				languageList.setVisibility(View.VISIBLE);
			}
		} else if (primaryCode == KEYCODE_EMOJI) {
			toggleEmoji();
		} else if (primaryCode == 10) {
			// Enter does the editor's action where it has one, and starts a new line elsewhere.
			if (!sendDefaultEditorAction(true))
				getCurrentInputConnection().commitText("\n", 1);
			currentWord = "";
			updateCandidates(currentWord);
			// After Enter the English keys shift again if a sentence begins there.
			updateShift();
		} else {
			// Each key code is committed as one char, in capitals while the English keys are
			// shifted.
			String text = String.valueOf((char) primaryCode);
			if (keyboard.isShifted())
				text = text.toUpperCase();
			getCurrentInputConnection().commitText(text, 1);
			// Letters and vowel signs make up a word; anything else ends it.
			int type = Character.getType(primaryCode);
			// Vowel signs are classed by Unicode as marks, not letters, so this check keeps a
			// Malayalam consonant and its sign in one word. A space or punctuation clears the
			// word.
			if (Character.isLetter(primaryCode) || type == Character.NON_SPACING_MARK
					|| type == Character.COMBINING_SPACING_MARK)
				currentWord += text;
			else
				currentWord = "";
			updateCandidates(currentWord);
			// The other Malayalam page lasts for one character only, then the base page returns.
			if (keyboard == malayalamShiftKeyboard)
				keyboardView.setKeyboard(malayalamKeyboard);
			updateShift();
		}
	}

	/**
	 * Text keys commit their text whole and end the word, so suggestions give way to the toolbar.
	 */
	public void onText(CharSequence text) {
		getCurrentInputConnection().commitText(text, 1);
		currentWord = "";
		updateCandidates(currentWord);
	}

	public void swipeLeft() {
	}

	public void swipeRight() {
	}

	public void swipeDown() {
	}

	public void swipeUp() {
	}
}
