/*
 * Switches the keypad between its two dictionary languages when tapped. It closes key popups,
 * hides the search, emoji, sticker, GIF and font panels, and flips AppSettings.dictionaryMode and
 * languageIndex together between 0 and 1. It then reloads the keyboard and starts a
 * DictionaryLoadTask for the new mode, which rebuilds the shared word list.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.os.AsyncTask;
import android.view.View;

class DictionaryToggleListener implements View.OnClickListener {
    final HindiKeypad keypad;

    DictionaryToggleListener(HindiKeypad hindiKeypad) {
        this.keypad = hindiKeypad;
    }

    @Override
    public void onClick(View v) {
        if (this.keypad.keyboardView != null) {
            this.keypad.keyboardView.closePopups();
            this.keypad.keyboardView.refreshKeys();
        }
        this.keypad.searchPanel.setVisibility(View.GONE);
        this.keypad.emojiLayout.setVisibility(View.GONE);
        this.keypad.stickerLayout.setVisibility(View.GONE);
        this.keypad.gifLayout.setVisibility(View.GONE);
        this.keypad.fontPanel.setVisibility(View.GONE);
        // Mode 0 becomes 1, and any other value becomes 0, so after every click languageIndex
        // equals dictionaryMode.
        if (AppSettings.dictionaryMode == 0) {
            AppSettings.languageIndex = 1;
            AppSettings.dictionaryMode = 1;
        } else {
            AppSettings.languageIndex = 0;
            AppSettings.dictionaryMode = 0;
        }
        HindiKeypad.reloadKeyboard();
        DictionaryLoadTask dictionaryTask = new DictionaryLoadTask(this.keypad.getApplicationContext(), AppSettings.dictionaryMode);
        // When useNewApi is set, the thread-pool executor lets this load run in parallel with
        // other AsyncTasks; otherwise execute() uses the platform default executor.
        if (AppSettings.useNewApi) {
            dictionaryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            dictionaryTask.execute(new String[0]);
        }
    }
}
