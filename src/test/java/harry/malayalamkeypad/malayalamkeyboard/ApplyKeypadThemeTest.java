/*
 * Tests the theme screen. The grid loads its theme thumbnails, and the preview button's popup
 * works. Tapping a theme saves theme_no with the theme chosen before it, draws the keyboard
 * background, and returns the choice as the result. When a photo background is saved, a dialog
 * asks before the theme replaces it: No keeps the photo and Yes drops it. pictures collects the
 * bitmaps shown in a view tree so the thumbnails can be checked.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import static harry.malayalamkeypad.malayalamkeyboard.ScreenTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScreenTestSupport.PickerShadow.class)
public class ApplyKeypadThemeTest {

	/**
	 * Recreates what the home screen leaves behind: theme 0 selected, the settings read, and the
	 * image loader set up for the grid.
	 */
	@Before
	public void homeWasOpened() {
		AppSettings.selectedTheme = 0;
		AppSettings.setPref(app());
		AppSettings.initImageLoader(app());
	}

	ApplyKeypadTheme open() {
		Intent intent = new Intent(app(), ApplyKeypadTheme.class).putExtra("flgbool", false);
		return Robolectric.buildActivity(ApplyKeypadTheme.class, intent).setup().get();
	}

	@Test
	public void gridShowsThemesPopupActsAndATapSavesTheThemeAndRendersItsBackground() throws Exception {
		final ApplyKeypadTheme themes = open();
		// The thumbnails load in the background, so the test polls until both theme images are
		// present before it reads a pixel.
		waitFor(() -> pictures(themes.themeGrid).size() == 2);
		assertNear(0x2e7d32, pictures(themes.themeGrid).get(0).getPixel(5, 5));
		assertPopupActions(themes.previewButton, () -> themes.popupWindow);

		// The tap on position 1 saves 1 as theme_no, and the theme that was selected, 0, becomes
		// previousSelectedThemeno.
		themes.themeGrid.performItemClick(null, 1, 1);
		assertEquals(1, prefs().getInt("theme_no", -1));
		assertEquals(0, prefs().getInt("previousSelectedThemeno", -1));
		assertNear(0xeceff1, background().getPixel(5, 5));
		assertEquals(Activity.RESULT_OK, shadowOf(themes).getResultCode());
		assertEquals(1, shadowOf(themes).getResultIntent().getIntExtra("selected", -1));
		assertTrue(themes.isFinishing());
	}

	@Test
	public void withAPhotoBackgroundYesTakesTheThemeAndNoKeepsThePhoto() throws Exception {
		// The photo background, as PhotoCropActivity saves it.
		prefs().edit().putBoolean("savephoto", true).commit();
		// The photo is as wide as the keyboard, so the background can be compared with it pixel
		// for pixel.
		Bitmap photo = Bitmap.createBitmap(AppSettings.screenWidth, 200, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		photo.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(app().getFilesDir() + "/keyboard_image.png"));
		ApplyKeypadTheme themes = open();
		themes.themeGrid.performItemClick(null, 1, 1);
		// No keeps the photo: theme_no is still saved as 1, but savephoto stays true and the
		// background stays the blue photo.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, prefs().getInt("theme_no", -1));
		assertTrue(prefs().getBoolean("savephoto", false));
		assertTrue(photo.sameAs(background()));

		// The screen is opened a second time because the first screen was left after the dialog.
		// Yes clears savephoto, so the theme's own background is drawn.
		themes = open();
		themes.themeGrid.performItemClick(null, 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(prefs().getBoolean("savephoto", true));
		assertNear(0xeceff1, background().getPixel(5, 5));
		assertTrue(themes.isFinishing());
	}

	/**
	 * Walks the tree depth first and collects the bitmap of each ImageView whose drawable is a
	 * BitmapDrawable. Views with other drawables add nothing, and a view that is not a group ends
	 * the walk there.
	 */
	static List<Bitmap> pictures(View view) {
		List<Bitmap> found = new ArrayList<Bitmap>();
		if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable)
			found.add(((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			found.addAll(pictures(((ViewGroup) view).getChildAt(i)));
		return found;
	}
}
