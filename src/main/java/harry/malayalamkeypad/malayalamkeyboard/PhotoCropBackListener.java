/*
 * Back control on the crop screen: a click runs the activity's own onBackPressed handling.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

class PhotoCropBackListener implements View.OnClickListener
{
	final PhotoCropActivity activity;
	PhotoCropBackListener(PhotoCropActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v)
	{
		activity.onBackPressed();
	}
}
