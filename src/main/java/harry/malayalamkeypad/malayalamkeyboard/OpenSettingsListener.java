package harry.malayalamkeypad.malayalamkeyboard;

import android.content.Intent;
import android.view.View;

/**
 * Opens the keyboard settings screen from the keypad.
 */
class OpenSettingsListener implements View.OnClickListener {
    final HindiKeypad keypad;

    OpenSettingsListener(HindiKeypad hindiKeypad) {
        this.keypad = hindiKeypad;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(this.keypad.getApplicationContext(), KeyboardSettingActivityGreen.class);
            // 335577088 is NEW_TASK | CLEAR_TOP | CLEAR_TASK. It starts a fresh task from the
            // service context.
            intent.addFlags(335577088);
            intent.putExtra("backflg", true);
            this.keypad.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
