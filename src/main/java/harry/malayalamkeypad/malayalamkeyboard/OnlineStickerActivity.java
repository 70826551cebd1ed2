/*
 * Shows a store screen of stickers or gifs in a grid, with the kind chosen by the shared
 * AppSettings.storeType. onCreate reads the package name from preferences into
 * AppSettings.packageName and requests finish when it is empty. It then adds a banner ad, picks
 * storeKey and the header text, starts a StickerLoadTask and wires the back and item click
 * listeners. loadStickers reads stickers for AppSettings.packageName, so it needs onCreate to have
 * set that field first. extractZip unpacks an archive into a folder and skips any entry whose
 * resolved path would leave that folder; isInsideRoot makes that check.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ads.helper.AdHelper;
import stickers.grid.StickerAdapter;
import harry.malayalamkeypad.sticker.StickerItem;
import harry.malayalamkeypad.sticker.StickerLoader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class OnlineStickerActivity extends android.support.v7.app.AppCompatActivity {
	ImageButton backButton;
	TextView titleText;
	TextView headerText;
	StickerAdapter stickerAdapter;
	GridView stickerGrid;
	ProgressDialog progressDialog;
	/**
	 * Holds "stknm" in the sticker store and "gifnm" in the gif store; it stays null when
	 * storeType is neither.
	 */
	String storeKey;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	/**
	 * Returns true if the given file lies inside the folder SDCardRoot.
	 */
	private boolean isInsideRoot(String SDCardRoot, File file) throws IOException {
		// Canonical paths resolve ".." segments and symbolic links, so an entry such as
		// "a/../../x" is compared by where it really lands.
		String rootPath = new File(SDCardRoot).getCanonicalPath();
		String filePath = file.getCanonicalPath();
		// The trailing separator keeps a sibling from matching: with root "/s/st", the file
		// "/s/stx/f" fails the prefix "/s/st/" check.
		String rootPrefix = rootPath.endsWith(File.separator) ? rootPath
				: rootPath + File.separator;
		return filePath.equals(rootPath) || filePath.startsWith(rootPrefix);
	}

	/**
	 * Unpacks the zip file at SDCardRoot + stickerFileName into SDCardRoot.
	 */
	boolean extractZip(String SDCardRoot, String stickerFileName) {
		// Stays false when any IOException escapes the loop, even if some entries were already
		// written.
		boolean res = false;
		// SDCardRoot is joined to the names by plain concatenation, so it must end with a
		// separator to name paths inside the folder.
		try (FileInputStream fileIn = new FileInputStream(SDCardRoot + stickerFileName);
				ZipInputStream zin = new ZipInputStream(new BufferedInputStream(
						fileIn))) {

			ZipEntry ze;
			// One 1 KB buffer is reused for every entry.
			byte[] buffer = new byte[1024];
			int count;
			while ((ze = zin.getNextEntry()) != null) {
				String filename = ze.getName();
				File target = new File(SDCardRoot + filename);
				// Entries that resolve outside SDCardRoot are skipped without writing anything.
				if (!isInsideRoot(SDCardRoot, target)) {
					zin.closeEntry();
					continue;
				}
				if (ze.isDirectory()) {
					target.mkdirs();
					continue;
				}

				try (FileOutputStream fout = new FileOutputStream(target)) {
					// read returns -1 at the end of the current entry, not of the whole archive,
					// so each loop copies exactly one file.
					while ((count = zin.read(buffer)) != -1) {
						fout.write(buffer, 0, count);
					}
				}
				zin.closeEntry();
			}
			res = true;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return res;
	}

	final boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Only a null check is made, so any active network counts, whatever its connection state.
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return (networkInfo != null);
	}

	public ArrayList<StickerItem> loadStickers() {
		StickerLoader l = new StickerLoader();
		return l.getStickers(this, AppSettings.packageName);

	}

	@Override
	public void onBackPressed() {
		// StartingActivity is opened before super finishes this screen, and the ad helper is told
		// of the back press last.
		startActivity(new Intent(this, StartingActivity.class));
		super.onBackPressed();
		AdHelper.onBack(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_sticker);

		prefs = getSharedPreferences(AppSettings.prefsName, MODE_PRIVATE);
		prefsEditor = prefs.edit();

		// Sets the shared package name that loadStickers and the load task read later.
		AppSettings.packageName = FontSupportChecker.getPackageName(prefs);
		if (AppSettings.packageName.equals("")) {
			Toast.makeText(getApplicationContext(), "Something Wrong!",
					Toast.LENGTH_LONG).show();
			finish();
		}

		backButton = (ImageButton) findViewById(R.id.button1_online);
		stickerGrid = (GridView) findViewById(R.id.gvonlinestk);
		titleText = (TextView) findViewById(R.id.textView1);
		headerText = (TextView) findViewById(R.id.textHeader);
		AdHelper.init(this);
		try {
			((RelativeLayout) findViewById(R.id.bottm)).addView(AdHelper.getBannerView(this, 0));
		} catch (NullPointerException e) {

		} catch (Exception e) {
		}
		if (AppSettings.storeType.equals("sticker")) {
			headerText.setText("Sticker Store");
			storeKey = "stknm";

		} else if (AppSettings.storeType.equals("gif")) {
			headerText.setText("Gif Store");
			storeKey = "gifnm";

		}

		// From Honeycomb on, execute() runs tasks one at a time, so executeOnExecutor puts this
		// load on the parallel thread pool instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new StickerLoadTask(this).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR);
		} else
			new StickerLoadTask(this).execute();

		backButton.setOnClickListener(new StickerBackClickListener(this));
		stickerGrid.setOnItemClickListener(new StickerItemClickListener(this));

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
