/*
 * Builds the general settings tab. It inflates the layout and sets four checkboxes from the
 * in-memory settings, then attaches to each checkbox a listener that saves changes and updates
 * those settings. Fonts from the app's assets are applied to five labels last. The checkboxes are
 * filled before their listeners are attached, so restoring the saved state triggers no writes.
 */
package harry.malayalamkeypad.appearance;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import harry.malayalamkeypad.malayalamkeyboard.AppSettings;
import harry.malayalamkeypad.malayalamkeyboard.R;

public class GeneralTabFragment extends android.support.v4.app.Fragment {
	/**
	 * The checkbox fields are assigned in initCheckBoxes and stay null until onCreateView has run.
	 */
	CheckBox capsCheckBox;
	CheckBox prevCheckBox;
	CheckBox vibCheckBox;
	CheckBox suggestionCheckBox;
	
	/**
	 * Loads both font files from assets on each call, but only the book face is applied to the
	 * labels.
	 */
	private void applyFonts(View rootView)
	{
	    Typeface.createFromAsset(getActivity().getAssets(),"heavy.otf");
	    Typeface simpleFont = Typeface.createFromAsset(getActivity().getAssets(),"book.otf");
	   
	    // Find TextView control
	    ((TextView)rootView.findViewById(R.id.simpletext3)).setTypeface(simpleFont);
	    ((TextView)rootView.findViewById(R.id.simpletext4)).setTypeface(simpleFont);
	    ((TextView)rootView.findViewById(R.id.simpletext5)).setTypeface(simpleFont);
	    ((TextView)rootView.findViewById(R.id.simpletext6)).setTypeface(simpleFont);
	    ((TextView)rootView.findViewById(R.id.simpletext7)).setTypeface(simpleFont);
	    
	}
	private void initCheckBoxes(View rootView)
	{
		capsCheckBox=(CheckBox)rootView.findViewById(R.id.checkBox1);
		prevCheckBox=(CheckBox)rootView.findViewById(R.id.checkBox2);
		vibCheckBox=(CheckBox)rootView.findViewById(R.id.checkBox3);
		suggestionCheckBox=(CheckBox)rootView.findViewById(R.id.checkBox5);
		if(AppSettings.vibEnabled)
			vibCheckBox.setChecked(true);
		else vibCheckBox.setChecked(false);
		
		if(AppSettings.prevEnabled)
			prevCheckBox.setChecked(true);
		else prevCheckBox.setChecked(false);
		
		if(AppSettings.capsEnabled)
			capsCheckBox.setChecked(true);
		else capsCheckBox.setChecked(false);
		
		if(AppSettings.suggestionEnabled)
			suggestionCheckBox.setChecked(true);
		else suggestionCheckBox.setChecked(false);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(
				R.layout.general_tab, container, false);
		
		initCheckBoxes(rootView);
		
		capsCheckBox.setOnCheckedChangeListener(new CapsToggleListener(this));
		vibCheckBox.setOnCheckedChangeListener(new VibrationListener(this));
		prevCheckBox.setOnCheckedChangeListener(new PrevEnableListener(this));
		// A checkbox keeps a single change listener, so this call replaces the CapsToggleListener
		// set above; both listeners store the same key and flag.
		capsCheckBox.setOnCheckedChangeListener(new CapsToggleAltListener(this));
		suggestionCheckBox.setOnCheckedChangeListener(new SuggestionListener(this));

		applyFonts(rootView);
		return rootView;
	}
}
