// Stand-in for the supernova emoji library's keyboard panel: a grid of common emoji built in code
// that commits the tapped one through the InputConnection, with a backspace button (id emojis_backspace).
package hani.momanii.supernova_emoji_library.panel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EmojiKeyboardPanel {

	static final String[] EMOJI = {
			"\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE05",
			"\uD83D\uDE06", "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B", "\uD83D\uDE0E", "\uD83D\uDE0D",
			"\uD83D\uDE18", "\uD83D\uDE17", "\uD83D\uDE42", "\uD83E\uDD14", "\uD83D\uDE10", "\uD83D\uDE11",
			"\uD83D\uDE36", "\uD83D\uDE44", "\uD83D\uDE0F", "\uD83D\uDE23", "\uD83D\uDE25", "\uD83D\uDE2E",
			"\uD83D\uDE2A", "\uD83D\uDE2B", "\uD83D\uDE34", "\uD83D\uDE0C", "\uD83D\uDE1B", "\uD83D\uDE1C",
			"\uD83D\uDE1D", "\uD83D\uDE12", "\uD83D\uDE13", "\uD83D\uDE14", "\uD83D\uDE15", "\uD83D\uDE32",
			"\uD83D\uDE1E", "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE28", "\uD83D\uDE31", "\uD83D\uDE33",
			"\uD83D\uDE21", "\uD83D\uDE07", "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDE4F",
			"\uD83D\uDC4B", "\u2764", "\uD83D\uDC94", "\uD83D\uDD25", "\uD83C\uDF89", "\u2B50" };

	private final InputConnection inputConnection;
	private final LinearLayout view;
	private final GridView grid;

	public EmojiKeyboardPanel(final Context context, View layout, InputConnection inputConnection) {
		this.inputConnection = inputConnection;
		float dp = context.getResources().getDisplayMetrics().density;

		// Backspace symbol: a left-pointing key outline, filled dark grey.
		Path path = new Path();
		path.moveTo(0, 0.5f);
		path.lineTo(0.35f, 0);
		path.lineTo(1, 0);
		path.lineTo(1, 1);
		path.lineTo(0.35f, 1);
		path.close();
		ShapeDrawable symbol = new ShapeDrawable(new PathShape(path, 1, 1));
		symbol.getPaint().setColor(Color.DKGRAY);
		symbol.setIntrinsicWidth((int) (28 * dp));
		symbol.setIntrinsicHeight((int) (18 * dp));
		ImageButton backspace = new ImageButton(context);
		backspace.setId(context.getResources().getIdentifier("emojis_backspace", "id",
				context.getPackageName()));
		backspace.setImageDrawable(symbol);
		backspace.setContentDescription("Backspace");

		LinearLayout bar = new LinearLayout(context);
		bar.setGravity(Gravity.END);
		bar.addView(backspace);

		grid = new GridView(context);
		grid.setNumColumns(8);
		grid.setAdapter(new ArrayAdapter<String>(context, 0, EMOJI) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView cell = convertView != null ? (TextView) convertView : new TextView(context);
				cell.setText(getItem(position));
				cell.setTextSize(26);
				cell.setGravity(Gravity.CENTER);
				return cell;
			}
		});

		view = new LinearLayout(context);
		view.setOrientation(LinearLayout.VERTICAL);
		view.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		view.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void addListeners() {
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View cell, int position, long id) {
				inputConnection.commitText(EMOJI[position], 1);
			}
		});
	}

	public View getView() {
		return view;
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
