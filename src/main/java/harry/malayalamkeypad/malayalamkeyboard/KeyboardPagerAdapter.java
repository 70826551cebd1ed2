/*
 * Supplies the four settings tabs to a ViewPager, in the order general, display, color and sound.
 * The pager asks only for positions below getCount. FragmentPagerAdapter calls getItem only when
 * it holds no fragment for a position, and each call builds a new fragment.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import harry.malayalamkeypad.appearance.ColorTabFragment;
import harry.malayalamkeypad.appearance.DisplayTabFragment;
import harry.malayalamkeypad.appearance.GeneralTabFragment;
import harry.malayalamkeypad.appearance.SoundTabFragment;

class KeyboardPagerAdapter extends FragmentPagerAdapter {

	final KeyboardSettingActivityGreen outerKeyboardSettingActivityRef;

	public KeyboardPagerAdapter(KeyboardSettingActivityGreen outer,FragmentManager fm) {
		super(fm);
		outerKeyboardSettingActivityRef = outer;
	}

	@Override
	public int getCount() {
		return 4;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = new GeneralTabFragment();
			break;
		case 1:
			fragment = new DisplayTabFragment();
			break;
		case 2:
			fragment = new ColorTabFragment();
			break;
		case 3:
			fragment = new SoundTabFragment();
			break;
		}
		// Any position outside 0 to 3 returns null.
		return fragment;
	}

}
