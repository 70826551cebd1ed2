/*
 * Click handler for the bottom row of the emoji dialog, which selects the iPhone style. Unlike the
 * Android listeners, it has no support check. It checks the iPhone box, clears the Android box,
 * shows the iPhone sample, stores isAndroidEmoji as false, persists it with apply or commit, and
 * dismisses the dialog.
 */
package harry.malayalamkeypad.appearance;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import harry.malayalamkeypad.malayalamkeyboard.KeyboardSettingActivityGreen;
import harry.malayalamkeypad.malayalamkeyboard.R;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class SelectIphoneBottomListener implements android.view.View.OnClickListener {

    /**
     * check1 is the Android box and check2 the iPhone box, the same pair every selection listener
     * receives.
     */
    private final CheckBox check1;
    private final CheckBox check2;
    private final Dialog messageDialog;
    
    
    final DisplayTabFragment fragment;

    SelectIphoneBottomListener(DisplayTabFragment displaytabfragment, CheckBox checkbox, CheckBox checkbox1, Dialog dialog)
    {
        fragment = displaytabfragment;
        check1 = checkbox;
        check2 = checkbox1;
        messageDialog = dialog;
    }

    public void onClick(View view)
    {
        check1.setChecked(false);
        check2.setChecked(true);
        fragment.emojiSample.setBackgroundResource(R.drawable.iphone_sample);
        AppSettings.isAndroidEmoji = false;
        KeyboardSettingActivityGreen.editor.putBoolean("isAndroidEmoji", AppSettings.isAndroidEmoji);
        if(AppSettings.isApplySupported)
            KeyboardSettingActivityGreen.editor.apply();
        else
            KeyboardSettingActivityGreen.editor.commit();
        messageDialog.dismiss();
    }
}
