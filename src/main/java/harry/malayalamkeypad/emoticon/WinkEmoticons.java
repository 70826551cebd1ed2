/*
 * Supplies a constant array of emoticon strings, and the trailing comma adds no element.
 */
package harry.malayalamkeypad.emoticon;

public class WinkEmoticons {

    public static final String emoticons[] = new String[]{
            "（＾＿－）",
            "（＾＿－）≡★",
            "(^_−)☆",
            "(o‿∩)",
            "~(＾◇^)/",
            "(^_-)",
            "（＾＿・）",
            "(⌒.−)＝★",
            "d(-_^)",
    };
}
