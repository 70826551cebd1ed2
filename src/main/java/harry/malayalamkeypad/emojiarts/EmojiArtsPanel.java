/*
 * Inflates the panel without attaching it to the given layout and fills its grid with one cell per
 * ARTS entry. A cell tap commits that entry's whole text through the InputConnection passed in at
 * construction. The caller adds getView to its own layout and shows or hides it with setVisible.
 * Taps do nothing until addListeners has been called.
 */
package harry.malayalamkeypad.emojiarts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import harry.malayalamkeypad.malayalamkeyboard.R;

/**
 * The emoji-art panel (layout panels_emoji_arts): small pictures made of emoji and symbols; once
 * addListeners has run, a tap types the chosen one into the editor. Its bar holds the backspace
 * (emojiarts_backspace) that PanelLoadTask wires.
 */
public class EmojiArtsPanel implements AdapterView.OnItemClickListener {
    /**
     * Each entry is one art, and the newlines inside it are committed with it, so the art reaches
     * the editor as several lines. A grid position is used directly as an index into this array.
     */
    static final String[] ARTS = {
            "🌸🌸🌸\n🌸💖🌸\n🌸🌸🌸",
            "⭐🌙⭐\n🌙😴🌙\n⭐🌙⭐",
            "🎈🎂🎈\n🎉😄🎉",
            "☀️😎☀️\n🌴🏖️🌴",
            "❤️🧡💛\n💚💙💜",
            "👍👍👍\n👍😀👍\n👍👍👍",
            "☁️🌧️☁️\n☔😊☔",
            "🐟🐠🐟\n🌊🌊🌊",
            "🍕🍔🍟\n🍦🍩🍰",
            "🌹🌹🌹\n💐😘💐",
    };
    /**
     * Final, so every tap commits to the editor the panel was built for.
     */
    final InputConnection inputConnection;
    final View view;
    final GridView grid;

    public EmojiArtsPanel(Context context, View layout, InputConnection inputConnection) {
        this.inputConnection = inputConnection;
        // With attachToRoot false, the layout only supplies layout params, so the caller must add
        // the view itself.
        view = LayoutInflater.from(context).inflate(R.layout.panels_emoji_arts, (ViewGroup) layout, false);
        grid = (GridView) view.findViewById(R.id.emojiarts_grid);
        grid.setAdapter(new ArrayAdapter<String>(context, R.layout.panels_emoji_art_item, ARTS));
    }

    public void addListeners() {
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View cell, int position, long id) {
        // The position matches the ARTS index because the adapter was built straight from ARTS. A
        // cursor position of 1 puts the cursor after the art.
        inputConnection.commitText(ARTS[position], 1);
    }

    public View getView() {
        return view;
    }

    public void setVisible(boolean visible) {
        // GONE, unlike INVISIBLE, frees the panel's space for whatever shows in its place.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
