/*
 * Per-row holder keeping the adapter and the row's background layout.
 */
package harry.malayalamkeypad.adapter;

import android.widget.RelativeLayout;

class EmojiViewHolder {
	final EmojiAdapter adapter;
	RelativeLayout background;

	EmojiViewHolder(EmojiAdapter adapter) {
		this.adapter = adapter;
	}
}
