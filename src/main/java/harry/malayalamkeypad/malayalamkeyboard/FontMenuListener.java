/*
 * Click handler that opens FontActivity's popup menu anchored to its previewButton, whichever view
 * was actually tapped.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

class FontMenuListener implements View.OnClickListener {
    final FontActivity activity;

    FontMenuListener(FontActivity fontActivity) {
        this.activity = fontActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showPopupMenu(this.activity.getApplicationContext(), this.activity.previewButton);
    }
}
