/*
 * Implements PanelCallback for the EmoticonPanel whose addListeners installs it on the host.
 */
package harry.malayalamkeypad.emoticon;

class PanelCallbackAdapter implements PanelCallback
{
    final EmoticonPanel panel;

    PanelCallbackAdapter(EmoticonPanel panel){this.panel = panel;}
}
