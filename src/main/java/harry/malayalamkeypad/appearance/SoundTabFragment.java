/*
 * Builds the sound settings tab. It inflates the layout, sets the sound checkbox and a 0 to 100
 * level slider from the in-memory settings, attaches listeners that save changes, and applies the
 * book font to one label.
 */
package harry.malayalamkeypad.appearance;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import harry.malayalamkeypad.malayalamkeyboard.AppSettings;
import harry.malayalamkeypad.malayalamkeyboard.R;

public class SoundTabFragment extends android.support.v4.app.Fragment 
{
	CheckBox soundCheckBox;
	/**
	 * SoundLevelListener reads this field when a drag ends; initViews assigns it.
	 */
	SeekBar soundLevelBar;
	private void applyFonts(View rootView)
	{
	    Typeface.createFromAsset(getActivity().getAssets(),"heavy.otf");
	    Typeface simpleFont = Typeface.createFromAsset(getActivity().getAssets(),"book.otf");
	   
	    // Find TextView control
	    ((TextView)rootView.findViewById(R.id.simpletext13)).setTypeface(simpleFont);
	}
	
	private void initViews(View rootView)
	{
		soundCheckBox=(CheckBox)rootView.findViewById(R.id.checkBox4);
		if(AppSettings.soundEnabled)
			soundCheckBox.setChecked(true);
		else soundCheckBox.setChecked(false);
		// The listener is attached after setChecked, so restoring the saved state stores nothing.
		soundCheckBox.setOnCheckedChangeListener(new SoundEnableListener(this));
		
		soundLevelBar=(SeekBar)rootView.findViewById(R.id.seekBar1);
		// A max of 100 matches the divisor in SoundLevelListener, so a full slider gives a level
		// of 1.0.
		soundLevelBar.setMax(100);
		soundLevelBar.setProgress(AppSettings.soundProgress);
		soundLevelBar.setOnSeekBarChangeListener(new SoundLevelListener(this));
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		
		View rootView = inflater.inflate(R.layout.sound_tab_green, container, false);
		
		initViews(rootView);
		
		applyFonts(rootView);
		
		return rootView;
	}
}
