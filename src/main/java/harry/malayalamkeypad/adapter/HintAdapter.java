/*
 * Binds suggestion hints into rows, colouring each text by index into AppSettings.textColors. When
 * typefaceMode is 0, it uses a face loaded once at construction from the style in
 * currentFontStyle. The typeface file is fixed at construction, while mode and padding are read on
 * each bind, so a style change needs a new adapter for the face to follow.
 */
package harry.malayalamkeypad.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import harry.malayalamkeypad.malayalamkeyboard.R;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

import java.util.ArrayList;

public class HintAdapter extends BaseAdapter {

	Context context = null;
	ArrayList<String> hints;
	int colorIndex, columnWidth;
	private LayoutInflater inflater;
	private ArrayList<String> hintList = new ArrayList<String>();
	Typeface typeface;
	public HintAdapter( Context context, ArrayList<String> hints,
			int colorIndex, int width) {
		this.context = context;
		this.hints = hints;
		this.colorIndex = colorIndex;
		// Integer third of the given width; for example, 320 gives 106.
		this.columnWidth = width / 3;
		if (AppSettings.typefaceMode == 0) {
			// Skipped for other modes, leaving typeface null; rows then get Typeface.DEFAULT at
			// inflate.
			typeface = Typeface.createFromAsset(context.getAssets(),
					AppSettings.fontAssets[AppSettings.currentFontStyle]);
		}
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public String getHint(int position) {
		return hints.get(position);
	}

	@Override
	public int getCount() {
		return hints.size();
	}

	@Override
	public Object getItem(int position) {
		return getHint(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.hint_item_view, null);
			HintViewHolder holder = new HintViewHolder();
			holder.hintView = (TextView) convertView
					.findViewById(R.id.hint_item);
			// Text size and face are set at inflate; a recycled row gets its face back below.
			holder.hintView.setTextSize(AppSettings.suggestionTextSize);
			if (AppSettings.typefaceMode == 0) {
				holder.hintView.setTypeface(typeface);
			} else {
				holder.hintView.setTypeface(Typeface.DEFAULT);
			}
			convertView.setTag(holder);
		}
		HintViewHolder holder = (HintViewHolder) convertView.getTag();
		// Wraps the width to the text and fills the parent's height on every bind.
		holder.hintView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT));
		// Style 0 gets a top padding of 15 and any other style gets 5; the sides are 15 and the
		// bottom is 0.
		if (AppSettings.currentFontStyle == 0)
			holder.hintView.setPadding(15, 15, 15, 0);
		else
			holder.hintView.setPadding(15, 5, 15, 0);
		// The placeholder "Touch to add" always shows in the default face; a row reused for
		// another hint gets the custom face back.
		if (hints.get(position).equals("Touch to add")) {
			holder.hintView.setTypeface(Typeface.DEFAULT);
		} else if (AppSettings.typefaceMode == 0) {
			holder.hintView.setTypeface(typeface);
		}
		holder.hintView.setText(hints.get(position));
		// colorIndex must lie inside textColors, and the entry must be a string that parseColor
		// accepts.
		holder.hintView.setTextColor(Color
				.parseColor(AppSettings.textColors[colorIndex]));
		convertView.setBackgroundColor(Color.TRANSPARENT);
		return convertView;
	}
}
