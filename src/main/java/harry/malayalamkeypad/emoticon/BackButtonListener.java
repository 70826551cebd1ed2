/*
 * Forwards a click to the activity's onBackPressed, so the button acts like the system back key.
 */
package harry.malayalamkeypad.emoticon;

import android.view.View;

class BackButtonListener implements View.OnClickListener
    {
        final CustomEmotisActivity activity;
        BackButtonListener(CustomEmotisActivity activity){this.activity = activity;}
        @Override
        public void onClick(View view){activity.onBackPressed();}
    }
