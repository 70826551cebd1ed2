/*
 * Opens the emoji style selection dialog of the given DisplayTabFragment whenever the view this
 * listener is attached to is clicked.
 */
package harry.malayalamkeypad.appearance;

import android.view.View;

class ChangeEmojiListener implements android.view.View.OnClickListener {

    final DisplayTabFragment fragment;

    ChangeEmojiListener(DisplayTabFragment displaytabfragment)
    {
        fragment = displaytabfragment;
    		
    }

    public void onClick(View view)
    {
        fragment.showEmojiDialog();
    }
}
