package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * Back arrow in FontActivity; acts like the system back key.
 */
class BackClickListener2 implements View.OnClickListener {
    final FontActivity activity;

    BackClickListener2(FontActivity fontActivity) {
        this.activity = fontActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
