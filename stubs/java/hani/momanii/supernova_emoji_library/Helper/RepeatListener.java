// Stand-in for the supernova emoji library's RepeatListener: clicks on press, then after
// initialInterval ms every normalInterval ms while the view is held.
package hani.momanii.supernova_emoji_library.Helper;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

public class RepeatListener implements View.OnTouchListener {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final int initialInterval;
	private final int normalInterval;
	private final View.OnClickListener clickListener;
	private View heldView;

	private final Runnable repeat = new Runnable() {
		public void run() {
			handler.postDelayed(this, normalInterval);
			clickListener.onClick(heldView);
		}
	};

	/**
	 * Null or negative arguments are not checked here; the library throws IllegalArgumentException
	 * for them.
	 */
	public RepeatListener(int initialInterval, int normalInterval, View.OnClickListener clickListener) {
		this.initialInterval = initialInterval;
		this.normalInterval = normalInterval;
		this.clickListener = clickListener;
	}

	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			handler.removeCallbacks(repeat);
			heldView = view;
			view.setPressed(true);
			handler.postDelayed(repeat, initialInterval);
			clickListener.onClick(view);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			handler.removeCallbacks(repeat);
			view.setPressed(false);
			heldView = null;
			return true;
		}
		return false;
	}
}
