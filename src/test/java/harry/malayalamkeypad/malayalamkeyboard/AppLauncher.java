package harry.malayalamkeypad.malayalamkeyboard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: launches SplashScreen as Android would, grants what it asks, lets its timers run on to
 * the home screen, then brings the keyboard up under a text field and opens its emoticon panel, and
 * writes a PNG of each screen it reaches under target/screens.
 * Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	static final File SCREENS = new File("target/screens");

	@Test
	public void launch() throws Exception {
		SCREENS.mkdirs();
		// An installed app is signed; the host gives the package a signature as Android does.
		Context app = RuntimeEnvironment.getApplication();
		Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature("0123456789abcdef") };
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		snap(splash, "1-splash");
		String[] asked = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.READ_CONTACTS };
		Shadows.shadowOf(splash.getApplication()).grantPermissions(asked);
		// The result callback is called directly, as Android would after its dialog, with every
		// permission granted. The shadow grant above makes later permission checks agree.
		splash.onRequestPermissionsResult(201, asked, new int[] { PackageManager.PERMISSION_GRANTED,
				PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED });
		Intent next = null;
		// Each round advances 500 ms of looper time and sleeps 50 ms of real time so background
		// threads can finish. This gives up after 100 rounds.
		for (int i = 0; i < 100 && next == null; i++) {
			ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
			Thread.sleep(50);
			next = Shadows.shadowOf(splash).getNextStartedActivity();
		}
		Activity home = Robolectric.buildActivity(StartingActivity.class, next).setup().get();
		// Two seconds of looper time lets the home screen's delayed work run before the snapshot.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		snap(home, "2-home");
		// The keyboard, brought up under a text field and typed into.
		EditText field = KeypadTestSupport.hostField();
		HindiKeypad keypad = KeypadTestSupport.startKeyboard(field);
		KeypadTestSupport.type(keypad, "കാർ ");
		snapKeyboard(field, keypad, "3-keyboard");
		// The emoticon panel in place of the keys.
		keypad.inputView.findViewById(R.id.tool_emoticons).performClick();
		// Gives the panel's loading 100 rounds to settle before it is drawn.
		KeypadTestSupport.idle(100);
		snap((Activity) field.getContext(), "4-emoticons");
		System.out.println("Screens written to " + SCREENS.getAbsolutePath());
	}

	// The keyboard's input view moves from the keyboard's window (which Robolectric cannot show) into
	// the field's screen, along its bottom as on a phone, and is drawn there.
	static void snapKeyboard(EditText field, HindiKeypad keypad, String name) throws Exception {
		KeypadTestSupport.show(field, keypad);
		snap((Activity) field.getContext(), name);
	}

	static void snap(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		// A decor view that is never attached to a real window has no size, so it is measured and
		// laid out at the display size before drawing.
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"));
		// PNG is lossless, so the quality argument 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
