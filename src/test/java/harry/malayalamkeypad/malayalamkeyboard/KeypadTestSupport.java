package harry.malayalamkeypad.malayalamkeyboard;

import android.app.Activity;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/**
 * Drives the keyboard as Android does, for the tests of the keyboard and its panels:
 * <ul>
 * <li>{@link #hostField()}: an EditText in a plain activity, to type into;</li>
 * <li>{@link #startKeyboard(EditText)}: creates the HindiKeypad service, starts input on the field's
 * input connection, creates its input view and starts it, as the system does when the field is
 * tapped; AsyncTasks run at once (their results on the next {@link #idle()});</li>
 * <li>{@link #press(HindiKeypad, int...)} and {@link #type(HindiKeypad, String)}: keys pressed
 * through the keyboard view's listener ({@link #keyListener(HindiKeypad)}: onPress, onKey, onRelease);</li>
 * <li>{@link #idle()}, {@link #idle(long)}: runs what the main thread has due;</li>
 * <li>{@link #tap(View, float, float)}: a finger tap on a view, at a point in it;
 * {@link #hold(View, long)}: a finger held on a view for a time;</li>
 * <li>{@link #layout(HindiKeypad, int)}: measures and lays out the input view at a width, so that
 * it can be drawn or its views touched;</li>
 * <li>{@link #show(EditText, HindiKeypad)}: puts the input view under the field in its screen, where
 * its views learn when they are shown.</li>
 * </ul>
 */
public class KeypadTestSupport {

	public static EditText hostField() {
		ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
		EditText field = new EditText(host.get());
		host.get().setContentView(field);
		field.requestFocus();
		// Key events the keyboard sends reach only a window that has the focus.
		host.windowFocusChanged(true);
		return field;
	}

	public static HindiKeypad startKeyboard(EditText field) throws Exception {
		// AsyncTasks run on the calling thread as soon as they are started.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		HindiKeypad keypad = Robolectric.buildService(HindiKeypad.class).create().get();
		EditorInfo info = new EditorInfo();
		InputConnection connection = field.onCreateInputConnection(info);
		// doStartInput is not public. It is called by reflection to give the service the field's
		// connection and editor info, so its commits reach the field.
		Method startInput = InputMethodService.class.getDeclaredMethod("doStartInput", InputConnection.class,
				EditorInfo.class, boolean.class);
		startInput.setAccessible(true);
		startInput.invoke(keypad, connection, info, false);
		// The input view is set before it is started, in the order the system uses.
		keypad.setInputView(keypad.onCreateInputView());
		keypad.onStartInputView(info, false);
		idle();
		return keypad;
	}

	// The listener the keyboard view hands its keys to (the view keeps its getter protected).
	public static KeyboardView.OnKeyboardActionListener keyListener(HindiKeypad keypad) throws Exception {
		Method getter = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
		getter.setAccessible(true);
		return (KeyboardView.OnKeyboardActionListener) getter.invoke(keypad.keyboardView);
	}

	public static void press(HindiKeypad keypad, int... codes) throws Exception {
		KeyboardView.OnKeyboardActionListener listener = keyListener(keypad);
		for (int code : codes) {
			// The calls come in the order KeyboardView makes them. The idle after each key lets
			// posted work finish before the next key.
			listener.onPress(code);
			listener.onKey(code, new int[] { code });
			listener.onRelease(code);
			idle();
		}
	}

	public static void type(HindiKeypad keypad, String text) throws Exception {
		for (int i = 0; i < text.length(); i++)
			press(keypad, text.charAt(i));
	}

	public static void idle() {
		idle(0);
	}

	/**
	 * Runs what the main thread has due within the given time.
	 */
	public static void idle(long millis) {
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	/**
	 * A finger down and up at (x, y) in the view, then the time a single tap takes to be confirmed.
	 */
	public static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Waiting past the double-tap timeout lets a gesture detector confirm the single tap.
		idle(ViewConfiguration.getDoubleTapTimeout() + 100);
	}

	/**
	 * A finger down on the view, held there for the given time while the main thread runs, and up.
	 */
	public static void hold(View view, long millis) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// The main thread runs while the finger is down, so timed repeats fire. The up event
		// carries a time of down + millis.
		idle(millis);
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + millis, MotionEvent.ACTION_UP, 1, 1, 0));
		idle();
	}

	/**
	 * The keyboard's own window cannot be shown here, and views hear of being shown or hidden only in
	 * a window: the input view moves into the field's screen, along its bottom as on a phone.
	 */
	public static void show(EditText field, HindiKeypad keypad) {
		Activity host = (Activity) field.getContext();
		((ViewGroup) keypad.inputView.getParent()).removeView(keypad.inputView);
		((ViewGroup) field.getParent()).removeView(field);
		LinearLayout screen = new LinearLayout(host);
		screen.setOrientation(LinearLayout.VERTICAL);
		// Height 0 with weight 1 gives the field the rest of the screen, leaving the keyboard its
		// own height at the bottom.
		screen.addView(field, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		screen.addView(keypad.inputView);
		host.setContentView(screen);
		field.requestFocus();
		// Gives the views time to hear that they are shown.
		idle(100);
	}

	public static View layout(HindiKeypad keypad, int width) {
		View view = keypad.inputView;
		// As the keyboard's window does: as tall as its views want, within the screen.
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec
				.makeMeasureSpec(view.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.AT_MOST));
		// Placed at the top left, as tall as it measured.
		view.layout(0, 0, width, view.getMeasuredHeight());
		return view;
	}
}
