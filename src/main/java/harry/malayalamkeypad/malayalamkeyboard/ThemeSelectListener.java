package harry.malayalamkeypad.malayalamkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Handles a tap on one theme in the chooser dialog and stores that theme's index as the keypad
 * theme.
 */
class ThemeSelectListener implements DialogInterface.OnClickListener {
    final ApplyKeypadTheme theme;
    private final int themeNo;

    ThemeSelectListener(ApplyKeypadTheme applyKeypadTheme, int themeNo) {
        this.theme = applyKeypadTheme;
        this.themeNo = themeNo;
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(DialogInterface dialog, int which) {
        // The index is saved under "theme_no" before either exit path, so both paths see the new
        // theme.
        this.theme.prefsEditor.putInt("theme_no", this.themeNo);
        // apply() writes in the background, and commit() writes synchronously; the result is the
        // same.
        if (AppSettings.useNewApi) {
            this.theme.prefsEditor.apply();
        } else {
            this.theme.prefsEditor.commit();
        }
        // When opened from the keypad, the chooser hands off to StartingActivity instead of
        // returning a result.
        if (this.theme.fromKeypad) {
            this.theme.finish();
            this.theme.startActivity(new Intent(this.theme.getApplicationContext(), StartingActivity.class));
            return;
        }
        Intent i = new Intent();
        i.putExtra("selected", this.themeNo);
        // The caller reads the chosen index from the "selected" extra.
        this.theme.setResult(Activity.RESULT_OK, i);
        this.theme.onBackPressed();
    }
}
