package stickers.grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import harry.malayalamkeypad.sticker.StickerItem;

import java.util.ArrayList;

// TODO: filled by the issue "Online sticker and GIF store, against a stand-in server"
public class StickerAdapter extends BaseAdapter {
    ArrayList<StickerItem> items;

    public StickerAdapter(Context context, ArrayList<StickerItem> items) {
        this.items = items;
    }

    public void onItemDownloaded(int position) {
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return new View(parent.getContext());
    }
}
