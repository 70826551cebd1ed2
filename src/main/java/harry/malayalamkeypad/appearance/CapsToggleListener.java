/*
 * Saves the caps checkbox. Each toggle stores "capsEnable" through the shared editor, saves it by
 * apply or commit depending on useApply, and then copies the value into the in-memory caps flag.
 */
package harry.malayalamkeypad.appearance;

import android.widget.CompoundButton;

import harry.malayalamkeypad.malayalamkeyboard.KeyboardSettingActivityGreen;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class CapsToggleListener implements CompoundButton.OnCheckedChangeListener 
{
	final GeneralTabFragment owner;
	CapsToggleListener(GeneralTabFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) 
	{
		// The key and flag match those written by CapsToggleAltListener, so whichever listener is
		// attached, the stored result is the same.
		KeyboardSettingActivityGreen.prefsEditor.putBoolean("capsEnable", isChecked);
		if(AppSettings.useApply)
			KeyboardSettingActivityGreen.prefsEditor.apply();
		else KeyboardSettingActivityGreen.prefsEditor.commit();
		AppSettings.capsEnabled = isChecked;
	}

}
