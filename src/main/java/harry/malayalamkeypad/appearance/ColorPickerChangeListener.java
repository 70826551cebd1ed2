package harry.malayalamkeypad.appearance;

/**
 * Live color changes in the picker are ignored. Only OK saves.
 */
class ColorPickerChangeListener implements com.b.a.g {
	final ColorTabFragment fragment;

	ColorPickerChangeListener(ColorTabFragment colortabfragment) {
		fragment = colortabfragment;
	}

	public void a(int i) {

	}
}
