/*
 * Opens the color picker for the preview text color after seeding the fragment's selectedColor
 * from AppSettings.previewTextColor; passing false sends the result to the preview slot.
 */
package harry.malayalamkeypad.appearance;

import android.view.View;

import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class PreviewColorClickListener implements View.OnClickListener {

	final ColorTabFragment fragment;

	PreviewColorClickListener(ColorTabFragment colortabfragment) {
		fragment = colortabfragment;
	}

	public void onClick(View view) {
		fragment.selectedColor = AppSettings.previewTextColor;
		fragment.showColorPicker(false, false);
	}

}
