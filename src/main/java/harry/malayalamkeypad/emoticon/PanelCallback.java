package harry.malayalamkeypad.emoticon;

// TODO: filled by the issue "Keyboard panels: emoji, emoticons, emoji art, GIFs and stickers; the custom emoticons screen"
public interface PanelCallback {
}
