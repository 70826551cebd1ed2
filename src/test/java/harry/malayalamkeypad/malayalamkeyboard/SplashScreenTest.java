/*
 * Follows the splash screen from its permission request to StartingActivity. Once the three
 * storage and contacts permissions are granted, the bundled sticker and GIF packs are unpacked in
 * the background. Their names are stored as JSON lists in the preferences, and the home screen is
 * opened.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import static harry.malayalamkeypad.malayalamkeyboard.ScreenTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void asksPermissionsThenCopiesBundledPacksAndOpensHome() throws Exception {
		sign();
		final SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
		assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS), Arrays.asList(asked));

		// The permissions are granted on the shadow application as well, so later permission
		// checks agree with the result passed in below.
		shadowOf(app()).grantPermissions(asked);
		int g = PackageManager.PERMISSION_GRANTED;
		splash.onRequestPermissionsResult(201, asked, new int[] { g, g, g });
		final Intent[] next = new Intent[1];
		// The wait ends only when the home intent has been seen and the pulse GIF pack's folder
		// exists, so the file checks below run after the unpacking.
		waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null
				&& new File(AppSettings.gifPath, "pulse").isDirectory());

		assertEquals(StartingActivity.class.getName(), next[0].getComponent().getClassName());
		// After unpacking, the animals pack folder holds three entries and its zip file is gone.
		assertEquals(3, new File(AppSettings.stickerPath, "animals").list().length);
		assertTrue(new File(AppSettings.stickerPath, "smileys").isDirectory());
		assertFalse(new File(AppSettings.stickerPath, "animals.zip").exists());
		assertTrue(new File(AppSettings.stickerThumbPath, "smileys.png").isFile());
		assertTrue(new File(AppSettings.gifThumbPath, "blink.png").isFile());
		assertEquals("[\"animals\",\"smileys\"]", prefs().getString("stknm", ""));
		assertEquals("[\"blink\",\"pulse\"]", prefs().getString("gifnm", ""));
		assertEquals(AppSettings.stickerPath, prefs().getString("storePath", ""));
	}
}
