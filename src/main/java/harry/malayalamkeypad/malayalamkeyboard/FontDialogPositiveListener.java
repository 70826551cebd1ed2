package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * Applies the positive choice through DefaultEmoticons, then closes the popup.
 */
class FontDialogPositiveListener implements View.OnClickListener {
    final FontActivity activity;

    FontDialogPositiveListener(FontActivity fontActivity) {
        this.activity = fontActivity;
    }

    @Override
    public void onClick(View view) {
        DefaultEmoticons.positiveChoice(this.activity.getApplicationContext());
        this.activity.popupWindow.dismiss();
    }
}
