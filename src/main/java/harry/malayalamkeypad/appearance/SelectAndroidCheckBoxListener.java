/*
 * Click handler for the Android checkbox in the emoji dialog. When
 * AppSettings.androidEmojiSeletectionOption allows it, the handler checks this box and clears the
 * other. It then shows the Android sample, sets isAndroidEmoji and persists it with apply or
 * commit. Otherwise it shows a toast and changes no setting.
 */
package harry.malayalamkeypad.appearance;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import harry.malayalamkeypad.malayalamkeyboard.KeyboardSettingActivityGreen;
import harry.malayalamkeypad.malayalamkeyboard.R;
import harry.malayalamkeypad.malayalamkeyboard.AppSettings;

class SelectAndroidCheckBoxListener implements android.view.View.OnClickListener {

    /**
     * check1 is the Android box and check2 the iPhone box, the same pair that showEmojiDialog
     * gives to every selection listener.
     */
    private final CheckBox check1;
    private final CheckBox check2;
    private final Dialog messageDialog;
    
    final DisplayTabFragment fragment;

    SelectAndroidCheckBoxListener(DisplayTabFragment displaytabfragment, CheckBox checkbox, CheckBox checkbox1, Dialog dialog)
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
            fragment.emojiSample.setBackgroundResource(R.drawable.android_sample);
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
        // Dismissal is outside the if, so the dialog closes even when the choice is refused.
        messageDialog.dismiss();
    }
}
