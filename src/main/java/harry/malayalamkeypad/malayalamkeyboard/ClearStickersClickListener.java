/*
 * Click handler that keeps the settings activity so it can reach both its application context and
 * its settingsDialog field.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * Clears stickers through MenuActions, then closes the settings dialog.
 */
class ClearStickersClickListener implements View.OnClickListener {
	final KeyboardSettingActivityGreen outerKeyboardSettingActivityRef;
	
	ClearStickersClickListener(KeyboardSettingActivityGreen outer){
		outerKeyboardSettingActivityRef = outer;
	}

	@Override
	public void onClick(View v) {
		// The application context is passed rather than the activity itself, and the dialog is
		// dismissed only after clearStickers returns, so it stays open while the clear runs.
		MenuActions.clearStickers(outerKeyboardSettingActivityRef.getApplicationContext());
		outerKeyboardSettingActivityRef.settingsDialog.dismiss();		
	}
}
