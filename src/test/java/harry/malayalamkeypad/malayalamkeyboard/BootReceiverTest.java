/*
 * Checks that a boot-completed broadcast starts BootActivity as a new task. BootActivity then
 * finishes and the dictionary loads without it, so the test waits for a known word.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import static harry.malayalamkeypad.malayalamkeyboard.ScreenTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	@Test
	public void bootStartsBootActivityWhichLoadsTheDictionary() throws Exception {
		// An empty list, so the wait below passes only once the dictionary has really been loaded
		// again.
		AppSettings.dictionaryWords = new ArrayList<String>();
		app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(app()).getNextStartedActivity();
		assertEquals(BootActivity.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		BootActivity boot = Robolectric.buildActivity(BootActivity.class, started).setup().get();
		assertTrue(boot.isFinishing());
		// The load goes on after the activity has finished, so the test polls instead of checking
		// once.
		waitFor(() -> AppSettings.dictionaryWords.contains("ഞാൻ"));
		assertTrue(AppSettings.dictionaryStarted);
	}
}
