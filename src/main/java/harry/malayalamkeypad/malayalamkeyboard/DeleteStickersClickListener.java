/*
 * Click handler that keeps the settings activity so it can pass on its application context and
 * close its settingsDialog.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * Deletes stickers through MenuActions, then closes the settings dialog.
 */
class DeleteStickersClickListener implements View.OnClickListener {
	final KeyboardSettingActivityGreen outerKeyboardSettingActivityRef;
	
	DeleteStickersClickListener(KeyboardSettingActivityGreen outer){
		outerKeyboardSettingActivityRef = outer;
	}
	
	@Override
	public void onClick(View v) {
		
		// Deletion goes through the application context, and the dialog closes only after
		// deleteStickers returns.
		MenuActions.deleteStickers(outerKeyboardSettingActivityRef.getApplicationContext());
		outerKeyboardSettingActivityRef.settingsDialog.dismiss();

	}
}
