// Stand-in for the support library's ActivityCompat: r7's two members that r7's own classes call,
// plus requestPermissions, which r7 lacks and which asks the platform on API 23 and later.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

public class ActivityCompat {

	public static boolean invalidateOptionsMenu(Activity activity) {
		if (Build.VERSION.SDK_INT < 11)
			return false;
		activity.invalidateOptionsMenu();
		return true;
	}

	public static boolean startActivities(Activity activity, Intent[] intents) {
		if (Build.VERSION.SDK_INT < 11)
			return false;
		activity.startActivities(intents);
		return true;
	}

	public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
		// Below API 23 the library posts a result callback; this stub does nothing.
		if (Build.VERSION.SDK_INT >= 23)
			activity.requestPermissions(permissions, requestCode);
	}
}
