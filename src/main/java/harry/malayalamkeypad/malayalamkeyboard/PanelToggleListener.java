/*
 * Toggles the search panel against the keyboard. Opening sizes the panel to the keyboard's current
 * height, sets panelOpen and searchPanelMode, and hides the keyboard and the other panels. If the
 * toolbar was hidden, opening also brings it back and empties the suggestion strip. Closing calls
 * restoreKeyboard and hides every panel. Each click inverts keypad.searchMode whichever branch
 * ran, so searchMode matches the panel only while both started in step.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import java.util.ArrayList;

class PanelToggleListener implements View.OnClickListener {
    final HindiKeypad keypad;

    PanelToggleListener(HindiKeypad hindiKeypad) {
        this.keypad = hindiKeypad;
    }

    @Override
    public void onClick(View v) {
        RelativeLayout.LayoutParams searchPanelParams;
        boolean newSearchMode;
        if (this.keypad.keyboardView != null) {
            this.keypad.keyboardView.closePopups();
            this.keypad.keyboardView.refreshKeys();
        }
        if (this.keypad.searchPanel.getVisibility() == View.GONE) {
            // The panel takes the keyboard's pixel height, read before keyboardView is hidden
            // below, so swapping views keeps the input area the same size.
            searchPanelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.keypad.keyboardView.getHeight());
            this.keypad.searchPanel.setLayoutParams(searchPanelParams);
            this.keypad.searchPanel.setVisibility(View.VISIBLE);
            AppSettings.panelOpen = true;
            // A hidden toolbar is shown again. The suggestion strip is hidden and given a new
            // empty list and adapter, so old hints do not reappear when it next shows.
            if (this.keypad.toolbarLayout.getVisibility() == View.GONE) {
                this.keypad.toolbarLayout.setVisibility(View.VISIBLE);
                this.keypad.suggestionLayout.setVisibility(View.GONE);
                this.keypad.suggestions = null;
                this.keypad.suggestions = new ArrayList();
                this.keypad.suggestionList.setAdapter(new ArrayAdapter(this.keypad.getApplicationContext(), R.layout.hint_item_view, this.keypad.suggestions));
            }
            AppSettings.searchPanelMode = 1;
            this.keypad.keyboardView.setVisibility(View.GONE);
            this.keypad.emojiLayout.setVisibility(View.GONE);
            this.keypad.stickerLayout.setVisibility(View.GONE);
            this.keypad.gifLayout.setVisibility(View.GONE);
            this.keypad.fontPanel.setVisibility(View.GONE);
        } else {
            this.keypad.restoreKeyboard();
            this.keypad.searchPanel.setVisibility(View.GONE);
            this.keypad.emojiLayout.setVisibility(View.GONE);
            this.keypad.stickerLayout.setVisibility(View.GONE);
            this.keypad.gifLayout.setVisibility(View.GONE);
            this.keypad.fontPanel.setVisibility(View.GONE);
        }
        // The toggle happens after the branch above, on every click, whether the panel was opened
        // or closed.
        if (this.keypad.searchMode) {
            newSearchMode = false;
        } else {
            newSearchMode = true;
        }
        this.keypad.searchMode = newSearchMode;
    }
}
