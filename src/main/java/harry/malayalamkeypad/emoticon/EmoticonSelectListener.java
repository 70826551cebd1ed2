/*
 * Receives the text of a selected emoticon, and the implementer decides what to do with it.
 */
package harry.malayalamkeypad.emoticon;

public interface EmoticonSelectListener
{
    void onEmoticonSelected(String emoticon);
}
