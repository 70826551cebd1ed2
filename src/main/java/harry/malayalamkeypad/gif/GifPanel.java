package harry.malayalamkeypad.gif;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputConnection;

import harry.malayalamkeypad.sticker.StickerPanel;

/**
 * The sticker panel fixed to GIFs. PanelLoadTask puts it into gifLayout, which no toggle shows: the
 * GIF toggle shows the sticker panel with mediaType "gif".
 */
public class GifPanel extends StickerPanel {

    public GifPanel(Context context, View layout, InputConnection inputConnection) {
        super(context, layout, inputConnection);
    }

    @Override
    protected String mediaType() {
        // This is the same type the GIF toggle gives the sticker panel.
        return "gif";
    }
}
