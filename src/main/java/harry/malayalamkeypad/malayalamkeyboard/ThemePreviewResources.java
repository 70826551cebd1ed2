/*
 * Static table of the two theme preview drawables: green at index 0 and light at index 1.
 */
package harry.malayalamkeypad.malayalamkeyboard;

public class ThemePreviewResources {
    public static int[] previewIds = new int[]{R.drawable.green_preview, R.drawable.light_preview};
}
