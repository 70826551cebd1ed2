/*
 * Holds the text view and delete icon of one inflated custom-emoticon row, stored as the row's
 * tag.
 */
package harry.malayalamkeypad.emoticon;

import android.widget.ImageView;
import android.widget.TextView;

class CustomEmoticonViewHolder
{
        final CustomEmoticonAdapter adapter;

        CustomEmoticonViewHolder(CustomEmoticonAdapter mAdapter) {adapter=mAdapter;}

        TextView textView;
        ImageView deleteIcon;
}
