/*
 * Deletes one stored custom emoticon when its row's delete icon is clicked, then saves the shorter
 * list and reloads the AppSettings and SharedEmoticons copies.
 */
package harry.malayalamkeypad.emoticon;

import android.view.View;

import com.google.gson.Gson;

import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class CustomEmoticonRemoveListener implements View.OnClickListener
{
    private final int position;
    final CustomEmoticonAdapter adapter;

    CustomEmoticonRemoveListener(CustomEmoticonAdapter adapter,int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // The position was fixed when the row was built. notifyDataSetChanged rebuilds every row
        // with a fresh listener, so removing index 1 of three moves the old index 2 to 1.
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        Gson gson  = new Gson();
        String json = gson.toJson(adapter.items);
        // Writes under the adapter's "myprefs" file and the same key the add listener uses.
        adapter.prefsEditor.putString("alemoti", json);
        adapter.prefsEditor.commit();
        AppSettings.loadCustomEmoticons(adapter.context);
        SharedEmoticons.emoticons = AppSettings.customEmoticons;

    }

}
