/*
 * Turns the portrait height bar into a stored keyboard height when the user releases it. The level
 * of the bar chooses a dp offset from the fragment's portrait base height, and both height and
 * progress are saved to AppSettings and committed at once.
 */
package harry.malayalamkeypad.appearance;

import android.widget.SeekBar;

import harry.malayalamkeypad.malayalamkeyboard.KeyboardSettingActivityGreen;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class PortraitHeightListener implements SeekBar.OnSeekBarChangeListener {
    final DisplayTabFragment fragment;

    PortraitHeightListener(DisplayTabFragment displaytabfragment)
    {
        
        fragment = displaytabfragment;
    		
    }

    public void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
    }

    public void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public void onStopTrackingTouch(SeekBar seekbar)
    {
        int progress = fragment.portraitHeightBar.getProgress();
        // Level 0 is the base minus 20 dp, levels 1 and default keep the base, 2 adds 60 dp, 3
        // adds 110 dp and 4 adds 160 dp. For example, the starting progress of 25 is level 1 and
        // keeps a 640 px base unchanged.
        switch(fragment.heightLevel(progress))
        {
        default:
            AppSettings.keyboardHeight = fragment.keyboardHeightadjustPortrait;
            break;

        case 1: // '\001'
            AppSettings.keyboardHeight = fragment.keyboardHeightadjustPortrait;
            break;

        case 0: // '\0'
            AppSettings.keyboardHeight = fragment.keyboardHeightadjustPortrait - AppSettings.dpToPx(fragment.getActivity().getApplicationContext(), 20F);
            break;

        case 4: // '\004'
            AppSettings.keyboardHeight = fragment.keyboardHeightadjustPortrait + AppSettings.dpToPx(fragment.getActivity().getApplicationContext(), 160F);
            break;

        case 3: // '\003'
            AppSettings.keyboardHeight = fragment.keyboardHeightadjustPortrait + AppSettings.dpToPx(fragment.getActivity().getApplicationContext(), 110F);
            break;

        case 2: // '\002'
            AppSettings.keyboardHeight = fragment.keyboardHeightadjustPortrait + AppSettings.dpToPx(fragment.getActivity().getApplicationContext(), 60F);
            break;
        }
        // progressDefault is the value setupViews reads to put the bar back where it was left.
        AppSettings.progressDefault = progress;
        KeyboardSettingActivityGreen.editor.putInt("keyboardHeight", AppSettings.keyboardHeight);
        KeyboardSettingActivityGreen.editor.putInt("progressDefault", progress);
        KeyboardSettingActivityGreen.editor.commit();
    }
}
