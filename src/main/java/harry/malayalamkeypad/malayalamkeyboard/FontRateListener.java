package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * The popup's Rate Us row: opens the store page through MenuActions, then closes the popup.
 */
class FontRateListener implements View.OnClickListener {
    final FontActivity activity;

    FontRateListener(FontActivity fontActivity) {
        this.activity = fontActivity;
    }

    @Override
    public void onClick(View view) {
        MenuActions.rateUs(this.activity.getApplicationContext());
        // Closed after the action, so the popup does not stay open over the store page.
        this.activity.popupWindow.dismiss();
    }
}
