/*
 * Checkbox click that always saves the row position as the font style, persists it, and rebinds
 * the list.
 */
package harry.malayalamkeypad.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.View.OnClickListener;

import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class FontStyleClickListener implements OnClickListener {
	final FontAdapter adapter;
	private final int position;

	FontStyleClickListener(FontAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {
		AppSettings.currentFontStyle = position;
		adapter.prefsEditor.putInt("CurrentFontStyle", AppSettings.currentFontStyle);
		if (AppSettings.supportsApply) {
			adapter.prefsEditor.apply();
		} else {
			adapter.prefsEditor.commit();
		}
		// The rebind resets every checkbox from currentFontStyle, so a tap that unticks the
		// current choice shows it ticked again.
		adapter.notifyDataSetChanged();
	}

}
