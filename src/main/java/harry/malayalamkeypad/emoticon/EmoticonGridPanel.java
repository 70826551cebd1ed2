/*
 * Builds one page of the emoticon picker. It inflates the grid layout, wraps an emoticon array in
 * an EmoticonGridAdapter, and routes taps to GridSelectionListener, which reads this panel's
 * panelHost and listener fields.
 */
package harry.malayalamkeypad.emoticon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import harry.malayalamkeypad.malayalamkeyboard.R;

import java.util.ArrayList;
import java.util.Arrays;

public class EmoticonGridPanel
{
    public View view;
    EmoticonPanelHost panelHost;
    EmoticonPickListener listener;
    private boolean mFlag = false;
    private void setListener(EmoticonPickListener listener) {this.listener = listener;}
    String[] emoticons;

    public EmoticonGridPanel(Context context, String[] emoticons, EmoticonPickListener listener, EmoticonPanelHost panelHost, boolean cstm)
    {
        LayoutInflater inflater;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.panelHost = panelHost;
        view = inflater.inflate(R.layout.emoticon_grid, null);
        setListener(listener);
        GridView layout = (GridView) view.findViewById(R.id.Emoti_GridView);
        // A null array falls back to DefaultEmoticons, so callers can pass null to get that set.
        if(emoticons == null) {this.emoticons = DefaultEmoticons.emoticons;}
        else{this.emoticons = emoticons;}
        // The copy gives the adapter its own resizable list, separate from the source array.
        ArrayList<String> emotiArray = new ArrayList<String>(Arrays.asList(this.emoticons));
        EmoticonGridAdapter adapter = new EmoticonGridAdapter(view.getContext(), emotiArray);
        adapter.setSelectionListener(new GridSelectionListener(this));
        layout.setAdapter(adapter);
    }
}
