/*
 * Tests the home screen. With the keyboard enabled but not default, it opens setup, copies sticker
 * assets, loads the Malayalam dictionary and renders a keyboard background. Its buttons open the
 * theme, font, settings, privacy, rating and sharing screens. A camera or gallery photo goes
 * through PhotoCropActivity and becomes the background, and a damaged sticker zip survives
 * UnzipTask. MediaStoreProvider plays the media store, and static AppSettings fields are reset
 * before each test because Robolectric does not reset them.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import static harry.malayalamkeypad.malayalamkeyboard.ScreenTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * NATIVE graphics mode gives bitmaps real pixels, so the saved background's colours can be read
 * back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartingActivityTest {

	/** The media store: it scans a file into one content URI, and answers a picked image's file path. */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * The file path that query() reports for any URI. A test sets it before the provider is
		 * registered.
		 */
		static String path;
		static final Uri IMAGE = Uri.parse("content://media/external/images/media/1");

		@Override public boolean onCreate() { return true; }
		/**
		 * Any method name gets the same Bundle, with IMAGE under EXTRA_STREAM as the single URI
		 * for every scanned file.
		 */
		@Override public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, IMAGE);
			return out;
		}
		/**
		 * Any query, whatever its URI or projection, returns one row whose DATA column is path.
		 * That is how a picked content URI resolves to the test's file.
		 */
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { path });
			return cursor;
		}
		@Override public String getType(Uri uri) { return "image/jpeg"; }
		/**
		 * Writes are ignored; the provider only answers reads.
		 */
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Before
	public void freshProcess() {
		// With the flag false and a fresh list, the word checked in the first test has to come
		// from a load made during that test.
		AppSettings.dictionaryLoaded = false;
		AppSettings.dictionaryWords = new ArrayList<String>();
		AppSettings.savePhoto = false;
	}

	@Test
	public void opensSetupCopiesAssetsLoadsDictionaryAndRendersBackground() throws Exception {
		// Enabled but not default, so the home screen must start the setup screen for a result.
		keyboard(true, false);
		StartingActivity home = Robolectric.buildActivity(StartingActivity.class).setup().get();
		IntentForResult setup = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(SetKeypadKeyBoardActivityGreen.class.getName(), setup.intent.getComponent().getClassName());

		// Copying assets and loading the dictionary happen in the background. The wait ends when a
		// copied sticker file exists and the dictionary holds the word.
		waitFor(() -> new File(AppSettings.stickerPath, "sticker/starter/star2.png").exists()
				&& AppSettings.dictionaryWords.contains("ഞാൻ"));
		Bitmap background = background();
		// The background is as wide as the screen and as tall as the keyboard_height dimension,
		// and its pixel at (5, 5) is within 8 per channel of 0x2e7d32.
		assertEquals(AppSettings.screenWidth, background.getWidth());
		assertEquals((int) home.getResources().getDimension(R.dimen.keyboard_height), background.getHeight());
		assertNear(0x2e7d32, background.getPixel(5, 5));
		assertTrue(prefs().getBoolean("Support", false));
	}

	@Test
	public void withTheKeyboardSetUpButtonsOpenTheirScreens() {
		// Enabled and default, so no setup screen starts, and each click's intent is the next one
		// recorded.
		keyboard(true, true);
		StartingActivity home = Robolectric.buildActivity(StartingActivity.class).setup().get();
		assertNull(shadowOf(home).getNextStartedActivity());
		int[] buttons = { R.id.ivtheme, R.id.ivfont, R.id.ivsettings, R.id.ivprivacy, R.id.ivrateus, R.id.ivtellfrnd };
		String[] opened = { ApplyKeypadTheme.class.getName(), FontActivity.class.getName(),
				KeyboardSettingActivityGreen.class.getName(), PrivacyPolicyActivity.class.getName(),
				"market://details?id=" + home.getPackageName(), Intent.ACTION_SEND };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			Intent intent = shadowOf(home).getNextStartedActivity();
			// Each intent is reduced to one string: the class of an explicit component, otherwise
			// the data URI (the market link), otherwise the action of the intent wrapped by the
			// share chooser.
			String seen = intent.getComponent() != null ? intent.getComponent().getClassName()
					: intent.getData() != null ? intent.getDataString()
					: ((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction();
			assertEquals(opened[i], seen);
		}
	}

	@Test
	public void photoFromGalleryOrCameraIsCroppedAndSavedAsBackground() throws Exception {
		// Both sources' permissions are granted beforehand, so picking goes straight to the camera
		// or gallery intent.
		shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		StartingActivity home = Robolectric.buildActivity(StartingActivity.class).setup().get();
		File picked = new File(home.getCacheDir(), "picked.jpg");
		Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		photo.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(picked));
		MediaStoreProvider.path = picked.getPath();
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);

		// The camera writes the photo where the app asked, then the crop screen opens.
		pickSource(home, 0);
		// Item 0 is the camera. The test writes the JPEG to StartingActivity.tempPhotoFile itself,
		// then returns RESULT_OK with no data.
		IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
		photo.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(StartingActivity.tempPhotoFile));
		shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
		// Request code 7 is the crop screen, started for a result after the camera returns.
		assertEquals(7, shadowOf(home).getNextStartedActivityForResult().requestCode);

		pickSource(home, 1);
		IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
		// The gallery returns IMAGE, and the provider's query maps it to the picked file's path.
		shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(MediaStoreProvider.IMAGE));
		IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(PhotoCropActivity.class.getName(), crop.intent.getComponent().getClassName());

		final PhotoCropActivity cropper = Robolectric.buildActivity(PhotoCropActivity.class, crop.intent).setup().get();
		// Saving completes off the main thread, so the test waits until the crop screen is
		// finishing.
		cropper.findViewById(R.id.save_btn).performClick();
		waitFor(() -> cropper.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
		// The pixel at (100, 50) of the saved background must be near blue, allowing for the drift
		// from JPEG compression and scaling.
		assertNear(Color.BLUE, background().getPixel(100, 50));
		assertTrue(prefs().getBoolean("savephoto", false));
		assertTrue(AppSettings.savePhoto);
		// Passing the crop result back to the home screen brings up the confirmation toast.
		shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, null);
		assertEquals("Keyboard Background Set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void galleryPhotoWithNoFileBehindItIsTheOneCropped() throws Exception {
		shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		StartingActivity home = Robolectric.buildActivity(StartingActivity.class).setup().get();
		// No provider or file backs this URI. Its only data is the JPEG stream registered on the
		// shadow content resolver, so the image has to be read from that stream.
		Uri cloud = Uri.parse("content://cloud.photos/item/7");
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		photo.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
		shadowOf(app().getContentResolver()).registerInputStream(cloud, new ByteArrayInputStream(jpeg.toByteArray()));

		pickSource(home, 1);
		IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
		shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(cloud));
		IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
		final PhotoCropActivity cropper = Robolectric.buildActivity(PhotoCropActivity.class, crop.intent).setup().get();
		cropper.findViewById(R.id.save_btn).performClick();
		waitFor(() -> cropper.isFinishing());
		// Red at (100, 50) shows that the streamed image is the one that was cropped and saved.
		assertNear(Color.RED, background().getPixel(100, 50));
	}

	/** A bundled pack that does not unpack whole is kept, not deleted as unpacked. */
	@Test
	public void damagedPackIsKept() throws Exception {
		File folder = new File(app().getFilesDir(), "sticker");
		folder.mkdirs();
		// The zip has one entry of 4096 random bytes, which deflate cannot shrink. The 100 zero
		// bytes written at offset 200 therefore land inside its compressed data.
		File zip = new File(folder, "pack.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		out.putNextEntry(new ZipEntry("pack/one.png"));
		byte[] data = new byte[4096];
		new Random(1).nextBytes(data);
		out.write(data);
		out.close();
		RandomAccessFile damage = new RandomAccessFile(zip, "rw");
		damage.seek(200);
		damage.write(new byte[100]);
		damage.close();

		final UnzipTask unzip = new UnzipTask(zip.getPath(), folder.getPath() + "/");
		unzip.execute();
		// UnzipTask is an AsyncTask, so the test waits for FINISHED before checking that the
		// damaged zip was left in place.
		waitFor(() -> unzip.getStatus() == AsyncTask.Status.FINISHED);
		assertTrue(zip.exists());
	}

	/**
	 * The background button opens a list dialog. The tests use item 0 as the camera and item 1 as
	 * the gallery.
	 */
	private static void pickSource(StartingActivity home, int item) {
		home.findViewById(R.id.ivbg).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}
}
