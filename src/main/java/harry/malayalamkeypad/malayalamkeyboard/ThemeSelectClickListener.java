/*
 * Confirms a theme choice: it stores theme_no, clears the saved-photo flag in preferences and in
 * AppSettings, and applies the background. It then either restarts StartingActivity or returns the
 * theme number to the caller.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class ThemeSelectClickListener implements DialogInterface.OnClickListener
{
	final ApplyKeypadTheme theme;
	private final int themeNo;

	ThemeSelectClickListener(ApplyKeypadTheme theme, int themeNo)
	{
		this.theme=theme;
		this.themeNo=themeNo;
	}
	@SuppressLint("NewApi")
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// themeNo is fixed when the listener is built; the dialog's which index is ignored.
		theme.prefsEditor.putInt("theme_no", themeNo);
		theme.prefsEditor.putBoolean("savephoto", false);	
		AppSettings.savePhoto = false;

		theme.applyBackground(themeNo);

		if (AppSettings.useNewApi)
			theme.prefsEditor.apply();
		else
			theme.prefsEditor.commit();

		// When opened from the keypad there is no caller to receive a result, so it goes straight to
		// StartingActivity.
		if (theme.fromKeypad)
		{
			theme.finish();
			theme.startActivity(new Intent(theme.getApplicationContext(),StartingActivity.class));
		}
		else
		{
			Intent in = new Intent();
			// The caller reads the chosen theme number from the "selected" extra.
			in.putExtra("selected", themeNo);
			theme.setResult(Activity.RESULT_OK, in);
			theme.onBackPressed();	
		}
	}
}
