package harry.malayalamkeypad.malayalamkeyboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * The font and theme screens' popup actions (the rows Preview, Tell your friend, Rate Us) and the
 * settings dialog's clear, delete and reset of the sticker and GIF packs.
 */
public class MenuActions {

	// Clear: drops the cached sticker images and lists the packs anew from their folders.
	static void clearStickers(Context context) {
		AppSettings.initImageLoader(context);
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
		// The lists are rewritten from the folders after the caches are dropped, so they match
		// what is on disk.
		saveLists(context, openPrefs(context));
	}

	// Delete: removes every installed sticker and GIF pack with its thumbnail, and empties the lists.
	static void deleteStickers(Context context) {
		// The folders are emptied first, so the lists saved from them are empty.
		saveLists(context, removePacks(context));
	}

	// Reset: back to the bundled packs, copied and named as on the first run.
	static void resetStickers(Context context) {
		SharedPreferences prefs = removePacks(context);
		// The copy must finish before saveLists, so the lists include the bundled packs.
		new StickerCopyTask(context).copyStickerAssets();
		saveLists(context, prefs);
	}

	// Preview: the keyboard picker, as the setup screen's switch button shows it, so the user can
	// bring up this keyboard with the chosen theme or font.
	static void preview(Context context) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
	}

	// As the home screen's share button.
	static void tellFriend(Context context) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
		shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n"
				+ "https://play.google.com/store/apps/details?id=" + context.getPackageName() + " \n\n");
		Intent chooser = Intent.createChooser(shareIntent, "Choose one");
		// NEW_TASK is needed when the context is not an activity.
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}

	// As the home screen's rate button.
	static void rateUs(Context context) {
		Intent marketIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
		marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(marketIntent);
	}

	private static SharedPreferences openPrefs(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(AppSettings.prefsName, Context.MODE_PRIVATE);
		// Sets the folder paths that removePacks and the list readers use, so it must run before
		// them.
		AppSettings.initStorage(context, Environment.getExternalStorageState(), prefs);
		return prefs;
	}

	private static SharedPreferences removePacks(Context context) {
		SharedPreferences prefs = openPrefs(context);
		for (String folder : new String[] { AppSettings.stickerPath, AppSettings.stickerThumbPath,
				AppSettings.gifPath, AppSettings.gifThumbPath })
			deleteContents(new File(folder));
		// The pack names are reset to empty JSON arrays; commit writes them before the method
		// returns.
		prefs.edit().putString("stknm", "[]").putString("gifnm", "[]").commit();
		return prefs;
	}

	// The pack lists that PanelLoadTask and the sticker store keep, read from the folders.
	private static void saveLists(Context context, SharedPreferences prefs) {
		Gson gson = new Gson();
		prefs.edit().putString("stk", gson.toJson(AppSettings.getStickers(context)))
				.putString("stkthumb", gson.toJson(AppSettings.getStickerThumbs(context)))
				.putString("gif", gson.toJson(AppSettings.getGifs(context)))
				.putString("gifthumb", gson.toJson(AppSettings.getGifThumbs(context))).commit();
	}

	private static void deleteContents(File folder) {
		// Null for a plain file or a missing folder, which ends the recursion there.
		File[] files = folder.listFiles();
		if (files == null)
			return;
		for (File file : files) {
			// Contents go first because File.delete fails on a folder that is not empty. The top
			// folder itself is kept.
			deleteContents(file);
			file.delete();
		}
	}
}
