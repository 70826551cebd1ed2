/*
 * Click handler that forwards a tap on its view to FontActivity.onBackPressed, so that view
 * behaves like the system back key.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

class FontBackClickListener implements View.OnClickListener {
    final FontActivity activity;

    FontBackClickListener(FontActivity fontActivity) {
        this.activity = fontActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
