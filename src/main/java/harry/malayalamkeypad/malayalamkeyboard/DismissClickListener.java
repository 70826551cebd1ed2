/*
 * Dialog button handler whose click simply dismisses the dialog that raised it and takes no other
 * action.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener
{
	final StartingActivity activity;
	DismissClickListener(StartingActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
