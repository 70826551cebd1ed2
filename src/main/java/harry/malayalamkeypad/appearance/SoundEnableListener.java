/*
 * Saves the sound checkbox. Each toggle stores "soundEnable" and commits it synchronously, without
 * checking the useApply flag that the other listeners check, and then updates the in-memory sound
 * flag.
 */
package harry.malayalamkeypad.appearance;

import android.widget.CompoundButton;

import harry.malayalamkeypad.malayalamkeyboard.KeyboardSettingActivityGreen;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class SoundEnableListener implements CompoundButton.OnCheckedChangeListener 
{
	final SoundTabFragment owner;
	SoundEnableListener(SoundTabFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) 
	{
		KeyboardSettingActivityGreen.prefsEditor.putBoolean("soundEnable", isChecked);
		KeyboardSettingActivityGreen.prefsEditor.commit();
		AppSettings.soundEnabled = isChecked;
	}
}
