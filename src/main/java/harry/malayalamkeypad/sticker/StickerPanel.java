package harry.malayalamkeypad.sticker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import harry.malayalamkeypad.malayalamkeyboard.AppSettings;
import harry.malayalamkeypad.malayalamkeyboard.HindiKeypad;
import harry.malayalamkeypad.malayalamkeyboard.OnlineStickerActivity;
import harry.malayalamkeypad.malayalamkeyboard.R;
import harry.malayalamkeypad.malayalamkeyboard.StickerMapTypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The sticker and GIF panel (layout panels_stickers) for the type mediaType() names: a tab for each
 * installed pack, by name, with its thumbnail (the list "stkthumb" or "gifthumb"), and a grid of the
 * images of the pack AppSettings.stickerCategory chooses (the list "stk" or "gif"). The sticker and
 * GIF toggles show one container with either type, so the panel lists anew whenever it comes into
 * view. A tap sends the image to the app being typed in; the store button opens the online store
 * for the type.
 */
public class StickerPanel implements View.OnClickListener, AdapterView.OnItemClickListener {
    final Context context;
    final LinearLayout view;
    final ViewGroup tabs;
    final GridView grid;
    final View storeButton;
    String[] items = new String[0];

    public StickerPanel(Context context, View layout, InputConnection inputConnection) {
        this.context = context;
        AppSettings.initImageLoader(context);
        // Overriding onVisibilityChanged reloads the packs on every show. The same container
        // alternates between stickers and GIFs, and a download can add packs while the panel is
        // hidden.
        view = new LinearLayout(context) {
            @Override
            protected void onVisibilityChanged(View changedView, int visibility) {
                super.onVisibilityChanged(changedView, visibility);
                // GONE and INVISIBLE keep the old tabs; only becoming VISIBLE rebuilds them.
                if (visibility == VISIBLE)
                    showPacks();
            }
        };
        view.setOrientation(LinearLayout.VERTICAL);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater.from(context).inflate(R.layout.panels_stickers, view);
        tabs = (ViewGroup) view.findViewById(R.id.sticker_tabs);
        grid = (GridView) view.findViewById(R.id.sticker_grid);
        storeButton = view.findViewById(R.id.sticker_store);
    }

    // "sticker" or "gif".
    protected String mediaType() {
        return AppSettings.mediaType;
    }

    /**
     * A missing or empty preference parses to null. An empty map is returned in its place, so
     * callers never check for null.
     */
    HashMap<String, String[]> readList(String key) {
        HashMap<String, String[]> list = new Gson().fromJson(context.getSharedPreferences(AppSettings.prefsName,
                Context.MODE_PRIVATE).getString(key, ""), new StickerMapTypeToken().getType());
        return list == null ? new HashMap<String, String[]>() : list;
    }

    void showPacks() {
        boolean gif = mediaType().equals("gif");
        // The TreeMap puts the tabs in name order. AppSettings.stickerCategory is an index into
        // this order, so the same index finds the same pack until a pack is added or removed.
        TreeMap<String, String[]> thumbs = new TreeMap<String, String[]>(readList(gif ? "gifthumb" : "stkthumb"));
        HashMap<String, String[]> packs = readList(gif ? "gif" : "stk");
        // The GIF toggle keeps the category the stickers had: past the last pack, the first.
        int selected = AppSettings.stickerCategory < thumbs.size() ? AppSettings.stickerCategory : 0;
        tabs.removeAllViews();
        // This is cleared first, so if the selected tab's name has no entry in packs the grid
        // shows nothing instead of the previous pack.
        items = new String[0];
        for (Map.Entry<String, String[]> pack : thumbs.entrySet()) {
            ImageView tab = (ImageView) LayoutInflater.from(context).inflate(R.layout.panels_sticker_tab, tabs, false);
            // Each thumbnail entry must hold at least one path; the first path is the tab's
            // picture.
            ImageLoader.getInstance().displayImage("file://" + pack.getValue()[0], tab);
            tab.setContentDescription(pack.getKey());
            // Before addView the child count equals this tab's index. For example, the third tab
            // sees a count of 2.
            tab.setSelected(tabs.getChildCount() == selected);
            tab.setOnClickListener(this);
            if (tab.isSelected() && packs.containsKey(pack.getKey()))
                items = packs.get(pack.getKey());
            tabs.addView(tab);
        }
        // Resource id 0 is never inflated because getView is overridden below.
        grid.setAdapter(new ArrayAdapter<String>(context, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused, and only its image is replaced.
                ImageView cell = convertView != null ? (ImageView) convertView : (ImageView) LayoutInflater
                        .from(context).inflate(R.layout.panels_sticker_item, parent, false);
                ImageLoader.getInstance().displayImage("file://" + getItem(position), cell);
                return cell;
            }
        });
    }

    /**
     * These listeners are kept apart from the constructor. Tab listeners are attached afresh in
     * showPacks, since the tabs are rebuilt there.
     */
    public void addListeners() {
        storeButton.setOnClickListener(this);
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Apart from the store button, this listener is only set on tabs.
        if (v == storeButton) {
            // The store opens on the type the panel is showing at that moment.
            AppSettings.storeType = mediaType();
            // The context here is not an Activity, so starting an activity from it requires
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(new Intent(context, OnlineStickerActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            // The tab's index is its position in name order, which matches the order showPacks
            // uses.
            AppSettings.stickerCategory = tabs.indexOfChild(v);
            showPacks();
        }
    }

    /**
     * Sends the image to the editor's app, as a share of an image file; an app that takes no images
     * gets a word instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View cell, int position, long id) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(mediaType().equals("gif") ? "image/gif" : "image/png");
        // position indexes items, the array the current grid adapter was built from.
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(items[position])));
        // Limits the share to the app that owns the field being edited.
        send.setPackage(HindiKeypad.instance.getCurrentInputEditorInfo().packageName);
        send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without this check startActivity would throw ActivityNotFoundException when the app
        // takes no share of this type.
        if (send.resolveActivity(context.getPackageManager()) != null)
            context.startActivity(send);
        else
            Toast.makeText(context, R.string.panels_no_images, Toast.LENGTH_SHORT).show();
    }

    public View getView() {
        return view;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
