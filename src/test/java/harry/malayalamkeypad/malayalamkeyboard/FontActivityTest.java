/*
 * Checks the font screen: it lists ten styles, a tap on a row saves that index and checks only
 * that row, and the preview popup works.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import static harry.malayalamkeypad.malayalamkeyboard.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenTestSupport.PickerShadow.class)
public class FontActivityTest {

	@Test
	public void tenRowsATapSelectsAndSavesTheStyleAndThePopupActs() throws Exception {
		// Starts at style 0, so a saved 3 shows that the tap changed it.
		AppSettings.currentFontStyle = 0;
		final FontActivity fonts = Robolectric.buildActivity(FontActivity.class).setup().get();
		assertEquals(10, fonts.fontList.getCount());
		fonts.fontList.getChildAt(3).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(3, prefs().getInt("CurrentFontStyle", -1));
		assertEquals(3, AppSettings.currentFontStyle);
		// Only row 3 is checked, every other row is unchecked.
		for (int i = 0; i < fonts.fontList.getChildCount(); i++)
			assertEquals(i == 3, ((CheckBox) fonts.fontList.getChildAt(i).findViewById(R.id.checkBox1)).isChecked());
		assertPopupActions(fonts.previewButton, () -> fonts.popupWindow);
	}
}
