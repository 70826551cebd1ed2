/*
 * Forwards a click to the settings activity's onBackPressed, so a view used as a back button
 * behaves like the system back key.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

class BackClickListener implements View.OnClickListener{
	final KeyboardSettingActivityGreen outerKeyboardSettingActivityRef;
	
	BackClickListener(KeyboardSettingActivityGreen outer){
		outerKeyboardSettingActivityRef = outer;
	}
	
	@Override
	public void onClick(View v) {
		outerKeyboardSettingActivityRef.onBackPressed();
	}

}
