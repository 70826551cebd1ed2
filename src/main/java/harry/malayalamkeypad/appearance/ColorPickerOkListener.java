/*
 * Handles the OK button of the color picker by copying the chosen color into the fragment and
 * asking it to save either the key text color or the preview text color.
 */
package harry.malayalamkeypad.appearance;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ColorPickerOkListener implements ColorPickerClickListener {

	/**
	 * True when the picker was opened for the key text color, false for the preview text color;
	 * passed unchanged to saveColor.
	 */
	private final boolean isTextColor;
	final ColorTabFragment fragment;

	ColorPickerOkListener(ColorTabFragment colortabfragment, boolean isTextColor) {
		fragment = colortabfragment;
		this.isTextColor = isTextColor;
	}

	public void onClick(DialogInterface dialoginterface, int selectedColor, Integer selectedColors[]) {

		// selectedColor must be assigned before saveColor runs, because saveColor formats that
		// field into the stored hex string.
		fragment.selectedColor = selectedColor;
		fragment.saveColor(isTextColor);
		if (selectedColors != null) {
			StringBuilder stringbuilder = null;
			Integer colorList[] = selectedColors;
			int j = colorList.length;
			for (int k = 0; k < j; k++) {
				Integer integer = colorList[k];
				if (integer != null) {
					if (stringbuilder == null)
						stringbuilder = new StringBuilder("Color List:");
					stringbuilder.append((new StringBuilder("\r\n#"))
							.append(Integer.toHexString(integer.intValue())
									.toUpperCase()).toString());
				}
			}

		}
	}

}
