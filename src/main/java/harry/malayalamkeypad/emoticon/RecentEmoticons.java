package harry.malayalamkeypad.emoticon;

import android.content.Context;

import java.util.ArrayList;

// TODO: filled by the issue "Keyboard panels: emoji, emoticons, emoji art, GIFs and stickers; the custom emoticons screen"
public class RecentEmoticons extends ArrayList<String> {
    public static RecentEmoticons getInstance(Context context) {
        return new RecentEmoticons();
    }

    public void addEmoticon(String emoticon) {
    }
}
