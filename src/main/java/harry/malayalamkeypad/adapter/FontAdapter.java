/*
 * Lists font styles, drawing each name in its own typeface loaded from the assets by position, and
 * checks the row whose position equals AppSettings.currentFontStyle. Recycled rows keep a holder
 * as the tag. Each bind replaces the row's click and checkbox listeners, which store the new
 * choice and call notifyDataSetChanged so every row re-evaluates its check.
 */
package harry.malayalamkeypad.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import harry.malayalamkeypad.malayalamkeyboard.R;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Context context;
	ArrayList<String> fontNames;
	Typeface fontTypeface;
	private LayoutInflater inflater;

	public FontAdapter(Context context, ArrayList<String> names) {
		this.context = context;
		this.fontNames = names;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefsEditor = prefs.edit();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public String getFontName(int position) {
		return fontNames.get(position);
	}

	@Override
	public int getCount() {
		return fontNames.size();
	}

	@Override
	public Object getItem(int position) {
		return getFontName(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.font_item, null);
			FontViewHolder holder = new FontViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.textView1);
			// On first inflate this applies whatever typeface the previous bind left in the shared
			// field, which is null on the very first row; the bind below then sets the right one.
			holder.nameView.setTypeface(fontTypeface);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkBox1);
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.patti);
			convertView.setTag(holder);
		}
		FontViewHolder holder = (FontViewHolder) convertView.getTag();
		// Asset names are one-based: position 0 loads font/style1.ttf and position 2 loads
		// font/style3.ttf. A new Typeface is created on every bind.
		fontTypeface = Typeface.createFromAsset(context.getAssets(), "font/style"+(position+1)+".ttf");
		holder.nameView.setTypeface(fontTypeface);
		holder.nameView.setText(fontNames.get(position));

		// Setting the check on every bind stops a recycled row from showing another position's
		// state.
		if (AppSettings.currentFontStyle == position) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}

		holder.checkBox.setOnClickListener(new FontStyleClickListener(this,
				position));

		convertView.setOnClickListener(new FontItemClickListener(this, holder,
				position));

		holder.container.setBackgroundColor(Color.parseColor("#FFFFFF"));

		return convertView;
	}

}
