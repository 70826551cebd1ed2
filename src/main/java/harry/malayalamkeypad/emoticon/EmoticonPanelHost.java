package harry.malayalamkeypad.emoticon;

import android.content.Context;
import android.view.View;

// TODO: filled by the issue "Keyboard panels: emoji, emoticons, emoji art, GIFs and stickers; the custom emoticons screen"
public class EmoticonPanelHost {
    EmoticonSelectListener selectListener;
    View view;

    public EmoticonPanelHost(View view, Context context, boolean visible) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public void setVisible(boolean visible) {
    }

    public void setSelectListener(EmoticonSelectListener listener) {
        selectListener = listener;
    }

    public void setPanelCallback(PanelCallback callback) {
    }
}
