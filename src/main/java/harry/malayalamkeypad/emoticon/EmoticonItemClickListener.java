/*
 * Turns a tap on one grid cell into a selection of that cell's emoticon.
 */
package harry.malayalamkeypad.emoticon;

import android.view.View;

class EmoticonItemClickListener implements View.OnClickListener
{
    final EmoticonGridAdapter adapter;
    private final int position;

    EmoticonItemClickListener(EmoticonGridAdapter adapter,int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // The listener is read at click time, so it must be set by then. One set after the cell
        // was built still receives the emoticon.
        adapter.listener.onEmoticonSelected(adapter.getEmoticon(position));
    }
}
