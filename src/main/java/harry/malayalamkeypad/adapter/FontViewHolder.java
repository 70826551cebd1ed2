/*
 * Caches a font row's name text, checkbox and container, set once at inflate.
 */
package harry.malayalamkeypad.adapter;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FontViewHolder {
	protected TextView nameView;
	protected CheckBox checkBox;
	protected RelativeLayout container;
}
