/*
 * Switches the custom emoticon list between normal mode and delete mode on each click.
 * activity.deleteMode tracks the mode, enableSelection and disableSelection show or hide the row
 * delete icons, and the button image flips between the delete and ok drawables to match.
 */
package harry.malayalamkeypad.emoticon;

import android.view.View;

import harry.malayalamkeypad.malayalamkeyboard.R;

class ToggleSelectListener implements View.OnClickListener
    {
        final CustomEmotisActivity activity;
        ToggleSelectListener(CustomEmotisActivity activity){this.activity = activity;}
        @Override
        public void onClick(View v)
        {
            if (activity.adapter != null)
            {
                // With an empty list, deleteMode is left unchanged and only the button image
                // resets to delete.
                if (activity.adapter.getItemCount() > 0)
                {
                    if (activity.deleteMode == false)
                    {
                        activity.adapter.enableSelection();
                        activity.deleteMode = true;
                        activity.deleteButton.setBackgroundResource(R.drawable.ok);
                    }
                    else
                    {
                        activity.adapter.disableSelection();
                        activity.deleteMode = false;
                        activity.deleteButton.setBackgroundResource(R.drawable.delete);
                    }
                }
                else {activity.deleteButton.setBackgroundResource(R.drawable.delete);}
            }
        }
    }
