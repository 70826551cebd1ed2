/*
 * Caches the single hint text view found at inflate.
 */
package harry.malayalamkeypad.adapter;

import android.widget.TextView;

class HintViewHolder {
	protected TextView hintView;
}
