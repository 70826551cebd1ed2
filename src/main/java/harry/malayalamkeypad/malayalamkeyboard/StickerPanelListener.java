/*
 * Toggles the sticker panel against the keyboard. Every click first closes key popups and resets
 * AppSettings.stickerCategory to 0 and mediaType to "sticker". If the sticker panel is showing,
 * the keyboard returns and all panels are hidden. Otherwise the sticker panel is sized to the
 * keyboard's height and shown, and the keyboard and other panels are hidden.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;
import android.widget.RelativeLayout;

class StickerPanelListener implements View.OnClickListener {
    final HindiKeypad keypad;

    StickerPanelListener(HindiKeypad hindiKeypad) {
        this.keypad = hindiKeypad;
    }

    @Override
    public void onClick(View v) {
        if (this.keypad.keyboardView != null) {
            this.keypad.keyboardView.closePopups();
            this.keypad.keyboardView.refreshKeys();
        }
        AppSettings.stickerCategory = 0;
        AppSettings.mediaType = "sticker";
        RelativeLayout.LayoutParams stickerPanelParams;
        if (this.keypad.stickerLayout.getVisibility() == View.VISIBLE) {
            this.keypad.keyboardView.setVisibility(View.VISIBLE);
            this.keypad.emojiLayout.setVisibility(View.GONE);
            this.keypad.stickerLayout.setVisibility(View.GONE);
            this.keypad.searchPanel.setVisibility(View.GONE);
            this.keypad.gifLayout.setVisibility(View.GONE);
            this.keypad.fontPanel.setVisibility(View.GONE);
            // Closing returns here without touching the sticker panel's size; it keeps the height
            // set when it was last opened.
            return;
        }
        // The keyboard's height is read before it is hidden, so the sticker panel fills the same
        // space.
        stickerPanelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.keypad.keyboardView.getHeight());
        this.keypad.stickerLayout.setLayoutParams(stickerPanelParams);
        this.keypad.stickerLayout.setVisibility(View.VISIBLE);
        this.keypad.keyboardView.setVisibility(View.GONE);
        this.keypad.emojiLayout.setVisibility(View.GONE);
        this.keypad.searchPanel.setVisibility(View.GONE);
        this.keypad.gifLayout.setVisibility(View.GONE);
        this.keypad.fontPanel.setVisibility(View.GONE);
    }
}
