/*
 * Feeds a list of emoticon strings to a GridView, one text cell per entry, and reports taps to one
 * EmoticonSelectListener. getView gives each cell a click listener that holds the cell's position.
 * On click, that listener looks up the string at that position and passes it to the listener set
 * through setSelectionListener, which must be set before any cell is tapped.
 */
package harry.malayalamkeypad.emoticon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import harry.malayalamkeypad.malayalamkeyboard.R;

import java.util.ArrayList;

public class EmoticonGridAdapter extends BaseAdapter
{
    /**
     * Kept by reference, so changes the list's owner makes show up after notifyDataSetChanged.
     */
    ArrayList<String> items;
    LayoutInflater inflater;
    EmoticonSelectListener listener;
    Context context;

    public EmoticonGridAdapter(Context context, ArrayList<String> items)
    {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public String getEmoticon(int pos) {return  items.get(pos);}

    public void setSelectionListener(EmoticonSelectListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getCount() {return items.size();}

    @Override
    public Object getItem(int position) {return getEmoticon(position);}

    @Override
    public long getItemId(int position) {return  position;}

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // rows are not recycled; a new one is inflated on every call
        View row = null;
        EmoticonViewHolder holder = null;

        if(row == null)
        {
            holder = new EmoticonViewHolder(this);
            row = inflater.inflate(R.layout.emotiadapter,null);
            holder.textView = (TextView) row.findViewById(R.id.tv);
            row.setTag(holder);
        }
        else {holder = (EmoticonViewHolder)row.getTag();}
        String currentEmoticon = getEmoticon(position);
        holder.textView.setText(currentEmoticon);
        // The listener is on the whole cell, so a tap anywhere in it selects that emoticon.
        row.setOnClickListener(new EmoticonItemClickListener(this,position));
        return row;
    }
}
