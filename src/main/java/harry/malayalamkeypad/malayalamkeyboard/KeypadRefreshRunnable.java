/*
 * Runnable that redraws the keypad's keys through keyboardView.refreshKeys; keyboardView must be
 * non-null when it runs.
 */
package harry.malayalamkeypad.malayalamkeyboard;

class KeypadRefreshRunnable implements Runnable {
    final HindiKeypad keypad;

    KeypadRefreshRunnable(HindiKeypad hindiKeypad) {
        this.keypad = hindiKeypad;
    }

    @Override
    public void run() {
        this.keypad.keyboardView.refreshKeys();
    }
}
