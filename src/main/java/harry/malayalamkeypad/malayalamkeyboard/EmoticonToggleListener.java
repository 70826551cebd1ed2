/*
 * Toggles the emoticon layout in place of the keyboard view of the given HindiKeypad. Before
 * toggling, it closes keyboard popups, clears keyboard state and resets AppSettings.selectedIndex
 * to 0. A visible emoticon layout is hidden with the other media layouts and the keyboard returns;
 * otherwise the emoticon layout is shown and everything else is hidden.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;
import android.widget.RelativeLayout;

class EmoticonToggleListener implements View.OnClickListener {
	final HindiKeypad panel;

	EmoticonToggleListener(HindiKeypad panel) {
		this.panel = panel;

	}

	public void onClick(View v) {
		if (panel.keyboardView != null) {
			panel.keyboardView.closePopups();
			panel.keyboardView.clearState();
		}
		AppSettings.selectedIndex = 0;
		if (panel.emoticonLayout.getVisibility() == View.VISIBLE) {
			panel.keyboardView.setVisibility(View.VISIBLE);
			panel.emojiArtsLayout.setVisibility(View.GONE);
			panel.gifLayout.setVisibility(View.GONE);
			panel.emojiLayout.setVisibility(View.GONE);
			panel.stickerLayout.setVisibility(View.GONE);
			panel.emoticonLayout.setVisibility(View.GONE);
		} else {
			// Full width and the keyboard's current height, taken while the keyboard is still
			// visible, so the layout occupies exactly the keyboard's area.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, panel.keyboardView
							.getHeight());

			panel.emoticonLayout.setLayoutParams(lp);
			panel.emoticonLayout.setVisibility(View.VISIBLE);
			panel.gifLayout.setVisibility(View.GONE);
			panel.keyboardView.setVisibility(View.GONE);
			panel.emojiArtsLayout.setVisibility(View.GONE);
			panel.emojiLayout.setVisibility(View.GONE);
			panel.stickerLayout.setVisibility(View.GONE);
		}
	}
}
