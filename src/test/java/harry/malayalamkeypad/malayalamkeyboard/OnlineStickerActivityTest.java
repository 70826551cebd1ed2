/*
 * Robolectric tests of OnlineStickerActivity against a local HttpServer from StickerStoreServer,
 * which serves a sample folder. setUp writes the preferences the store reads: the list URL, a key
 * under "getPakageName", and the names of the packs already on the device. The list and the
 * downloads are awaited by waitFor, which idles the main looper and sleeps in turns until a
 * condition holds or about ten seconds pass. Each test checks what the grid cells show, the
 * toasts, and what a download leaves on disk and in the preferences.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import harry.malayalamkeypad.sticker.StickerItem;
import stickerstore.StickerStoreServer;

/**
 * The online store against the stand-in server (stubs/server), started here on a free port; the
 * "storeUrl" preference points the app at it, and "getPakageName" stands for the tracker's value.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineStickerActivityTest {
	/**
	 * The server is started before and stopped after each test. A test may stop it early to make a
	 * download fail.
	 */
	HttpServer server;
	SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		// Port 0 asks the system for a free port, which is read back below to build the list URL.
		server = StickerStoreServer.start(new File("stubs/server/sample"), 0);
		Context app = RuntimeEnvironment.getApplication();
		prefs = app.getSharedPreferences(AppSettings.prefsName, 0);
		// As the first start leaves them: the folders, and the names of the packs on the device.
		AppSettings.checkStorage(app, Environment.getExternalStorageState(), prefs);
		prefs.edit().putString("storeUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/list")
				.putString("getPakageName", "key").putString("stknm", "[\"animals\",\"hearts\"]")
				.putString("gifnm", "[\"blink\",\"pulse\"]").commit();
		// storeType is static, and a test below switches it to gif, so it is reset here.
		AppSettings.storeType = "sticker";
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void listLoadsIntoTheGridOfEitherStore() throws Exception {
		OnlineStickerActivity store = open();
		assertEquals("Sticker Store", store.headerText.getText().toString());
		// hearts is named in stknm, so it shows Downloaded. stars is not, so it offers Download.
		assertEquals(Arrays.asList("hearts Downloaded", "stars Download"), cells(store));

		AppSettings.storeType = "gif";
		store = open();
		assertEquals("Gif Store", store.headerText.getText().toString());
		assertEquals(Arrays.asList("spin Download", "wave Download"), cells(store));
	}

	@Test
	public void downloadPutsThePackIntoItsFolderAndTheLists() throws Exception {
		OnlineStickerActivity store = open();
		// Position 1 is stars, the pack not yet on the device.
		tap(store, 1);
		waitFor(() -> "Download Completed".equals(ShadowToast.getTextOfLatestToast()));

		// The zip is unpacked into a folder of two images and then deleted. The preview image, the
		// "stk" and "stkthumb" maps, and the stknm name list all gain stars.
		assertEquals(2, new File(AppSettings.stickerFolder, "stars").list().length);
		assertTrue(new File(AppSettings.stickerPreviewFolder, "stars.png").isFile());
		assertFalse(new File(AppSettings.stickerFolder, "stars.zip").exists());
		assertEquals(2, list("stk").get("stars").length);
		assertEquals(1, list("stkthumb").get("stars").length);
		assertTrue(prefs.getString("stknm", "").contains("\"stars\""));
		assertEquals(Arrays.asList("hearts Downloaded", "stars Downloaded"), cells(store));
	}

	@Test
	public void failedDownloadSaysSoAndRecordsNoPack() throws Exception {
		OnlineStickerActivity store = open();
		// Stopping the server after the list has loaded makes only the download fail.
		server.stop(0);
		tap(store, 1);
		waitFor(() -> "Download Failed".equals(ShadowToast.getTextOfLatestToast()));

		assertFalse(store.progressDialog.isShowing());
		// The pack names stay as setUp wrote them, and stars still offers Download.
		assertEquals("[\"animals\",\"hearts\"]", prefs.getString("stknm", ""));
		assertEquals(Arrays.asList("hearts Downloaded", "stars Download"), cells(store));
	}

	@Test
	public void noNetworkGivesAToastAndNoDownload() throws Exception {
		OnlineStickerActivity store = open();
		ConnectivityManager cm = (ConnectivityManager) store.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the tap gives its toast at once, with no waiting, and no pack
		// folder is made.
		Shadows.shadowOf(cm).setActiveNetworkInfo(null);
		tap(store, 1);

		assertEquals("No Internet Connection Found", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(AppSettings.stickerFolder, "stars").exists());
	}

	@Test
	public void emptyKeySaysSomethingWrongAndCloses() throws Exception {
		// Without the key, the store shows a toast, finishes, and never sets a grid adapter.
		prefs.edit().remove("getPakageName").commit();
		OnlineStickerActivity store = open();

		assertEquals("Something Wrong!", ShadowToast.getTextOfLatestToast());
		assertTrue(store.isFinishing());
		assertNull(store.stickerGrid.getAdapter());
	}

	// Opens the store and waits for its list to load.
	OnlineStickerActivity open() throws Exception {
		final OnlineStickerActivity store = Robolectric.buildActivity(OnlineStickerActivity.class).setup().get();
		// open returns once the title text is GONE. waitFor fails the test if that does not happen
		// in time.
		waitFor(() -> store.titleText.getVisibility() == View.GONE);
		return store;
	}

	static void tap(OnlineStickerActivity store, int position) {
		store.stickerGrid.performItemClick(null, position, position);
	}

	// Each cell as "<pack name> <state shown>".
	static List<String> cells(OnlineStickerActivity store) {
		ListAdapter adapter = store.stickerGrid.getAdapter();
		List<String> cells = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView state = (TextView) adapter.getView(i, null, store.stickerGrid).findViewById(R.id.store_state);
			cells.add(((StickerItem) adapter.getItem(i)).getName() + " " + state.getText());
		}
		return cells;
	}

	HashMap<String, String[]> list(String key) {
		// Reads a JSON preference as a map from pack name to file names. StickerMapTypeToken gives
		// Gson the generic map type.
		return new Gson().fromJson(prefs.getString(key, ""), new StickerMapTypeToken().getType());
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		// Up to 400 rounds of idling and 25 ms sleeps, about ten seconds in all. The last call
		// checks once more, so a late success still passes and a timeout fails with "timed out".
		for (int i = 0; i < 400 && !done.call(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(25);
		}
		assertTrue("timed out", done.call());
	}
}
