/*
 * Turns a release on an emoji cell into an insert call on the keypad's shared instance, choosing
 * the page method from the adapter's key mode.
 */
package harry.malayalamkeypad.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import harry.malayalamkeypad.malayalamkeyboard.HindiKeypad;

class EmojiTouchListener implements OnTouchListener {
	final EmojiAdapter adapter;
	private final int position;

	EmojiTouchListener(EmojiAdapter adapter, int position) {
		this.adapter = adapter;

		this.position = position;
	}

	/**
	 * Returns true for every event so the cell consumes the whole gesture. Only ACTION_UP inserts,
	 * and a key mode outside 0 to 4 inserts nothing.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Hand the tapped emoji to the keypad page matching the adapter's mode
			if (adapter.keyMode == 0) {
				HindiKeypad.instance.insertFirstPageEmoji(position);
			} else if (adapter.keyMode == 1) {
				HindiKeypad.instance.insertSecondPageEmoji(position);

			} else if (adapter.keyMode == 2) {
				HindiKeypad.instance.insertThirdPageEmoji(position);
			} else if (adapter.keyMode == 3) {
				HindiKeypad.instance.insertFourthPageEmoji(position);
			} else if (adapter.keyMode == 4) {
				HindiKeypad.instance.insertFifthPageEmoji(position);
			}
		} else if (event.getAction() == MotionEvent.ACTION_DOWN) {

		}
		return true;
	}
}
