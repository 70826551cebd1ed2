/*
 * Click handler for the Android label in the emoji dialog, with the same behavior as the Android
 * checkbox listener. If AppSettings.androidEmojiSeletectionOption is set, it checks the Android
 * box and clears the iPhone box. It then sets isAndroidEmoji, shows the Android sample and
 * persists the flag. Otherwise only a toast appears.
 */
package harry.malayalamkeypad.appearance;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import harry.malayalamkeypad.malayalamkeyboard.KeyboardSettingActivityGreen;
import harry.malayalamkeypad.malayalamkeyboard.R;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class SelectAndroidTextListener implements android.view.View.OnClickListener {

    /**
     * check1 is the Android box and check2 the iPhone box, as wired in showEmojiDialog.
     */
    private final CheckBox check1;
    private final CheckBox check2;
    private final Dialog messageDialog;
    
    final DisplayTabFragment fragment;

    SelectAndroidTextListener(DisplayTabFragment displaytabfragment, CheckBox checkbox, CheckBox checkbox1, Dialog dialog)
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
            AppSettings.isAndroidEmoji = true;
            fragment.emojiSample .setBackgroundResource(R.drawable.android_sample);
            KeyboardSettingActivityGreen.editor.putBoolean("isAndroidEmoji", AppSettings.isAndroidEmoji);
            if(AppSettings.isApplySupported)
                KeyboardSettingActivityGreen.editor.apply();
            else
                KeyboardSettingActivityGreen.editor.commit();
        } else
        {
            Toast.makeText(fragment.getActivity(), "Sorry! Your Device Not Supported Emoji.", Toast.LENGTH_LONG).show();
        }
        // Runs in both branches, so the dialog closes whether or not the choice was accepted.
        messageDialog.dismiss();
    }
}
