/*
 * Empties the activity's input field on click and leaves the stored emoticon list and its adapter
 * unchanged.
 */
package harry.malayalamkeypad.emoticon;

import android.view.View;

class ClearTextListener implements View.OnClickListener
    {
        final CustomEmotisActivity activity;
        ClearTextListener(CustomEmotisActivity activity){this.activity = activity;}
        @Override
        public void onClick(View v)
        {
            activity.emoticonInput.setText("");
        }
    }
