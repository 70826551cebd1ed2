/*
 * Popup menu item that runs MenuActions.rateUs with the application context and then closes the
 * popup window.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

class ThemeOptionCClickListener implements View.OnClickListener
{
	final ApplyKeypadTheme theme;

	ThemeOptionCClickListener(ApplyKeypadTheme theme)
	{
		this.theme = theme;
	}
	@Override
	public void onClick(View v)
	{
		MenuActions.rateUs(theme.getApplicationContext());
		theme.popupWindow.dismiss();
	}
}
