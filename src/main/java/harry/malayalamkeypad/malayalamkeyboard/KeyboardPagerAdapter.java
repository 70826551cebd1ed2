package harry.malayalamkeypad.malayalamkeyboard;

import android.support.v4.a.af;
import android.support.v4.a.at;
import android.support.v4.a.t;

import harry.malayalamkeypad.appearance.ColorTabFragment;
import harry.malayalamkeypad.appearance.DisplayTabFragment;
import harry.malayalamkeypad.appearance.GeneralTabFragment;
import harry.malayalamkeypad.appearance.SoundTabFragment;

/**
 * Supplies the four appearance tabs: general, display, colour and sound.
 */
class KeyboardPagerAdapter extends at {

	final KeyboardSettingActivityGreen outerKeyboardSettingActivityRef;

	public KeyboardPagerAdapter(KeyboardSettingActivityGreen outer,af fm) {
		super(fm);
		outerKeyboardSettingActivityRef = outer;
	}

	@Override
	public int b() {
		// Must match the number of cases handled in the switch below.
		return 4;
	}

	@Override
	public t a(int position) {
		t fragment = null;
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
