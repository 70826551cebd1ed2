/*
 * Persists the sound-level slider only when the user lifts their finger. The release handler reads
 * the slider of the owning tab, turns its 0 to 100 progress into a 0.0 to 1.0 level, and saves
 * both values.
 */
package harry.malayalamkeypad.appearance;

import android.widget.SeekBar;

import harry.malayalamkeypad.malayalamkeyboard.KeyboardSettingActivityGreen;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class SoundLevelListener implements SeekBar.OnSeekBarChangeListener 
{
	final SoundTabFragment owner;
	SoundLevelListener(SoundTabFragment owner)
	{
		this.owner = owner;
	}
	/**
	 * Left empty, so neither dragging nor setProgress calls save anything.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar,int progress,boolean fromUser)
	{	
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) 
	{
		
	}
	private void setSoundLevel()
	{
		// Progress 75 gives 0.75; casting both sides to float keeps the fraction.
		AppSettings.soundLevel=(float)AppSettings.soundProgress/(float)100;
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) 
	{
		AppSettings.soundProgress= owner.soundLevelBar.getProgress();
		setSoundLevel();
		KeyboardSettingActivityGreen.prefsEditor.putInt("progress",AppSettings.soundProgress);
		KeyboardSettingActivityGreen.prefsEditor.putFloat("soundLevel", AppSettings.soundLevel);
		if(AppSettings.useApply)
			KeyboardSettingActivityGreen.prefsEditor.apply();
		else KeyboardSettingActivityGreen.prefsEditor.commit();
	}
}
