/*
 * Holds the text view of one grid cell, kept as the cell's tag.
 */
package harry.malayalamkeypad.emoticon;

import android.widget.TextView;

class EmoticonViewHolder
{
        final EmoticonGridAdapter adapter;

        EmoticonViewHolder(EmoticonGridAdapter mAdapter) {adapter=mAdapter;}

        TextView textView;
}
