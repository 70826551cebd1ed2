/*
 * Click handler that keeps the settings activity for its application context and its
 * settingsDialog.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * Resets stickers through MenuActions, then closes the settings dialog.
 */
class ResetStickersClickListener implements View.OnClickListener {
	final KeyboardSettingActivityGreen outerKeyboardSettingActivityRef;
	
	ResetStickersClickListener(KeyboardSettingActivityGreen outer){
		outerKeyboardSettingActivityRef = outer;
	}

	@Override
	public void onClick(View v) {
		
		// The reset runs with the application context, and the dialog is dismissed only after
		// resetStickers returns.
		MenuActions.resetStickers(outerKeyboardSettingActivityRef.getApplicationContext());
		outerKeyboardSettingActivityRef.settingsDialog.dismiss();
		

	}
}
