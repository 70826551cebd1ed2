/*
 * Links an EmoticonPanelHost to an input connection so selected emoticons can be typed into the
 * editor. The constructor builds the host over the given view with visibility false. setVisible
 * stores the flag and pushes it to the host. addListeners installs an EmoticonCommitListener and a
 * PanelCallbackAdapter on the host.
 */
package harry.malayalamkeypad.emoticon;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputConnection;

public class EmoticonPanel
{
    EmoticonPanelHost panelHost;
    Context context;
    InputConnection inputConn;
    boolean visible =   false;
    View layout;

    public EmoticonPanel(Context context, View view, InputConnection inputConn)
    {
        this.inputConn = inputConn;
        this.context = context;
        this.layout = view;
        panelHost = new EmoticonPanelHost
        (
            view,
            context,
            visible
        );
    }

    private void syncVisibility() {panelHost.setVisible(visible);}
    public View getView()         {return   panelHost.getView();}
    public void setVisible(boolean visible)
    {
        this.visible = visible;
        syncVisibility();
    }

    public void addListeners()
    {
        panelHost.setSelectListener(new EmoticonCommitListener(this));
        panelHost.setPanelCallback(new PanelCallbackAdapter(this));
    }
}
