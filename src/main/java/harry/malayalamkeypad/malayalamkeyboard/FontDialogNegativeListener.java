package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * Applies the negative choice through DefaultEmoticons, then closes the popup.
 */
class FontDialogNegativeListener implements View.OnClickListener {
    final FontActivity activity;

    FontDialogNegativeListener(FontActivity fontActivity) {
        this.activity = fontActivity;
    }

    @Override
    public void onClick(View view) {
        DefaultEmoticons.negativeChoice(this.activity.getApplicationContext());
        this.activity.popupWindow.dismiss();
    }
}
