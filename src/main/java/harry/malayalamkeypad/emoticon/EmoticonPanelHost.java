package harry.malayalamkeypad.emoticon;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import harry.malayalamkeypad.malayalamkeyboard.R;

/**
 * The emoticon panel's view (layout panels_emoticons): category tabs (Recent, Happy, Kaomoji, Love,
 * Misc, Sad, Wink and the user's own, SharedEmoticons), the grid of the chosen category, a button
 * that opens CustomEmotisActivity, and the backspace (emotis_backspace) that PanelLoadTask wires.
 * A tap in a grid goes to selectListener and into the recents. A category's grid is built each
 * time its tab is chosen, so the user's own list shows as it is at that moment.
 */
public class EmoticonPanelHost implements View.OnClickListener {
    EmoticonSelectListener selectListener;
    PanelCallback panelCallback;
    View view;
    Context context;
    ViewGroup tabs;
    ViewGroup gridHolder;
    CustomEmoticonGridPanel recentPanel;

    public EmoticonPanelHost(View layout, Context context, boolean visible) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.panels_emoticons, (ViewGroup) layout, false);
        tabs = (ViewGroup) view.findViewById(R.id.emoticon_tabs);
        gridHolder = (ViewGroup) view.findViewById(R.id.emoticon_grid_holder);
        // A tab's position among emoticon_tabs' children is its category index. The tabs must keep
        // the order of categories in showCategory.
        for (int i = 0; i < tabs.getChildCount(); i++) {tabs.getChildAt(i).setOnClickListener(this);}
        view.findViewById(R.id.emoticon_custom).setOnClickListener(this);
        // This panel is built once and kept. Index 0 reuses its view, and every other grid hands
        // its taps to it.
        recentPanel = new CustomEmoticonGridPanel(context, null, null, this, true);
        // The recents first, once there are any.
        showCategory(RecentEmoticons.getInstance(context).isEmpty() ? 1 : 0);
        setVisible(visible);
    }

    // The tab at index and its grid; the grids of the fixed lists pass their taps on to the recents.
    void showCategory(int index) {
        // Index 0 is null because the recents come from recentPanel instead.
        String[][] categories = {null, HappyEmoticons.emoticons, KaomojiEmoticons.emoticons,
                LoveEmoticons.emoticons, MiscEmoticons.emoticons, SadEmoticons.emoticons,
                WinkEmoticons.emoticons, SharedEmoticons.emoticons};
        View grid = index == 0 ? recentPanel.view
                : new EmoticonGridPanel(context, categories[index], recentPanel, this, false).view;
        // Emptied first because a view can have only one parent, and the recents view is added
        // again each time tab 0 returns.
        gridHolder.removeAllViews();
        gridHolder.addView(grid);
        // Only the chosen tab is marked selected.
        for (int i = 0; i < tabs.getChildCount(); i++) {tabs.getChildAt(i).setSelected(i == index);}
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.emoticon_custom) {
            // From the keyboard's service, an activity starts in a task of its own.
            context.startActivity(new Intent(context, CustomEmotisActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            // Only the tabs and emoticon_custom are wired to this listener, so any other view here
            // is a tab.
            showCategory(tabs.indexOfChild(v));
        }
    }

    public View getView() {
        return view;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSelectListener(EmoticonSelectListener listener) {
        selectListener = listener;
    }

    public void setPanelCallback(PanelCallback callback) {
        panelCallback = callback;
    }
}
