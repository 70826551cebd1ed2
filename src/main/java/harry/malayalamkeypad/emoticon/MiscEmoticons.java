package harry.malayalamkeypad.emoticon;

/**
 * Miscellaneous category for the emoticon panel.
 */
public class MiscEmoticons {

    /**
     * Display order of the grid. The last nine entries are the same strings as the tail of the sad
     * list, so they appear in both categories.
     */
    public static final String emoticons[] = new String[]{
            "(͡° ͜ʖ ͡°)",
            "͡° ͜ʖ ͡°",
            "ಠ_ಠ",
            "(҂⌣̀_⌣́)",
            "(¬_¬)ﾉ",
            "ಥ⌣ಥ",
            "(´･_･`)",
            "(●__●)",
            "(⊙_☉)",
            "(」ﾟﾛﾟ)｣",
            "(◎_◎;)",
            "(C_C)",
            "(^_^;)",
            "(#^.^#)",
            "(*´∀`*)",
            "（//･_･//)",
            "(⌒_⌒;)",
            "♡´･ᴗ･`♡",
            "(´∀｀)♡",
            "( ˘ ³˘)♥",
            "(●♡∀♡)",
            "(｡♥‿♥｡)",
            "(◍•ᴗ•◍)❤",
            "(♥ω♥*)",
            "♥(✿ฺ´∀`✿ฺ)ﾉ",
            "\u4e42\u2764\u203f\u2764\u4e42",
            "～(^з^)-♡",
            "（￣へ￣）",
            "(￣^￣)",
            "（￣～￣;）",
            "(￣ω￣;)",
            "╮(─▽─)╭",
            "ヽ（´ー｀）┌",
            "＼(;´□｀)/",
            "┐(￣ヮ￣)┌",
            "¯°_o)/¯",
            "＼（〇_ｏ）／",
            "ヽ( ´¬`)ノ",
            "（＾～＾）",
            "╮(╯▽╰)╭",
    };
}
