package harry.malayalamkeypad.malayalamkeyboard;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import java.util.Timer;

/**
 * Opens the system input method settings and restarts the watcher that polls every 500 ms until
 * the user returns.
 */
class ImeSettingsClickListener implements View.OnClickListener
{
	final SetKeypadKeyBoardActivityGreen activity;
	ImeSettingsClickListener(SetKeypadKeyBoardActivityGreen activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
		activity.startActivityForResult(intent, 7);
		// The old timer is stopped and replaced with a fresh Timer before the new task is
		// scheduled on it.
		AppSettings.timer.cancel();
		AppSettings.timer = null;
		AppSettings.timer = new Timer();
		if (activity.watcher != null)
		{
			// Cancelling the previous watcher keeps two polling tasks from running at once.
			activity.watcher.cancel();
		}
		activity.watcher = null;
		activity.watcher = new RecentAppsWatchTask(activity.getApplicationContext(), true);
		AppSettings.timer.scheduleAtFixedRate(activity.watcher, 500, 500);
	}
}
