/*
 * Checks that PrivacyPolicyActivity, started on a device with no network, loads the policy page
 * bundled in the app's assets into its web view and shows a toast asking for a connection.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import static harry.malayalamkeypad.malayalamkeyboard.ScreenTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

	@Test
	public void withoutNetworkShowsThePageFromAssets() {
		// A null active network is how the test presents an offline device, and it must be set
		// before the activity is built.
		shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
		assertEquals("file:///android_asset/Privacypolicy.html", shadowOf(policy.webView).getLastLoadedUrl());
		assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
	}
}
