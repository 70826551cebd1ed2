package harry.malayalamkeypad.sticker;

// TODO: filled by the issue "Online sticker and GIF store, against a stand-in server"
public class StickerItem {
    public String imageUrl;
    public String zipUrl;
}
