/*
 * Negative-button handler for the color picker built in ColorTabFragment; pressing cancel runs
 * nothing, so no color is stored.
 */
package harry.malayalamkeypad.appearance;

import android.content.DialogInterface;

class ColorPickerCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final ColorTabFragment fragment;

	ColorPickerCancelListener(ColorTabFragment colortabfragment) {
	
		fragment = colortabfragment;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
	}
}
