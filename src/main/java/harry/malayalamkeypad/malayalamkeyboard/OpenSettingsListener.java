/*
 * Click handler that opens KeyboardSettingActivityGreen from the keypad service, passing the extra
 * backflg set to true.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.content.Intent;
import android.view.View;

class OpenSettingsListener implements View.OnClickListener {
    final HindiKeypad keypad;

    OpenSettingsListener(HindiKeypad hindiKeypad) {
        this.keypad = hindiKeypad;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(this.keypad.getApplicationContext(), KeyboardSettingActivityGreen.class);
            // NEW_TASK | CLEAR_TOP | CLEAR_TASK starts a fresh task from the
            // service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("backflg", true);
            // Any exception from building or starting the intent is caught and ignored, so a
            // failed launch leaves the keypad as it was with no message.
            this.keypad.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
