package harry.malayalamkeypad.sticker;

import android.content.Context;

import java.util.ArrayList;

// TODO: filled by the issue "Online sticker and GIF store, against a stand-in server"
public class StickerLoader {
    public ArrayList<StickerItem> getStickers(Context context, String key) {
        return new ArrayList<StickerItem>();
    }
}
