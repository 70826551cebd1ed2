/*
 * Sets AppSettings.mediaType to "gif" and toggles stickerLayout against the keyboard view of the
 * given HindiKeypad. The click first closes keyboard popups, clears keyboard state and resets
 * AppSettings.selectedIndex. A showing stickerLayout is hidden and the keyboard returns; otherwise
 * stickerLayout takes the keyboard's height and is shown alone.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;
import android.widget.RelativeLayout;

class GifToggleListener implements View.OnClickListener {
	final HindiKeypad panel;

	GifToggleListener(HindiKeypad panel) {
		this.panel = panel;
	}

	public void onClick(View v) {
		if (panel.keyboardView != null) {
			panel.keyboardView.closePopups();
			panel.keyboardView.clearState();
		}
		AppSettings.selectedIndex = 0;
		AppSettings.mediaType = "gif";
		if (panel.stickerLayout.getVisibility() == View.VISIBLE) {
			panel.keyboardView.setVisibility(View.VISIBLE);
			panel.emojiArtsLayout.setVisibility(View.GONE);
			panel.gifLayout.setVisibility(View.GONE);
			panel.stickerLayout.setVisibility(View.GONE);
			panel.emojiLayout.setVisibility(View.GONE);
			panel.emoticonLayout.setVisibility(View.GONE);
		} else {
			// The keyboard height is captured before the keyboard is set to GONE, so the shown
			// layout matches the keyboard's size.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, panel.keyboardView
							.getHeight());
			panel.stickerLayout.setLayoutParams(lp);
			panel.stickerLayout.setVisibility(View.VISIBLE);
			panel.gifLayout.setVisibility(View.GONE);
			panel.keyboardView.setVisibility(View.GONE);
			panel.emojiArtsLayout.setVisibility(View.GONE);
			panel.emojiLayout.setVisibility(View.GONE);
			panel.emoticonLayout.setVisibility(View.GONE);
		}
	}
}
