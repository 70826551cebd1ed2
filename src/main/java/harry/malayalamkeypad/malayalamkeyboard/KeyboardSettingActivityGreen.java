package harry.malayalamkeypad.malayalamkeyboard;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.view.View;

// TODO: filled by the issue "Keyboard settings screen: KeyboardSettingActivityGreen and its four tabs"
public class KeyboardSettingActivityGreen extends FragmentActivity {
	public static Context context;
	public static SharedPreferences.Editor editor;
	public static SharedPreferences.Editor prefsEditor;
	ActionBar actionBar;
	Dialog settingsDialog;
	View settingsView;

	void showSettingsDialog(Context context, View view) {
	}
}
