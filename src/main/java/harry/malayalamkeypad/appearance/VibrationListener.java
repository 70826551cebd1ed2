/*
 * Saves the vibration checkbox. Each toggle stores "vibEnable" through the shared editor, saves it
 * by apply or commit depending on useApply, and then copies the value into the in-memory vibration
 * flag.
 */
package harry.malayalamkeypad.appearance;

import android.widget.CompoundButton;

import harry.malayalamkeypad.malayalamkeyboard.KeyboardSettingActivityGreen;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class VibrationListener implements CompoundButton.OnCheckedChangeListener 
{
	final GeneralTabFragment owner;
	VibrationListener(GeneralTabFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) 
	{
		KeyboardSettingActivityGreen.prefsEditor.putBoolean("vibEnable", isChecked);
		if(AppSettings.useApply)
			KeyboardSettingActivityGreen.prefsEditor.apply();
		else KeyboardSettingActivityGreen.prefsEditor.commit();
		AppSettings.vibEnabled = isChecked;
	}
	
}
