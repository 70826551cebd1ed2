/*
 * Toggles the emoji-art layout in place of the keyboard view of the given HindiKeypad. Each click
 * first closes the keyboard's popups, clears its state and resets AppSettings.selectedIndex to 0.
 * If emoji art is already showing, the keyboard comes back and all five media layouts are hidden;
 * otherwise emoji art is shown alone.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;
import android.widget.RelativeLayout;

class EmojiArtsToggleListener implements View.OnClickListener {
	final HindiKeypad panel;

	EmojiArtsToggleListener(HindiKeypad panel) {
		this.panel = panel;
	}

	public void onClick(View v) {
		if (panel.keyboardView != null) {
			panel.keyboardView.closePopups();
			panel.keyboardView.clearState();
		}
		AppSettings.selectedIndex = 0;
		if (panel.emojiArtsLayout.getVisibility() == View.VISIBLE) {
			panel.keyboardView.setVisibility(View.VISIBLE);
			panel.emojiArtsLayout.setVisibility(View.GONE);
			panel.emojiLayout.setVisibility(View.GONE);
			panel.gifLayout.setVisibility(View.GONE);
			panel.stickerLayout.setVisibility(View.GONE);
			panel.emoticonLayout.setVisibility(View.GONE);
		} else {
			// The height is read before the keyboard is hidden, so the layout fills the keyboard's
			// space; a 720 pixel keyboard gives a 720 pixel layout.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, panel.keyboardView
							.getHeight());
			panel.emojiArtsLayout.setLayoutParams(lp);
			panel.emojiArtsLayout.setVisibility(View.VISIBLE);
			panel.keyboardView.setVisibility(View.GONE);
			panel.emojiLayout.setVisibility(View.GONE);
			panel.gifLayout.setVisibility(View.GONE);
			panel.stickerLayout.setVisibility(View.GONE);
			panel.emoticonLayout.setVisibility(View.GONE);
		}
	}
}
