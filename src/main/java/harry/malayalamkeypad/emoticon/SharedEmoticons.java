/*
 * Exposes the custom emoticon array through one static field.
 */
package harry.malayalamkeypad.emoticon;

import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

public class SharedEmoticons {

    /**
     * The field is set once at class initialization and does not follow later reassignments of
     * AppSettings.customEmoticons. For that reason, the add and remove listeners set it again
     * after reloading.
     */
    public static String[] emoticons = AppSettings.customEmoticons;

}
