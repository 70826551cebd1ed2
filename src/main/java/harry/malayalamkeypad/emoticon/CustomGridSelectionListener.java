package harry.malayalamkeypad.emoticon;

/**
 * A tap in the recents grid: the host types the emoticon, and it moves to the front of the recents.
 */
class CustomGridSelectionListener implements EmoticonSelectListener {
    final CustomEmoticonGridPanel panel;

    CustomGridSelectionListener(CustomEmoticonGridPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onEmoticonSelected(String emoticon) {
        // The host may have no listener yet. Even then, the pick still goes to the recents.
        if (panel.panelHost.selectListener != null) {panel.panelHost.selectListener.onEmoticonSelected(emoticon);}
        panel.onEmoticonPicked(panel.view.getContext(), emoticon);
    }
}
