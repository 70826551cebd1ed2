/*
 * Supplies an adapter view with emoji images whose names are generated rather than read from data:
 * the constructor builds names p1 to p98, and each bound row looks up a drawable of that name in
 * the app package. Rows are recycled through a view holder stored as the view's tag. Every bind
 * attaches a touch listener that carries the row position and the adapter's key mode.
 */
package harry.malayalamkeypad.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import harry.malayalamkeypad.malayalamkeyboard.R;

import java.util.ArrayList;

public class EmojiAdapter extends BaseAdapter {
	ArrayList<String> items;
	Context context;
	int keyMode;
	ImageView imageView;
	private LayoutInflater inflater;

	public EmojiAdapter(Context context, int keyModes) {
		items = new ArrayList<String>();
		
		// These bounds give 98 entries, so position 0 is p1 and position 97 is p98.
		for (int i = 1; i < 99; i++) {
			items.add("p" + i);
		}
		this.context = context;
		keyMode = keyModes;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	public int getDrawableId(String item, Class<?> clz) {
        // Yields 0 when no drawable of that name exists in the package.
        return context.getResources().getIdentifier(item, "drawable",
                        context.getPackageName());
	}	
	public String getEmoji(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getEmoji(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EmojiViewHolder holder;
		if (convertView == null) {
			holder = new EmojiViewHolder(this);
			convertView = inflater.inflate(R.layout.emoji_item, null);
			convertView.setTag(holder);
		} else {
			holder = (EmojiViewHolder) convertView.getTag();
		}

		imageView = (ImageView) convertView.findViewById(R.id.imageView1);
		holder.background = (RelativeLayout) convertView
				.findViewById(R.id.lybg);
		Log.d("position", "" + position);
        imageView.setBackgroundResource(getDrawableId(items.get(position), Drawable.class));
		convertView.setOnTouchListener(new EmojiTouchListener(this, position));
		return convertView;
	}

}
