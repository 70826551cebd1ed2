/*
 * Dialog button that opens the system Usage Access settings screen, started for result with
 * request code 7, and then closes the dialog.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.content.DialogInterface;
import android.content.Intent;

class UsageAccessClickListener implements DialogInterface.OnClickListener
{
	final StartingActivity activity;
	UsageAccessClickListener(StartingActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		Intent i = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivityForResult(i,7);
		dialog.dismiss();
	}
}
