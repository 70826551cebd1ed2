/*
 * Shows the recent emoticon list in a grid and adds each picked emoticon to it. The superclass
 * attaches an adapter over the given array to the same GridView. This constructor then attaches an
 * adapter backed by the RecentEmoticons instance, and that adapter is what the grid shows.
 */
package harry.malayalamkeypad.emoticon;

import android.content.Context;
import android.widget.GridView;

import harry.malayalamkeypad.malayalamkeyboard.R;

public class CustomEmoticonGridPanel extends EmoticonGridPanel implements EmoticonPickListener
{
    EmoticonGridAdapter adapter;
    private boolean customMode = false;

    public CustomEmoticonGridPanel(Context context, String[] emoticons, EmoticonPickListener listener, EmoticonPanelHost boardCallback, boolean cstm)
    {
        super(context, emoticons,listener,boardCallback,cstm);
        customMode = cstm;
        RecentEmoticons recents = RecentEmoticons.getInstance(view.getContext());
        adapter = new EmoticonGridAdapter(view.getContext(),recents);
        GridView layout = (GridView) view.findViewById(R.id.Emoti_GridView);
        layout.setAdapter(adapter);
        adapter.setSelectionListener(new CustomGridSelectionListener(this));
        if (adapter != null) {adapter.notifyDataSetChanged();}
    }

    @Override
    public void onEmoticonPicked(Context context, String emoticon)
    {
        // Records the emoticon, then notifyDataSetChanged makes the grid re-read its items.
        RecentEmoticons recents = RecentEmoticons.getInstance(context);
        recents.addEmoticon(emoticon);
        if(adapter!=null) {adapter.notifyDataSetChanged();}
    }
}
