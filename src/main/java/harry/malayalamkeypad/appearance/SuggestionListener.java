/*
 * Saves the suggestion checkbox. Each toggle stores "suggestionEnable" through the shared editor,
 * saves it by apply or commit depending on useApply, then updates the in-memory suggestion flag
 * that other code reads.
 */
package harry.malayalamkeypad.appearance;

import android.widget.CompoundButton;

import harry.malayalamkeypad.malayalamkeyboard.KeyboardSettingActivityGreen;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class SuggestionListener implements CompoundButton.OnCheckedChangeListener 
{
	final GeneralTabFragment owner;
	SuggestionListener(GeneralTabFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) 
	{
		KeyboardSettingActivityGreen.prefsEditor.putBoolean("suggestionEnable", isChecked);
		if(AppSettings.useApply)
			KeyboardSettingActivityGreen.prefsEditor.apply();
		else KeyboardSettingActivityGreen.prefsEditor.commit();
		AppSettings.suggestionEnabled = isChecked;
	}

}
