package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * Applies the neutral choice through DefaultEmoticons, then closes the popup.
 */
class FontDialogNeutralListener implements View.OnClickListener {
    final FontActivity activity;

    FontDialogNeutralListener(FontActivity fontActivity) {
        this.activity = fontActivity;
    }

    @Override
    public void onClick(View view) {
        DefaultEmoticons.neutralChoice(this.activity.getApplicationContext());
        this.activity.popupWindow.dismiss();
    }
}
