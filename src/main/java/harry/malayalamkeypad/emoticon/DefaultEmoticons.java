package harry.malayalamkeypad.emoticon;

/**
 * The plain text emoticons a category grid shows when it is given no list of its own.
 */
public class DefaultEmoticons {
    /**
     * These are plain ASCII text, so they need no emoji support to show.
     */
    public static String[] emoticons = new String[]{
            ":-)",
            ":-(",
            ";-)",
            ":-D",
            ":-P",
            ":-O",
            ":'(",
            ":-|",
            "B-)",
            "XD",
            "^_^",
            "<3",
    };
}
