/*
 * Saves the suggestion text size when the user releases the size bar; progress changes while
 * dragging are ignored.
 */
package harry.malayalamkeypad.appearance;

import android.widget.SeekBar;

import harry.malayalamkeypad.malayalamkeyboard.KeyboardSettingActivityGreen;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class TextSizeListener implements SeekBar.OnSeekBarChangeListener {

    final DisplayTabFragment fragment;

    TextSizeListener(DisplayTabFragment displaytabfragment)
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
        // The bar runs from 0 to 9, so the stored size falls between 10 and 19; for example,
        // progress 4 stores 14 under suggetiontextsize and commits it at once.
        int step = fragment.textSizeBar.getProgress() % 10;
        int textSize = AppSettings.suggestionTextSize = step + 10;
        KeyboardSettingActivityGreen.editor.putInt("suggetiontextsize", textSize);
        KeyboardSettingActivityGreen.editor.commit();
    }
}
