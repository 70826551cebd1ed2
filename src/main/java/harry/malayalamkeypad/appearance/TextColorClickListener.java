/*
 * Opens the color picker for the key text color after seeding selectedColor from
 * AppSettings.textColor; passing true makes the OK handler save into the text color slot.
 */
package harry.malayalamkeypad.appearance;

import android.view.View;

import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class TextColorClickListener implements android.view.View.OnClickListener
{
	final ColorTabFragment fragment;

    TextColorClickListener(ColorTabFragment colortabfragment)
    {
        fragment = colortabfragment;
    		
    }

    public void onClick(View view)
    {
        fragment.selectedColor = AppSettings.textColor;
        fragment.showColorPicker(false, true);
    }
}
