/*
 * Saves the checkbox bound to prevEnabled. Each toggle stores "prevEnable" through the shared
 * editor, saves it by apply or commit depending on useApply, then updates the in-memory flag.
 */
package harry.malayalamkeypad.appearance;

import android.widget.CompoundButton;

import harry.malayalamkeypad.malayalamkeyboard.KeyboardSettingActivityGreen;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class PrevEnableListener implements CompoundButton.OnCheckedChangeListener 
{
	final GeneralTabFragment owner;
	PrevEnableListener(GeneralTabFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		KeyboardSettingActivityGreen.prefsEditor.putBoolean("prevEnable", isChecked);
		// apply() writes asynchronously, while commit() blocks until the write finishes.
		if(AppSettings.useApply)
			KeyboardSettingActivityGreen.prefsEditor.apply();
		else KeyboardSettingActivityGreen.prefsEditor.commit();
		AppSettings.prevEnabled = isChecked;
	}

}
