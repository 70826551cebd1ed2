package harry.malayalamkeypad.sticker;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputConnection;

// TODO: filled by the issue "Keyboard panels: emoji, emoticons, emoji art, GIFs and stickers; the custom emoticons screen"
public class StickerPanel {
    View view;

    public StickerPanel(Context context, View layout, InputConnection inputConnection) {
        view = new View(context);
    }

    public void addListeners() {
    }

    public View getView() {
        return view;
    }

    public void setVisible(boolean visible) {
    }
}
