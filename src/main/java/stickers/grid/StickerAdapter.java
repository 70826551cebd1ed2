/*
 * Shows each sticker or GIF pack of the store as a grid cell with its preview image and a label
 * saying whether it is already downloaded. The constructor sets every item's downloaded flag from
 * a JSON list of pack names kept in the app's shared preferences. getView draws that flag, and
 * onItemDownloaded sets it for one pack and redraws.
 */
package stickers.grid;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import harry.malayalamkeypad.malayalamkeyboard.AppSettings;
import harry.malayalamkeypad.malayalamkeyboard.R;
import harry.malayalamkeypad.sticker.StickerItem;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The store's grid: one cell a pack, its preview and whether it is on the device. A pack named in
 * "stknm" or "gifnm" (after AppSettings.storeType) is already there.
 */
public class StickerAdapter extends BaseAdapter {
    /**
     * The caller's list, used as is: the constructor and onItemDownloaded write to its items'
     * downloaded flags.
     */
    ArrayList<StickerItem> items;
    Context context;

    public StickerAdapter(Context context, ArrayList<StickerItem> items) {
        this.context = context;
        this.items = items;
        // Runs before any getView call, which uses the ImageLoader singleton to fetch previews.
        AppSettings.initImageLoader(context);
        String json = context.getSharedPreferences(AppSettings.prefsName, Context.MODE_PRIVATE)
                .getString(AppSettings.storeType.equals("gif") ? "gifnm" : "stknm", "");
        // The stored value is a JSON array of pack names, such as ["animals","smileys"].
        String[] saved = new Gson().fromJson(json, String[].class);
        // When the parse gives null, each item keeps the downloaded flag it came with. Otherwise a
        // pack not in the list is set to false, even if it was true before.
        if (saved != null) {
            for (StickerItem item : items)
                item.downloaded = Arrays.asList(saved).contains(item.getName());
        }
    }

    /**
     * Needs a valid index into items. The notify call makes the grid draw the cell again, so its
     * label turns to "Downloaded".
     */
    public void onItemDownloaded(int position) {
        items.get(position).downloaded = true;
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The position is the id, so ids follow the list order and change if the list is reordered.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell still shows the last pack it held, so the label text and colour below
        // are set on every call, never only when downloaded.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.sticker_store_item, parent, false);
        StickerItem item = items.get(position);
        ImageLoader.getInstance().displayImage(item.imageUrl, (ImageView) cell.findViewById(R.id.store_preview));
        TextView state = (TextView) cell.findViewById(R.id.store_state);
        state.setText(item.downloaded ? "Downloaded" : "Download");
        state.setBackgroundColor(Color.parseColor(item.downloaded ? "#78909C" : "#00897B"));
        return cell;
    }
}
