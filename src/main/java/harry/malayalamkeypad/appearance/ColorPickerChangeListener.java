/*
 * Receives live color changes from the picker wheel and ignores them; in the shown code a color is
 * saved only when OK is pressed.
 */
package harry.malayalamkeypad.appearance;

import com.flask.colorpicker.OnColorSelectedListener;

class ColorPickerChangeListener implements OnColorSelectedListener {
	final ColorTabFragment fragment;

	ColorPickerChangeListener(ColorTabFragment colortabfragment) {
		fragment = colortabfragment;
	}

	public void onColorSelected(int i) {

	}
}
