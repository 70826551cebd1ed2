/*
 * Caches the language name view found once at inflate.
 */
package harry.malayalamkeypad.adapter;

import android.widget.TextView;

class LanguageViewHolder {
	protected TextView nameView;
}
