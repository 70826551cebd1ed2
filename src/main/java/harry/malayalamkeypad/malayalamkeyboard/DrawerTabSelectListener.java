/*
 * Keeps the action bar's selected navigation tab in step with the page the ViewPager shows.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.support.v4.view.ViewPager;

class DrawerTabSelectListener extends ViewPager.SimpleOnPageChangeListener{
	final KeyboardSettingActivityGreen outerKeyboardSettingActivityRef;

	DrawerTabSelectListener(KeyboardSettingActivityGreen outer){
		outerKeyboardSettingActivityRef = outer;
	}
	@Override
	public void onPageSelected(int position) {
		// The page index is used unchanged as the tab index, so the tabs must be added in page
		// order.
		outerKeyboardSettingActivityRef.actionBar.setSelectedNavigationItem(position);
	}
}
