/*
 * Supplies a constant array of emoticon strings for another picker category.
 */
package harry.malayalamkeypad.emoticon;

public class SadEmoticons {

    /**
     * Entries are not deduplicated: "(╯︵╰,)" and "(╥_╥)" each appear twice, so each fills two
     * cells.
     */
    public static final String emoticons[] = new String[]{
            "(ToT)",
            "(┳Д┳)",
            "(个_个)",
            "(ㄒoㄒ)",
            "╥﹏╥",
            "(╯︵╰,)",
            "(╥_╥)",
            "(T⌓T)",
            "\u2299\ufe3f\u2299",
            "(T_T)",
            "(Ｔ▽Ｔ)",
            "(T＿T)",
            "(╯︵╰,)",
            "o(╥﹏╥)o",
            "ಥ_ಥ",
            "(╥_╥)",
            "╮(─▽─)╭",
            "ヽ（´ー｀）┌",
            "＼(;´□｀)/",
            "┐(￣ヮ￣)┌",
            "¯°_o)/¯",
            "＼（〇_ｏ）／",
            "ヽ( ´¬`)ノ",
            "（＾～＾）",
            "╮(╯▽╰)╭"
    };
}
