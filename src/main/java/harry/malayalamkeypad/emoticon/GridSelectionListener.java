/*
 * Passes one grid selection to two receivers, first the host's select listener and then the
 * panel's pick listener, skipping either one when null.
 */
package harry.malayalamkeypad.emoticon;

class GridSelectionListener implements  EmoticonSelectListener
{
    final EmoticonGridPanel panel;

    GridSelectionListener(EmoticonGridPanel panel){this.panel = panel;}

    @Override
    public void onEmoticonSelected(String emoticon)
    {
        if(panel.panelHost.selectListener!=null) {panel.panelHost.selectListener.onEmoticonSelected(emoticon);}
        if (panel.listener != null) {panel.listener.onEmoticonPicked(panel.view.getContext(), emoticon);}
    }
}
