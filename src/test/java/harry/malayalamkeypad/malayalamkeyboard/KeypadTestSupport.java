package harry.malayalamkeypad.malayalamkeyboard;

import android.app.Activity;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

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
 * <li>{@link #idle()}, {@link #idle(long)}: runs what the main thread has due (see there for the
 * panels' shells);</li>
 * <li>{@link #tap(View, float, float)}: a finger tap on a view, at a point in it;</li>
 * <li>{@link #layout(HindiKeypad, int)}: measures and lays out the input view at a width, so that
 * it can be drawn or its views touched.</li>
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
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		HindiKeypad keypad = Robolectric.buildService(HindiKeypad.class).create().get();
		EditorInfo info = new EditorInfo();
		InputConnection connection = field.onCreateInputConnection(info);
		Method startInput = InputMethodService.class.getDeclaredMethod("doStartInput", InputConnection.class,
				EditorInfo.class, boolean.class);
		startInput.setAccessible(true);
		startInput.invoke(keypad, connection, info, false);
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
		while (true) {
			try {
				ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
				return;
			} catch (NullPointerException e) {
				// While the panels of the issue "Keyboard panels" are shells, their views have no
				// backspace buttons, and PanelLoadTask.initPanels stops at the first it looks for.
				// Only that stop is let pass; it goes away when the panels are filled.
				StackTraceElement top = e.getStackTrace()[0];
				if (!top.getClassName().equals(PanelLoadTask.class.getName()) || !top.getMethodName().equals("initPanels"))
					throw e;
			}
		}
	}

	/**
	 * A finger down and up at (x, y) in the view, then the time a single tap takes to be confirmed.
	 */
	public static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle(ViewConfiguration.getDoubleTapTimeout() + 100);
	}

	public static View layout(HindiKeypad keypad, int width) {
		View view = keypad.inputView;
		// As the keyboard's window does: as tall as its views want, within the screen.
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec
				.makeMeasureSpec(view.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.AT_MOST));
		view.layout(0, 0, width, view.getMeasuredHeight());
		return view;
	}
}
