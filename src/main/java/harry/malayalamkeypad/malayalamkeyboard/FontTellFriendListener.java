package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * The popup's Tell your friend row: shares the app through DefaultEmoticons, then closes the popup.
 */
class FontTellFriendListener implements View.OnClickListener {
    final FontActivity activity;

    FontTellFriendListener(FontActivity fontActivity) {
        this.activity = fontActivity;
    }

    @Override
    public void onClick(View view) {
        DefaultEmoticons.negativeChoice(this.activity.getApplicationContext());
        this.activity.popupWindow.dismiss();
    }
}
