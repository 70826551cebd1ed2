/*
 * Turns the landscape height bar into a stored keyboard height when the user releases it.
 * DisplayTabFragment.heightLevel maps the progress to a level, and that level picks a dp offset
 * from the fragment's landscape base height. Both the resulting pixel height and the raw progress
 * are then saved to AppSettings and committed at once.
 */
package harry.malayalamkeypad.appearance;

import android.widget.SeekBar;

import harry.malayalamkeypad.malayalamkeyboard.KeyboardSettingActivityGreen;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class LandHeightListener implements SeekBar.OnSeekBarChangeListener {

    final DisplayTabFragment fragment;

    LandHeightListener(DisplayTabFragment displaytabfragment)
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
        // Reads the same bar this listener is attached to, through the fragment field.
        int progress = fragment.landHeightBar.getProgress();
        // Level 0 is the base minus 20 dp, 1 the base minus 10 dp, 2 the base, 3 the base plus 20
        // dp and 4 the base plus 40 dp. For example, with a 540 px base and dpToPx turning 40 dp
        // into 80 px, progress 90 stores 620 px.
        switch(fragment.heightLevel(progress))
        {
        default:
            AppSettings.keyboardHeightLand = fragment.keyboardHeightadjustLand;
            break;

        case 1: // '\001'
            AppSettings.keyboardHeightLand = fragment.keyboardHeightadjustLand - AppSettings.dpToPx(fragment.getActivity().getApplicationContext(), 10F);
            break;

        case 0: // '\0'
            int btnPadding = 1 * AppSettings.dipToPixels(fragment.getActivity().getApplicationContext(), 20);
            AppSettings.keyboardHeightLand = fragment.keyboardHeightadjustLand - AppSettings.dpToPx(fragment.getActivity().getApplicationContext(), 20F);
            break;

        case 4: // '\004'
            AppSettings.keyboardHeightLand = fragment.keyboardHeightadjustLand + AppSettings.dpToPx(fragment.getActivity().getApplicationContext(), 40F);
            break;

        case 3: // '\003'
            AppSettings.keyboardHeightLand = fragment.keyboardHeightadjustLand + AppSettings.dpToPx(fragment.getActivity().getApplicationContext(), 20F);
            break;

        case 2: // '\002'
            AppSettings.keyboardHeightLand = fragment.keyboardHeightadjustLand;
            break;
        }
        // Progress is stored with the height so that setupViews can restore the bar position.
        AppSettings.progressDefaultLand = progress;
        KeyboardSettingActivityGreen.editor.putInt("keyboardHeightLand", AppSettings.keyboardHeightLand);
        KeyboardSettingActivityGreen.editor.putInt("progressDefaultLand", progress);
        KeyboardSettingActivityGreen.editor.commit();
    }
}
