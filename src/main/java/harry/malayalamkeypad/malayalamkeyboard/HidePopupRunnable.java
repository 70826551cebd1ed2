/*
 * Hides StartingActivity.rootView with GONE, so the popup also stops taking up layout space.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

class HidePopupRunnable implements Runnable
{
	final StartingActivity activity;
	HidePopupRunnable(StartingActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void run()
	{
		activity.rootView.setVisibility(View.GONE);
	}
}
