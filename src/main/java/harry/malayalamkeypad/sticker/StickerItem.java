package harry.malayalamkeypad.sticker;

import java.io.File;

/**
 * One pack of the online store: its preview image and its zip, and whether it is on the device.
 */
public class StickerItem {
    public String imageUrl;
    public String zipUrl;
    public boolean downloaded;

    // The pack's name as StickerDownloadTask saves it: the preview's file name up to its first dot.
    public String getName() {
        String file = new File(imageUrl).getName();
        // For a preview named "smileys.v2.png" this gives "smileys". A name with no dot is kept
        // whole.
        return file.contains(".") ? file.substring(0, file.indexOf(".")) : file;
    }
}
