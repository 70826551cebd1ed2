/*
 * Run as a TimerTask, it checks whether the system settings app is in front and this app's input
 * method is enabled. Once both hold, it opens StartingActivity in a fresh task and cancels itself
 * so it runs no more. On API levels above KITKAT_WATCH the foreground package comes from the
 * running processes, and on lower levels from the top running task.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import java.util.List;
import java.util.TimerTask;

public class RecentAppsWatchTask extends TimerTask {

	ActivityManager am;
	Context context;

	public RecentAppsWatchTask(Context c, boolean keyboardInitialized) {

		context = c;
		am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
	}

	private boolean isKeyboardEnabled(Context ctx) {
		// Matches by substring on the list's string form, so any enabled entry whose text contains
		// the package name counts.
		String enabledInputMethodList = ((InputMethodManager) ctx
				.getSystemService(Context.INPUT_METHOD_SERVICE))
				.getEnabledInputMethodList().toString();
		// is our keyboard already enabled
		return enabledInputMethodList.contains(ctx.getPackageName());
	}

	@Override
	public void run() {

		// The settings package is the fallback. When both lookups below throw, the task acts as if
		// settings were in front and only the keyboard check decides.
		String currentPackageName = "com.android.settings";
		try {
			List<RunningTaskInfo> tasks = am.getRunningTasks(1);

			if (!tasks.isEmpty()) {
				tasks.get(1).topActivity.getPackageName().equals(context.getPackageName());
			}
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
				List<RunningAppProcessInfo> appProcesses = am
						.getRunningAppProcesses();
				// The first process in the list is taken as the foreground one.
				RunningAppProcessInfo appProcess = appProcesses.get(0);
				currentPackageName = appProcess.processName;

			} else {
				RunningTaskInfo info = am.getRunningTasks(1).get(0);
				currentPackageName = info.topActivity.getPackageName();

			}
		} catch (Exception exc) {
			try {
				currentPackageName = am.getRunningTasks(0).get(0).topActivity
						.getPackageName();
			} catch (Exception e) {
				currentPackageName = "com.android.settings";
			}

		}
		if (currentPackageName.equals("com.android.settings")) {
			if (isKeyboardEnabled(context)) {
				Intent i = new Intent(context, StartingActivity.class);
				// NEW_TASK is needed to start an activity from a non-activity context, and
				// CLEAR_TASK removes any activities already in that task.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
				cancel();
			}
		}

	}

}
