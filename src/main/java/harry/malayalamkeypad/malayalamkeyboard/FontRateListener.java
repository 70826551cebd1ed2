package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * The popup's Rate Us row: opens the store page through DefaultEmoticons, then closes the popup.
 */
class FontRateListener implements View.OnClickListener {
    final FontActivity activity;

    FontRateListener(FontActivity fontActivity) {
        this.activity = fontActivity;
    }

    @Override
    public void onClick(View view) {
        DefaultEmoticons.neutralChoice(this.activity.getApplicationContext());
        this.activity.popupWindow.dismiss();
    }
}
