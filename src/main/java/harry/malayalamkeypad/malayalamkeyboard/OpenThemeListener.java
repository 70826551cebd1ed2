/*
 * Click handler that records an open panel in AppSettings and launches ApplyKeypadTheme with the
 * extra flgbool set to true.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.content.Intent;
import android.view.View;

class OpenThemeListener implements View.OnClickListener {
    final HindiKeypad keypad;

    OpenThemeListener(HindiKeypad hindiKeypad) {
        this.keypad = hindiKeypad;
    }

    @Override
    public void onClick(View v) {
        try {
            // panelOpen is set before the launch, so it stays true even when startActivity throws
            // and the exception is ignored.
            AppSettings.panelOpen = true;
            Intent intent = new Intent(this.keypad.getApplicationContext(), ApplyKeypadTheme.class);
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity
            // from an input method service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("flgbool", true);
            this.keypad.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
