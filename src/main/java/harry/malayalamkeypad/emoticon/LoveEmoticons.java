/*
 * Supplies a constant array of emoticon strings for another picker category.
 */
package harry.malayalamkeypad.emoticon;

public class LoveEmoticons {

    /**
     * The trailing comma after the last entry is allowed in Java array initializers and adds no
     * element.
     */
    public static final String emoticons[] = new String[]{
            "(╯3╰)",
            "( \u02d8 \u00b3\u02d8)\u2764",
            "(´ε｀*)",
            "(○´3｀)ﾉ",
            "～(^з^)-☆",
            "～(^з^)-♡",
            "（○゜ε＾○）",
            "（*＾3＾）/～♡",
            "( \u02d8 \u00b3\u02d8)\u2665",
            "|°з°|",
            "（*＾3＾）",
            "ヽ(*´з｀*)ﾉ",
            "（*＾3＾）/～☆",
            "(#^.^#)",
            "|(￣3￣)|",
            "(\u3065\uffe3 \u00b3\uffe3)\u3065",
    };
}
