/*
 * Mirrors the caps checkbox into storage and memory: each toggle writes the "capsEnable" flag
 * through the shared settings editor, then updates the in-memory caps flag that other code reads.
 */
package harry.malayalamkeypad.appearance;

import android.widget.CompoundButton;

import harry.malayalamkeypad.malayalamkeyboard.KeyboardSettingActivityGreen;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class CapsToggleAltListener implements CompoundButton.OnCheckedChangeListener 
{
	final GeneralTabFragment owner;
	CapsToggleAltListener(GeneralTabFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) 
	{
		KeyboardSettingActivityGreen.prefsEditor.putBoolean("capsEnable", isChecked);
		// apply() saves in the background and commit() saves before returning; the useApply flag
		// picks which one runs.
		if(AppSettings.useApply)
			KeyboardSettingActivityGreen.prefsEditor.apply();
		else KeyboardSettingActivityGreen.prefsEditor.commit();
		AppSettings.capsEnabled = isChecked;
	}

}
