package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * Clears stickers through DefaultEmoticons, then closes the settings dialog.
 */
class ClearStickersClickListener implements View.OnClickListener {
	final KeyboardSettingActivityGreen outerKeyboardSettingActivityRef;
	
	ClearStickersClickListener(KeyboardSettingActivityGreen outer){
		outerKeyboardSettingActivityRef = outer;
	}

	@Override
	public void onClick(View v) {
		DefaultEmoticons.clearStickers(outerKeyboardSettingActivityRef.getApplicationContext());
		outerKeyboardSettingActivityRef.settingsDialog.dismiss();		
	}
}
