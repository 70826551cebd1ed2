/*
 * Tests the keyboard service end to end through a host EditText. It covers typing in Malayalam and
 * English with shift and sentence caps, key vibration and sound, and the suggestion strip. It also
 * covers switching language, which reloads the dictionary, the toolbar buttons and their panels,
 * looks read from preferences, image emoji pages, and turning caps and suggestions off. Every test
 * reads the static AppSettings fields, so defaults puts them back before and after each test.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HindiKeypadTest {

	// Records the key clicks, which the audio manager otherwise plays unseen.
	@Implements(AudioManager.class)
	public static class KeySounds extends ShadowAudioManager {
		/**
		 * -1 until a key sound plays. It is never reset between tests, so only the typing test
		 * reads it.
		 */
		static int effect = -1;
		static float volume;

		@Implementation
		protected void playSoundEffect(int effectType, float volume) {
			effect = effectType;
			KeySounds.volume = volume;
		}
	}

	@Before
	@After
	public void defaults() {
		// The chained assignment sets all three fields to 0.
		AppSettings.languageIndex = AppSettings.dictionaryMode = AppSettings.selectedTheme = 0;
		AppSettings.dictionaryLoaded = false;
		AppSettings.capsEnabled = AppSettings.prevEnabled = AppSettings.suggestionEnabled = true;
		AppSettings.isAndroidEmoji = true;
		AppSettings.vibEnabled = AppSettings.soundEnabled = false;
		AppSettings.keyboardHeight = AppSettings.keyboardHeightLand = -1;
		AppSettings.currentFontStyle = 0;
		AppSettings.suggestionTextSize = 14;
	}

	@Test
	@Config(shadows = KeySounds.class)
	public void typing() throws Exception {
		AppSettings.vibEnabled = AppSettings.soundEnabled = true;
		AppSettings.soundLevel = 0.7f;
		EditText field = KeypadTestSupport.hostField();
		HindiKeypad keypad = KeypadTestSupport.startKeyboard(field);
		assertTrue(keypad.keyboardView.isPreviewEnabled());
		// Malayalam; shift turns to the second page for one key.
		KeypadTestSupport.press(keypad, Keyboard.KEYCODE_SHIFT, 'അ', 'ക', 'ാ', 'ി', Keyboard.KEYCODE_DELETE, ' ');
		assertEquals("അകാ ", field.getText().toString());
		assertSame(keypad.malayalamKeyboard, keypad.keyboardView.getKeyboard());
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(HindiKeypad.VIBRATION_MS, shadowOf(vibrator).getMilliseconds());
		// Space was the last key pressed, so the last sound is the spacebar effect, played at
		// soundLevel 0.7.
		assertEquals(AudioManager.FX_KEYPRESS_SPACEBAR, KeySounds.effect);
		assertEquals(0.7f, KeySounds.volume, 0);
		// English: a sentence begins in capitals, and shift capitalises one letter.
		AppSettings.languageIndex = 1;
		// The language index alone does not change the keys. The keyboard is reloaded so the
		// English layout takes effect.
		HindiKeypad.reloadKeyboard();
		// Code 10 is the newline character, which starts a new sentence. Traced: "hi" becomes
		// "Hi", "so" after ". " becomes "So", and shift makes "ok" into "Ok" with no space before
		// it.
		KeypadTestSupport.press(keypad, 10);
		KeypadTestSupport.type(keypad, "hi. so");
		KeypadTestSupport.press(keypad, Keyboard.KEYCODE_SHIFT);
		KeypadTestSupport.type(keypad, "ok");
		assertEquals("അകാ \nHi. SoOk", field.getText().toString());
	}

	/**
	 * Lays the strip out so its items exist, then taps the middle of the item whose text matches.
	 * It fails if the word is not shown.
	 */
	static void tapSuggestion(HindiKeypad keypad, String word) {
		KeypadTestSupport.layout(keypad, 480);
		HorizontalListView list = keypad.suggestionList;
		for (int i = 0; i < list.getChildCount(); i++) {
			View child = list.getChildAt(i);
			if (((TextView) child).getText().toString().equals(word)) {
				KeypadTestSupport.tap(list, child.getLeft() + child.getWidth() / 2f, child.getHeight() / 2f);
				return;
			}
		}
		throw new AssertionError(word + " is not in the strip");
	}

	@Test
	public void suggestions() throws Exception {
		// Index 1 is English, with the dictionary used for suggestions.
		AppSettings.languageIndex = AppSettings.dictionaryMode = 1;
		EditText field = KeypadTestSupport.hostField();
		HindiKeypad keypad = KeypadTestSupport.startKeyboard(field);
		// An unknown word offers to be added to the dictionary (in small letters).
		KeypadTestSupport.type(keypad, "zqx");
		assertEquals("Zqx", keypad.currentWord);
		assertEquals(View.VISIBLE, keypad.suggestionLayout.getVisibility());
		assertEquals(View.GONE, keypad.toolbarLayout.getVisibility());
		tapSuggestion(keypad, "Touch to add");
		assertTrue(AppSettings.dictionaryWords.contains("zqx"));
		assertEquals(View.VISIBLE, keypad.toolbarLayout.getVisibility());
		// A known beginning shows the dictionary's words, shortest first; a tap takes one.
		KeypadTestSupport.type(keypad, " mor");
		ListAdapter words = keypad.suggestionList.getAdapter();
		assertEquals("more", words.getItem(0));
		assertEquals("morning", words.getItem(1));
		// The tap replaces the partial "mor" with "morning" and clears the word being built.
		tapSuggestion(keypad, "morning");
		assertEquals("Zqx morning", field.getText().toString());
		assertEquals("", keypad.currentWord);
		// Typing goes on after the chosen word.
		KeypadTestSupport.type(keypad, " ok");
		assertEquals("Zqx morning ok", field.getText().toString());
	}

	@Test
	public void suggestionInAnEditorThatGivesNoExtractedText() throws Exception {
		AppSettings.languageIndex = AppSettings.dictionaryMode = 1;
		EditText field = KeypadTestSupport.hostField();
		EditText plain = new EditText(field.getContext()) {
			@Override
			public InputConnection onCreateInputConnection(EditorInfo info) {
				return new InputConnectionWrapper(super.onCreateInputConnection(info), false) {
					@Override
					public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
						return null;
					}
				};
			}
		};
		((Activity) field.getContext()).setContentView(plain);
		plain.requestFocus();
		HindiKeypad keypad = KeypadTestSupport.startKeyboard(plain);
		KeypadTestSupport.type(keypad, "ok mor");
		tapSuggestion(keypad, "morning");
		assertEquals("Ok morning", plain.getText().toString());
	}

	@Test
	public void language() throws Exception {
		HindiKeypad keypad = KeypadTestSupport.startKeyboard(KeypadTestSupport.hostField());
		// With index 0 the Malayalam dictionary is loaded. The language button swaps it for the
		// English one once idle has let the reload run.
		assertTrue(AppSettings.dictionaryWords.contains("കാർ"));
		keypad.inputView.findViewById(R.id.tool_language).performClick();
		KeypadTestSupport.idle();
		assertSame(keypad.englishKeyboard, keypad.keyboardView.getKeyboard());
		assertTrue(AppSettings.dictionaryWords.contains("morning"));
		assertFalse(AppSettings.dictionaryWords.contains("കാർ"));
		// The language key lists the languages; a tap on one chooses it.
		KeypadTestSupport.press(keypad, HindiKeypad.KEYCODE_LANGUAGE);
		assertEquals(View.VISIBLE, keypad.languageList.getVisibility());
		KeypadTestSupport.layout(keypad, 480);
		// Row 0 is Malayalam. Choosing it hides the list and loads the Malayalam keys and
		// dictionary again.
		KeypadTestSupport.tap(keypad.languageList.getChildAt(0), 10, 10);
		assertEquals(View.GONE, keypad.languageList.getVisibility());
		assertSame(keypad.malayalamKeyboard, keypad.keyboardView.getKeyboard());
		assertEquals("Malayalam", AppSettings.currentLanguage);
		assertTrue(AppSettings.dictionaryWords.contains("കാർ"));
	}

	@Test
	public void toolbar() throws Exception {
		HindiKeypad keypad = KeypadTestSupport.startKeyboard(KeypadTestSupport.hostField());
		View view = keypad.inputView;
		view.findViewById(R.id.tool_settings).performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(KeyboardSettingActivityGreen.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getBooleanExtra("backflg", false));
		view.findViewById(R.id.tool_themes).performClick();
		started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ApplyKeypadTheme.class.getName(), started.getComponent().getClassName());
		// Each toggle shows its panel in place of the keys, and the keys again.
		int[][] toggles = { { R.id.tool_search, R.id.search_panel }, { R.id.tool_emoji, R.id.emoji_layout },
				{ R.id.tool_emoticons, R.id.emoticon_layout }, { R.id.tool_emoji_arts, R.id.emoji_arts_layout },
				{ R.id.tool_gif, R.id.sticker_layout }, { R.id.tool_stickers, R.id.sticker_layout } };
		for (int[] toggle : toggles) {
			view.findViewById(toggle[0]).performClick();
			assertEquals(View.VISIBLE, view.findViewById(toggle[1]).getVisibility());
			assertEquals(View.GONE, keypad.keyboardView.getVisibility());
			view.findViewById(toggle[0]).performClick();
			assertEquals(View.GONE, view.findViewById(toggle[1]).getVisibility());
			assertEquals(View.VISIBLE, keypad.keyboardView.getVisibility());
		}
		assertEquals("sticker", AppSettings.mediaType);
		// In the Android style the emoji are the Unicode panel's, not the image pages.
		assertNull(keypad.emojiPages.getParent());
	}

	@Test
	public void appearance() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The second entry of each colour list is used, so the keys are drawn in #00FF00 (green)
		// and the preview text in #FFFF00 (yellow). CurrentFontStyle 2 loads style3.ttf, and
		// prevEnable false turns the key preview off.
		app.getSharedPreferences(AppSettings.prefsName, 0).edit().putInt("theme_no", 1)
				.putBoolean("isTextColorSet", true).putString("textcolor", "#FF0000,#00FF00,")
				.putString("previewtextcolor", "#0000FF,#FFFF00,").putInt("keyboardHeight", 300)
				.putInt("keyboardHeightLand", 200).putInt("suggetiontextsize", 17).putInt("CurrentFontStyle", 2)
				.putBoolean("prevEnable", false).commit();
		// A saved keyboard_image.png makes the input view's background a bitmap.
		FileOutputStream photo = new FileOutputStream(new File(app.getFilesDir(), "keyboard_image.png"));
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
		photo.close();
		HindiKeypad keypad = KeypadTestSupport.startKeyboard(KeypadTestSupport.hostField());
		assertTrue(keypad.inputView.getBackground() instanceof BitmapDrawable);
		assertEquals(Color.GREEN, keypad.keyboardView.keyPaint.getColor());
		assertEquals(Color.YELLOW, keypad.keyboardView.previewText.getCurrentTextColor());
		assertFalse(keypad.keyboardView.isPreviewEnabled());
		assertEquals("font/style3.ttf",
				shadowOf(keypad.keyboardView.keyPaint.getTypeface()).getFontDescription().getFamilyName());
		assertEquals(300, keypad.keyboardView.getKeyboard().getHeight());
		KeypadTestSupport.type(keypad, "കാ");
		TextView hint = (TextView) keypad.suggestionList.getAdapter().getView(0, null, keypad.suggestionList);
		// 17 is in scaled pixels, so the size in pixels is 17 times scaledDensity.
		assertEquals(17 * app.getResources().getDisplayMetrics().scaledDensity, hint.getTextSize(), 0.01);
		assertEquals(Color.GREEN, hint.getCurrentTextColor());
		RuntimeEnvironment.setQualifiers("+land");
		// Starting input again after the switch to landscape applies keyboardHeightLand, which is
		// 200.
		keypad.onStartInputView(keypad.getCurrentInputEditorInfo(), true);
		assertEquals(200, keypad.keyboardView.getKeyboard().getHeight());
	}

	@Test
	public void imageEmojiPages() throws Exception {
		AppSettings.isAndroidEmoji = false;
		EditText field = KeypadTestSupport.hostField();
		HindiKeypad keypad = KeypadTestSupport.startKeyboard(field);
		KeypadTestSupport.layout(keypad, 480);
		KeypadTestSupport.press(keypad, HindiKeypad.KEYCODE_EMOJI);
		assertEquals(View.VISIBLE, keypad.emojiLayout.getVisibility());
		assertSame(keypad.emojiLayout, keypad.emojiPages.getParent());
		KeypadTestSupport.layout(keypad, 480);
		// Taps the first cell of the opening page and the second cell of page 5. The two emoji are
		// typed in that order.
		KeypadTestSupport.tap(keypad.emojiGrid.getChildAt(0), 5, 5);
		keypad.emojiPages.findViewById(R.id.emoji_page5).performClick();
		KeypadTestSupport.layout(keypad, 480);
		KeypadTestSupport.tap(keypad.emojiGrid.getChildAt(1), 5, 5);
		assertEquals("\uD83D\uDE00\uD83D\uDCA1", field.getText().toString());
	}

	@Test
	public void capsAndSuggestionsSwitchedOff() throws Exception {
		AppSettings.languageIndex = AppSettings.dictionaryMode = 1;
		// With caps off "mor" stays in small letters. With suggestions off the toolbar stays and
		// the strip stays hidden.
		AppSettings.capsEnabled = AppSettings.suggestionEnabled = false;
		EditText field = KeypadTestSupport.hostField();
		HindiKeypad keypad = KeypadTestSupport.startKeyboard(field);
		KeypadTestSupport.type(keypad, "mor");
		assertEquals("mor", field.getText().toString());
		assertEquals(View.VISIBLE, keypad.toolbarLayout.getVisibility());
		assertEquals(View.GONE, keypad.suggestionLayout.getVisibility());
	}
}
