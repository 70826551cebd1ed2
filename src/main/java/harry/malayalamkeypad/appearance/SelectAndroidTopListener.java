/*
 * Click handler for the top row of the emoji dialog, which selects the Android style. If
 * AppSettings.androidEmojiSeletectionOption is set, it checks the Android box and clears the
 * iPhone box. It then shows the Android sample, sets isAndroidEmoji and persists the flag.
 * Otherwise it shows a toast and leaves the setting alone.
 */
package harry.malayalamkeypad.appearance;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import harry.malayalamkeypad.malayalamkeyboard.KeyboardSettingActivityGreen;
import harry.malayalamkeypad.malayalamkeyboard.R;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class SelectAndroidTopListener implements android.view.View.OnClickListener{

    /**
     * check1 is the Android box and check2 the iPhone box, the pair shared by all six selection
     * listeners.
     */
    private final CheckBox check1;
    private final CheckBox check2;
    private final Dialog messageDialog;
    
    final DisplayTabFragment fragment;

    SelectAndroidTopListener(DisplayTabFragment displaytabfragment, CheckBox checkbox, CheckBox checkbox1, Dialog dialog)
    {
        
        fragment = displaytabfragment;
        check1 = checkbox;
        check2 = checkbox1;
        messageDialog = dialog;
    }

    public void onClick(View view)
    {
        if(AppSettings.androidEmojiSeletectionOption)
        {
            check1.setChecked(true);
            check2.setChecked(false);
            fragment.emojiSample .setBackgroundResource(R.drawable.android_sample);
            AppSettings.isAndroidEmoji = true;
            KeyboardSettingActivityGreen.editor.putBoolean("isAndroidEmoji", AppSettings.isAndroidEmoji);
            if(AppSettings.isApplySupported)
                KeyboardSettingActivityGreen.editor.apply();
            else
                KeyboardSettingActivityGreen.editor.commit();
        } else
        {
            Toast.makeText(fragment.getActivity(), "Sorry! Your Device Not Supported Emoji.", Toast.LENGTH_LONG).show();
        }
        // Placed after the if, so a refused choice still closes the dialog.
        messageDialog.dismiss();
    }
}
