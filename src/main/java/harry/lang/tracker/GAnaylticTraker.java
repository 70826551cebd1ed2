/*
 * Loads the native harrylang_anayltic library at class load for its one native method.
 */
package harry.lang.tracker;

import android.app.Activity;

public class GAnaylticTraker {

	static {
		System.loadLibrary("harrylang_anayltic");
	}

	public native String gmacAnaylticTracker(Activity context, String eventName);
}
