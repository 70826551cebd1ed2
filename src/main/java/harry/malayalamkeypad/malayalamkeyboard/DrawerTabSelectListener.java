package harry.malayalamkeypad.malayalamkeyboard;

import android.support.v4.view.dd;

/**
 * Keeps the action bar's selected tab in step with the swiped page.
 */
class DrawerTabSelectListener extends dd{
	final KeyboardSettingActivityGreen outerKeyboardSettingActivityRef;

	DrawerTabSelectListener(KeyboardSettingActivityGreen outer){
		outerKeyboardSettingActivityRef = outer;
	}
	@Override
	public void a(int position) {
		outerKeyboardSettingActivityRef.actionBar.setSelectedNavigationItem(position);
	}
}
