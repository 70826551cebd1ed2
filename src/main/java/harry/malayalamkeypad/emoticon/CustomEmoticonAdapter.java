package harry.malayalamkeypad.emoticon;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import harry.malayalamkeypad.malayalamkeyboard.R;

import java.util.ArrayList;

/**
 * List adapter for the screen that edits custom emoticons. In selection mode each row shows a
 * delete icon that removes that entry and persists the list.
 */
public class CustomEmoticonAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    /**
     * Shared by reference with the caller's list. Removals made through the delete icon change the
     * caller's list too.
     */
    ArrayList<String> items;
    CustomEmoticonViewHolder currentHolder;

    /**
     * When true, rows show the delete icon. It starts false, so a new adapter shows no delete
     * icons.
     */
    boolean selectionMode = false;

    SharedPreferences myPrefs;
    SharedPreferences.Editor prefsEditor;


    /** -----------------------------------------------------
     *     Constructor        */

    public CustomEmoticonAdapter(Context c, ArrayList<String> aItems) {
        context = c;
        items = aItems;

        // create inflater here, so it only gets created one time
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // create shared prefs instance variable
        myPrefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // The remove listener writes through this editor. The "myprefs" file and the "alemoti" key
        // are the same ones the add path uses.
        prefsEditor = myPrefs.edit();
    }

    public String getEmoticon(int position) {
        return items.get(position);
    }

    /**
     * notifyDataSetChanged makes visible rows rebuild, so the icon visibility updates at once.
     */
    public void enableSelection() {
        selectionMode = true;
        notifyDataSetChanged();
    }

    public void disableSelection() {
        selectionMode = false;
        notifyDataSetChanged();
    }

    /**
     * Alias of getCount, used by the delete toggle to skip empty lists.
     */
    public int getItemCount() {
        return getCount();
    }

    /** -----------------------------------------------------
     *     @return the number of emoticons in the list */
     @Override
    public int getCount() {return items.size();}

    @Override
    public Object getItem(int position) {return getEmoticon(position);}

    @Override
    public long getItemId(int position) {return position;}


     /** ----------------------------------------------------
     *     Builds the row for one emoticon; a new row is inflated on every call
     *     @param position - The position of the item in the list
     *     @param convertView - A recycled View, not reused here
     *     @param parent - root of the  Item Layout
     *     @return View for one row in your list         */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = null;
        currentHolder = null;
        String theEmoti;

        // vi is always null here, so the else branch never runs and each call inflates a fresh
        // row.
        if (vi == null) {
            currentHolder = new CustomEmoticonViewHolder(this);

            // inflate the layout
            vi = inflater.inflate(R.layout.emoticustomadapter, null);

            currentHolder.textView = (TextView) vi.findViewById(R.id.tv);
            currentHolder.deleteIcon = (ImageView) vi.findViewById(R.id.ivdeltxt);

            vi.setTag(currentHolder);
        } else {
            currentHolder = (CustomEmoticonViewHolder) vi.getTag();
        }

        // set values on textViews
        theEmoti = getEmoticon(position);
        // Icon visibility must be set on every call because it follows the adapter-wide mode.
        if (selectionMode) {
            currentHolder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            currentHolder.deleteIcon.setVisibility(View.GONE);
        }
        currentHolder.textView.setText(theEmoti);

        // Attach the click event handler
        currentHolder.deleteIcon.setOnClickListener(new CustomEmoticonRemoveListener(this,position));

        return vi;
    }

}
