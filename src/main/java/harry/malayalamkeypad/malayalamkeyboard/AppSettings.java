package harry.malayalamkeypad.malayalamkeyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import harry.malayalamkeypad.adapter.HintAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;

/**
 * The app's shared state: the settings the screens save, read back from the one preferences file,
 * the storage folders, the dictionary and small helpers.
 */
public class AppSettings {

	// The app's default preferences file, which PreferenceManager also opens.
	public static final String prefsName = "harry.malayalamkeypad.malayalamkeyboard_preferences";

	// API-level flags.
	public static boolean useApply = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	/**
	 * Each flag is true from its API level on. The copies hold the same value under other names.
	 */
	public static boolean isApplySupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	public static boolean supportsApply = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	public static boolean isHoneycomb = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	public static boolean useNewApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	/**
	 * A daemon timer, so its thread does not keep the process alive.
	 */
	public static Timer timer = new Timer(true);

	// General tab.
	public static boolean capsEnabled = true;
	public static boolean prevEnabled = true;
	public static boolean vibEnabled = false;
	public static boolean suggestionEnabled = true;
	// Sound tab.
	public static boolean soundEnabled = false;
	public static int soundProgress = 50;
	public static float soundLevel = 0.5f;
	// Display tab; -1 means no height has been saved.
	public static int keyboardHeight = -1;
	public static int keyboardHeightLand = -1;
	public static int progressDefault = 25;
	public static int progressDefaultLand = 50;
	public static int suggestionTextSize = 14;
	public static boolean isAndroidEmoji = true;
	public static boolean androidEmojiSeletectionOption = true;

	// Key text and preview colours, one entry per theme; colorIndex is the theme in use.
	static final String[] defaultColors = { "#FFFFFF", "#000000" };
	/**
	 * These are copies, so writing into them never changes defaultColors, which readColors falls
	 * back to.
	 */
	public static String[] textColors = defaultColors.clone();
	public static String[] previewTextColors = defaultColors.clone();
	public static int colorIndex = 0;
	public static int textColor = Color.WHITE;
	public static int previewTextColor = Color.WHITE;
	public static boolean isTextColorSet = false;

	// Themes, photo background and fonts.
	public static int selectedTheme = 0;
	public static int previousTheme = 0;
	public static boolean savePhoto = false;
	public static int currentFontStyle = 0;
	public static final String[] fontAssets = { "font/style1.ttf", "font/style2.ttf", "font/style3.ttf",
			"font/style4.ttf", "font/style5.ttf", "font/style6.ttf", "font/style7.ttf", "font/style8.ttf",
			"font/style9.ttf", "font/style10.ttf" };
	public static int typefaceMode = 0;
	public static boolean fontSupported = true;
	public static boolean emojiSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	public static boolean emojiEnabled = true;
	/**
	 * This starts as an empty array rather than null, so readers can loop over it before anything
	 * is loaded.
	 */
	public static String[] customEmoticons = new String[0];

	// Dictionary: mode 0 is Malayalam, 1 is English.
	public static ArrayList<String> dictionaryWords = new ArrayList<String>();
	public static boolean dictionaryLoaded = false;
	public static boolean dictionaryStarted = false;
	public static int defaultMode = 0;
	public static int dictionaryMode = 0;
	public static int languageIndex = 0;
	public static String currentLanguage = "Malayalam";

	// Keyboard panels.
	public static boolean panelOpen = false;
	public static int searchPanelMode = 0;
	public static int selectedIndex = 0;
	public static int stickerCategory = 0;
	public static String mediaType = "sticker";

	// Sticker and GIF folders; the online store's type is "sticker" or "gif".
	public static String stickerPath;
	public static String stickerThumbPath;
	public static String gifPath;
	public static String gifThumbPath;
	public static String stickerFolder;
	public static String stickerPreviewFolder;
	public static String gifFolder;
	public static String gifPreviewFolder;
	public static String storeType = "sticker";
	public static String packageName = "";

	public static int screenWidth;
	public static int screenHeight;
	public static boolean homeActive = false;
	public static boolean settingsFromHome = false;
	public static final int notificationId = 1001;

	/**
	 * Both are read from preferences, so this can run again to pick up changes.
	 */
	public static void initialize(Context context) {
		setPref(context);
		loadCustomEmoticons(context);
	}

	/**
	 * Reads every saved setting back under the key its screen wrote it with.
	 */
	public static void setPref(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		capsEnabled = prefs.getBoolean("capsEnable", capsEnabled);
		prevEnabled = prefs.getBoolean("prevEnable", prevEnabled);
		vibEnabled = prefs.getBoolean("vibEnable", vibEnabled);
		suggestionEnabled = prefs.getBoolean("suggestionEnable", suggestionEnabled);
		soundEnabled = prefs.getBoolean("soundEnable", soundEnabled);
		soundProgress = prefs.getInt("progress", soundProgress);
		soundLevel = prefs.getFloat("soundLevel", soundLevel);
		keyboardHeight = prefs.getInt("keyboardHeight", keyboardHeight);
		keyboardHeightLand = prefs.getInt("keyboardHeightLand", keyboardHeightLand);
		progressDefault = prefs.getInt("progressDefault", progressDefault);
		progressDefaultLand = prefs.getInt("progressDefaultLand", progressDefaultLand);
		// Keys are as the screens wrote them, spellings included. Renaming one drops the saved
		// value.
		suggestionTextSize = prefs.getInt("suggetiontextsize", suggestionTextSize);
		isAndroidEmoji = prefs.getBoolean("isAndroidEmoji", isAndroidEmoji);
		emojiSupported = prefs.getBoolean("emojisupport", emojiSupported);
		// The emoji option follows the saved support flag; it has no key of its own.
		androidEmojiSeletectionOption = emojiSupported;
		fontSupported = prefs.getBoolean("Support", fontSupported);
		selectedTheme = prefs.getInt("theme_no", selectedTheme);
		previousTheme = prefs.getInt("previousSelectedThemeno", previousTheme);
		savePhoto = prefs.getBoolean("savephoto", savePhoto);
		currentFontStyle = prefs.getInt("CurrentFontStyle", currentFontStyle);
		// Without a saved size, the display's current size is used.
		screenWidth = prefs.getInt("UtilWs", dm.widthPixels);
		screenHeight = prefs.getInt("UtilHs", dm.heightPixels);
		packageName = prefs.getString("getPakageName", packageName);
		// Text colours follow the theme until the user picks one; preview colours are kept as saved.
		isTextColorSet = prefs.getBoolean("isTextColorSet", false);
		// Until the user picks colours, "" is passed, which gives the defaults.
		textColors = readColors(isTextColorSet ? prefs.getString("textcolor", "") : "");
		previewTextColors = readColors(prefs.getString("previewtextcolor", ""));
		// A theme beyond the colour list uses entry 0. With two entries, theme 3 draws with entry
		// 0.
		colorIndex = selectedTheme < textColors.length ? selectedTheme : 0;
		// parseColor throws IllegalArgumentException for an entry that is not a colour.
		textColor = Color.parseColor(textColors[colorIndex]);
		previewTextColor = Color.parseColor(previewTextColors[colorIndex]);
	}

	// Colours are saved comma-joined with a trailing comma; a list of the wrong length is ignored.
	private static String[] readColors(String saved) {
		// split drops trailing empty strings. "#FFFFFF,#000000," gives 2 entries and is kept,
		// while "" gives one entry and falls back to the defaults.
		String[] colors = saved.split(",");
		return colors.length == defaultColors.length ? colors : defaultColors.clone();
	}

	public static void loadCustomEmoticons(Context context) {
		String json = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("alemoti", "");
		// Gson gives null for "", so no saved list means an empty array.
		String[] saved = new Gson().fromJson(json, String[].class);
		customEmoticons = saved == null ? new String[0] : saved;
	}

	/**
	 * Works out the sticker and GIF folders: on external storage when it is mounted, in the files
	 * dir otherwise, and saves the sticker root as "storePath".
	 */
	public static void checkStorage(Context context, String state, SharedPreferences prefs) {
		// state is the Environment storage state string the caller passes in.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			String base = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName();
			setStoragePaths(base, base + "/.stickerData");
		} else {
			String base = context.getFilesDir().getAbsolutePath();
			// This root is spelled unlike the external one. The saved storePath keeps whichever
			// was chosen.
			setStoragePaths(base, base + "/.strickerdata");
		}
		// commit writes at once, so the next initStorage finds the path.
		prefs.edit().putString("storePath", stickerPath).commit();
	}

	/**
	 * The keyboard's start: the folders that the app saved, or worked out anew if it saved none.
	 */
	public static void initStorage(Context context, String state, SharedPreferences prefs) {
		String storePath = prefs.getString("storePath", "");
		if (storePath.equals(""))
			checkStorage(context, state, prefs);
		else
			setStoragePaths(new File(storePath).getParent(), storePath);
	}

	private static void setStoragePaths(String base, String stickerRoot) {
		// Each pair of names holds the same path.
		stickerPath = stickerFolder = stickerRoot;
		stickerThumbPath = stickerPreviewFolder = base + "/.stickerThumb";
		gifPath = gifFolder = base + "/.gifData";
		gifThumbPath = gifPreviewFolder = base + "/.gifThumb";
	}

	public static HashMap<String, String[]> getStickers(Context context) {
		return listPacks(stickerPath);
	}

	public static HashMap<String, String[]> getStickerThumbs(Context context) {
		return listPacks(stickerThumbPath);
	}

	public static HashMap<String, String[]> getGifs(Context context) {
		return listPacks(gifPath);
	}

	public static HashMap<String, String[]> getGifThumbs(Context context) {
		return listPacks(gifThumbPath);
	}

	/**
	 * Maps each pack folder to the sorted paths of its files, and each single file (a thumbnail) to
	 * its own path, under the name before its first dot.
	 */
	private static HashMap<String, String[]> listPacks(String folder) {
		HashMap<String, String[]> packs = new HashMap<String, String[]>();
		File[] entries = new File(folder).listFiles();
		// listFiles gives null when the folder is missing or is not a directory; that gives an
		// empty map.
		if (entries == null)
			return packs;
		for (File entry : entries) {
			String name = entry.getName();
			if (entry.isDirectory()) {
				String[] files = entry.list();
				// Sorted by file name, so a pack's files keep a stable order.
				Arrays.sort(files);
				for (int i = 0; i < files.length; i++)
					files[i] = entry.getAbsolutePath() + "/" + files[i];
				packs.put(name, files);
			} else {
				// "pack1.png" maps to "pack1", and "a.b.png" to "a". When names collide, the entry
				// listed later replaces the earlier one.
				packs.put(name.contains(".") ? name.substring(0, name.indexOf(".")) : name,
						new String[] { entry.getAbsolutePath() });
			}
		}
		return packs;
	}

	/**
	 * Dictionary words that begin with the given word, ignoring case.
	 */
	public static ArrayList<String> findSuggestions(String word) {
		ArrayList<String> found = new ArrayList<String>();
		// An empty word matches every dictionary word.
		String prefix = word.toLowerCase();
		// The loop runs over a copy, not the list the loader fills.
		for (String entry : new ArrayList<String>(dictionaryWords)) {
			if (entry.toLowerCase().startsWith(prefix))
				found.add(entry);
		}
		return found;
	}

	public static HintAdapter createSuggestionAdapter(Context context, ArrayList<String> hints, int colorIndex,
			int width) {
		return new HintAdapter(context, hints, colorIndex, width);
	}

	// The image loader as the home screen sets it up, once a process: the keyboard and the store may
	// come first.
	public static void initImageLoader(Context context) {
		// The image loader may be set up only once a process, so later callers skip it.
		if (!ImageLoader.getInstance().isInited())
			StartingActivity.initImageLoader(context);
	}

	/**
	 * Gives the largest power of two that keeps both sides at least the requested size. For a
	 * 4000x3000 image and a 1000x750 request: 2, then 4 (1000x750), and 8 would fall short, so the
	 * answer is 4.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
			int halfHeight = options.outHeight / 2;
			int halfWidth = options.outWidth / 2;
			while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth)
				inSampleSize *= 2;
		}
		return inSampleSize;
	}

	// A picked image's content URI to its file path, from the media store's data column. An image
	// with no file behind it (a cloud photo, say) is copied into the cache, and that copy's path
	// is given.
	public static String getPath(Context context, Uri uri) {
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA },
				null, null, null);
		// A cursor with no row gives null, which leads to the copy.
		String path = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
		if (cursor != null)
			cursor.close();
		if (path == null) {
			// One fixed name, so each copy replaces the last.
			File copy = new File(context.getCacheDir(), "picked_image");
			try (InputStream in = context.getContentResolver().openInputStream(uri);
					OutputStream out = new FileOutputStream(copy)) {
				byte[] buffer = new byte[8192];
				for (int count; (count = in.read(buffer)) != -1;)
					out.write(buffer, 0, count);
				path = copy.getPath();
			} catch (IOException e) {
			}
		}
		return path;
	}

	public static int dpToPx(Context context, float dp) {
		// The cast truncates: 25dp at density 1.5 gives 37.5, returned as 37.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
	}

	/**
	 * This gives the same result as dpToPx.
	 */
	public static int dipToPixels(Context context, float dip) {
		return dpToPx(context, dip);
	}

	// Turns a pixel size into the scaled-pixel size that TextView.setTextSize takes.
	public static float scaleTextSize(Context context, float px) {
		// At scaledDensity 3, 42px gives 14.
		return px / context.getResources().getDisplayMetrics().scaledDensity;
	}

	public static Method findMethod(Class<?> clazz, String name) {
		try {
			// Finds only a public method taking no arguments, inherited ones included. It gives
			// null when there is none.
			return clazz.getMethod(name);
		} catch (NoSuchMethodException e) {
			return null;
		}
	}
}
