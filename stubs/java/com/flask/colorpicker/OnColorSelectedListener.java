// Stand-in for the colour picker library's listener: told each colour picked on the wheel or typed.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
	void onColorSelected(int selectedColor);
}
