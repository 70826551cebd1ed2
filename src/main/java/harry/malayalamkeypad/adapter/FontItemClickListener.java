/*
 * Row-level click that selects a font style only when the row's checkbox is not yet checked, so
 * tapping the current choice writes nothing.
 */
package harry.malayalamkeypad.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.View.OnClickListener;

import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class FontItemClickListener implements OnClickListener {
	private final int position;
	final FontAdapter adapter;
	private final FontViewHolder holder;

	FontItemClickListener(FontAdapter adapter, FontViewHolder holder,
			int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {

		if (!holder.checkBox.isChecked()) {

			holder.checkBox.setChecked(true);
			AppSettings.currentFontStyle = position;
			adapter.prefsEditor.putInt("CurrentFontStyle", AppSettings.currentFontStyle);
			// apply queues the write to disk and returns, while commit writes before returning;
			// AppSettings.supportsApply picks between them.
			if (AppSettings.supportsApply) {
				adapter.prefsEditor.apply();
			} else {
				adapter.prefsEditor.commit();
			}
			adapter.notifyDataSetChanged();

		}

	}

}
