/*
 * Adds the input text as a custom emoticon on click, saves the whole list as JSON, rebuilds the
 * list view, and reloads the AppSettings and SharedEmoticons copies.
 */
package harry.malayalamkeypad.emoticon;

import android.view.View;

import com.google.gson.Gson;

import harry.malayalamkeypad.malayalamkeyboard.R;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class AddEmoticonListener implements View.OnClickListener
    {
        final CustomEmotisActivity activity;
        AddEmoticonListener(CustomEmotisActivity activity){this.activity = activity;}
        @Override
        public void onClick(View view)
        {
            // Skips empty input and exact duplicates. For example, if the list already holds
            // "(^.^)", typing "(^.^)" again does nothing.
            if(!activity.customEmoticons.contains(activity.emoticonInput.getText().toString()) && activity.emoticonInput.length() > 0 )
            {
                activity.customEmoticons.add(activity.emoticonInput.getText().toString());
                Gson gson  = new Gson();
                String json = gson.toJson(activity.customEmoticons);
                activity.prefsEditor.putString("alemoti", json);
                activity.prefsEditor.commit();
                activity.adapter = new CustomEmoticonAdapter(activity.getApplicationContext(), activity.customEmoticons);
                activity.emoticonView.setAdapter(activity.adapter);
                AppSettings.loadCustomEmoticons(activity.getApplicationContext());
                SharedEmoticons.emoticons = AppSettings.customEmoticons;
                // The new adapter starts with selection off, so delete mode and the button image
                // are reset to match it.
                activity.deleteMode = false;
                activity.deleteButton.setBackgroundResource(R.drawable.delete);
            }
        }
    }
