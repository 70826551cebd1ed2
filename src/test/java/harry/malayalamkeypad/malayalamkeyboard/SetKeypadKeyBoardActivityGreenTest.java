/*
 * Drives the keyboard setup screen through the states set by ScreenTestSupport.keyboard: disabled,
 * enabled but not default, and default. One test follows Enable into the input-method settings,
 * then waits for a background watcher to reopen StartingActivity once the keyboard is enabled. The
 * other follows Switch to the keyboard picker, checks the notification left when the screen stops,
 * and checks the OK result once the keyboard is default. PickerShadow stands in for the input
 * method manager so that calls to the picker can be counted.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import static harry.malayalamkeypad.malayalamkeyboard.ScreenTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenTestSupport.PickerShadow.class)
public class SetKeypadKeyBoardActivityGreenTest {

	@Test
	public void enableOpensInputMethodSettingsAndTheWatcherOpensHomeOnceEnabled() throws Exception {
		keyboard(false, false);
		SetKeypadKeyBoardActivityGreen setup = Robolectric.buildActivity(SetKeypadKeyBoardActivityGreen.class).setup().get();
		assertTrue(setup.enableButton.isEnabled());
		setup.enableButton.performClick();
		IntentForResult settings = shadowOf(setup).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.intent.getAction());

		// The user is in Settings and turns the keyboard on; the watcher brings the app back.
		shadowOf(app().getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(
				new ActivityManager.RunningAppProcessInfo("com.android.settings", 1, new String[0])));
		keyboard(true, false);
		final Intent[] home = new Intent[1];
		// The watcher runs off the main thread, so the test polls. A started intent without a
		// component is used up and the wait goes on, so only an explicit intent ends it.
		waitFor(() -> (home[0] = shadowOf(app()).getNextStartedActivity()) != null && home[0].getComponent() != null);
		// AppSettings.timer is static, so cancelling it stops the watcher from outliving this
		// test.
		AppSettings.timer.cancel();
		assertEquals(StartingActivity.class.getName(), home[0].getComponent().getClassName());
		assertTrue((home[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void whileEnabledButNotDefaultSwitchOpensThePickerAndLeavingNotifies() {
		keyboard(true, false);
		PickerShadow.shown = 0;
		ActivityController<SetKeypadKeyBoardActivityGreen> controller =
				Robolectric.buildActivity(SetKeypadKeyBoardActivityGreen.class).setup();
		// Window focus is delivered by hand because setup() does not give it here, and the Switch
		// button's state is read after it.
		controller.get().onWindowFocusChanged(true);
		assertTrue(controller.get().switchButton.isEnabled());
		controller.get().switchButton.performClick();
		assertEquals(1, PickerShadow.shown);
		controller.pause().stop();
		NotificationManager manager = app().getSystemService(NotificationManager.class);
		Notification notification = shadowOf(manager).getNotification(AppSettings.notificationId);
		assertEquals("Set Input Method", shadowOf(notification).getContentTitle());
		assertEquals(SplashScreen.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		// Once it is the default, the screen closes with OK and the notification goes.
		keyboard(true, true);
		// restart() brings the same activity back through restart, start and resume. Focus is
		// given again so the screen sees that the keyboard is now the default.
		controller.restart().start().resume().get().onWindowFocusChanged(true);
		assertTrue(controller.get().isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
		controller.pause().stop();
		assertNull(shadowOf(manager).getNotification(AppSettings.notificationId));
	}
}
