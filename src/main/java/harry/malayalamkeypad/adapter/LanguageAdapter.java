package harry.malayalamkeypad.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import harry.malayalamkeypad.malayalamkeyboard.HindiKeyboardView;
import harry.malayalamkeypad.malayalamkeyboard.R;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

import java.util.ArrayList;

/**
 * Lists language names in a fixed rob.ttf typeface, marking the one equal to
 * AppSettings.currentLanguage in blue and at a larger size. The constructor opens the shared
 * preferences and an editor alongside the keyboard view. Each bind attaches a new touch listener
 * holding the adapter, the position and the row holder.
 */
public class LanguageAdapter extends BaseAdapter {
	Context context;
	ArrayList<String> languages;
	HindiKeyboardView keyboardView;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	private LayoutInflater inflater;
	Typeface typeface;

	public LanguageAdapter(Context context,
			ArrayList<String> names, HindiKeyboardView keyboardView) {
		this.context = context;
		this.languages = names;
		this.keyboardView = keyboardView;
		// Loaded once per adapter from the assets and reused for every row.
		typeface = Typeface.createFromAsset(this.context.getAssets(),
				"rob.ttf");
		// Shares prefs under AppSettings.prefsName.
		prefs = this.context.getSharedPreferences(AppSettings.prefsName, Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public String getLanguage(int position) {
		return languages.get(position);
	}

	@Override
	public int getCount() {
		return languages.size();
	}

	@Override
	public Object getItem(int position) {
		return getLanguage(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.keyboard_lang_item, null);
			LanguageViewHolder holder = new LanguageViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.LangName);
			convertView.setTag(holder);
		}
		LanguageViewHolder holder = (LanguageViewHolder) convertView.getTag();
		// Text, face, colour and size are all reset on each bind, since a recycled view carries
		// the last row's values.
		holder.nameView.setText(languages.get(position));
		holder.nameView.setTypeface(typeface);
		// The match is by exact string equality between the saved language and the list entry.
		if (AppSettings.currentLanguage.equals(languages.get(position))) {
			holder.nameView.setTextColor(Color.BLUE);
			holder.nameView.setTextSize(AppSettings.scaleTextSize(context, context.getResources().getDimension(R.dimen.popup_text_size)));
		} else {
			holder.nameView.setTextColor(Color.BLACK);
			// Other rows use the popup dimension less 2, subtracted before scaling; a 20 px
			// dimension gives 18 here against 20 for the current row.
			holder.nameView.setTextSize(AppSettings.scaleTextSize(context, context.getResources().getDimension(R.dimen.popup_text_size)-2));
		}

		convertView.setOnTouchListener(new LanguageTouchListener(this, position, holder));

		return convertView;
	}

}
