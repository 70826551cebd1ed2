/*
 * Commits each selected emoticon through the panel's input connection and skips null values.
 */
package harry.malayalamkeypad.emoticon;

class EmoticonCommitListener implements EmoticonSelectListener
{
    final EmoticonPanel panel;

    EmoticonCommitListener(EmoticonPanel panel) {this.panel = panel;}

    @Override
    public void onEmoticonSelected(String emoticon)
    {
        if (panel.inputConn != null && emoticon != null)
        {
            // A cursor value of 1 leaves the cursor after the inserted emoticon.
            panel.inputConn.commitText(emoticon, 1);
        }
    }
}
