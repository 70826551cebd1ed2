package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * The popup's Preview row: shows the keyboard picker through MenuActions, then closes it.
 */
class FontPreviewListener implements View.OnClickListener {
    final FontActivity activity;

    FontPreviewListener(FontActivity fontActivity) {
        this.activity = fontActivity;
    }

    @Override
    public void onClick(View view) {
        MenuActions.preview(this.activity.getApplicationContext());
        // Closed after the action, so the popup does not stay open over what the action starts.
        this.activity.popupWindow.dismiss();
    }
}
