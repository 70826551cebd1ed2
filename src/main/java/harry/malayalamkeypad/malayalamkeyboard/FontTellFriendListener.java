package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * The popup's Tell your friend row: shares the app through MenuActions, then closes the popup.
 */
class FontTellFriendListener implements View.OnClickListener {
    final FontActivity activity;

    FontTellFriendListener(FontActivity fontActivity) {
        this.activity = fontActivity;
    }

    @Override
    public void onClick(View view) {
        MenuActions.tellFriend(this.activity.getApplicationContext());
        // Closed after the action, so the popup does not stay open over the share screen.
        this.activity.popupWindow.dismiss();
    }
}
