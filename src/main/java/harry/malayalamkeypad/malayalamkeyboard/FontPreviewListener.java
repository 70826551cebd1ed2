package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * The popup's Preview row: shows the keyboard picker through DefaultEmoticons, then closes it.
 */
class FontPreviewListener implements View.OnClickListener {
    final FontActivity activity;

    FontPreviewListener(FontActivity fontActivity) {
        this.activity = fontActivity;
    }

    @Override
    public void onClick(View view) {
        DefaultEmoticons.positiveChoice(this.activity.getApplicationContext());
        this.activity.popupWindow.dismiss();
    }
}
