package harry.malayalamkeypad.emoticon;

// TODO: filled by the issue "Keyboard panels: emoji, emoticons, emoji art, GIFs and stickers; the custom emoticons screen"
class CustomGridSelectionListener implements EmoticonSelectListener {
    final CustomEmoticonGridPanel panel;

    CustomGridSelectionListener(CustomEmoticonGridPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onEmoticonSelected(String emoticon) {
    }
}
