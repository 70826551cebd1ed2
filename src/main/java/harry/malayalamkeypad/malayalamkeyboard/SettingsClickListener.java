/*
 * Opens the activity's settings dialog, passing its application context and its settingsView.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

class SettingsClickListener implements View.OnClickListener {
	final KeyboardSettingActivityGreen outerKeyboardSettingActivityRef;
	
	SettingsClickListener(KeyboardSettingActivityGreen outer){
		outerKeyboardSettingActivityRef = outer;
	}

	@Override
	public void onClick(View v) {
		// settingsView is read at click time, so whichever view the field holds then is the one
		// used.
		outerKeyboardSettingActivityRef.showSettingsDialog(outerKeyboardSettingActivityRef.getApplicationContext(), outerKeyboardSettingActivityRef.settingsView);
	}
}
