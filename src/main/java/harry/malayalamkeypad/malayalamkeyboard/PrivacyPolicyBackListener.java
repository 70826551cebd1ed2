package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * Toolbar back button for the privacy policy screen; same effect as the system back key.
 */
class PrivacyPolicyBackListener implements View.OnClickListener
{
	final PrivacyPolicyActivity activity;
	PrivacyPolicyBackListener(PrivacyPolicyActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v)
	{
		activity.onBackPressed();
	}
}
