package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Shows or hides the sticker panel in place of the keyboard, always starting at category 0.
 */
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
        // A second tap while the panel is visible brings the keyboard back and hides all panels.
        if (this.keypad.stickerLayout.getVisibility() == 0) {
            this.keypad.keyboardView.setVisibility(0);
            this.keypad.emojiLayout.setVisibility(8);
            this.keypad.stickerLayout.setVisibility(8);
            this.keypad.searchPanel.setVisibility(8);
            this.keypad.gifLayout.setVisibility(8);
            this.keypad.fontPanel.setVisibility(8);
            return;
        }
        // The sticker panel is sized to the keyboard's current height, so the keypad does not
        // change size.
        stickerPanelParams = new RelativeLayout.LayoutParams(-1, this.keypad.keyboardView.getHeight());
        this.keypad.stickerLayout.setLayoutParams(stickerPanelParams);
        this.keypad.stickerLayout.setVisibility(0);
        this.keypad.keyboardView.setVisibility(8);
        this.keypad.emojiLayout.setVisibility(8);
        this.keypad.searchPanel.setVisibility(8);
        this.keypad.gifLayout.setVisibility(8);
        this.keypad.fontPanel.setVisibility(8);
    }
}
