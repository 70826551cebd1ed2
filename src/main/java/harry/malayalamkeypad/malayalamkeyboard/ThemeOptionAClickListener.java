/*
 * Popup menu item that runs MenuActions.preview with the application context and then closes the
 * popup window.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

class ThemeOptionAClickListener implements View.OnClickListener
{
	final ApplyKeypadTheme theme;

	ThemeOptionAClickListener(ApplyKeypadTheme theme)
	{
		this.theme = theme;
	}
	@Override
	public void onClick(View v)
	{
		MenuActions.preview(theme.getApplicationContext());
		theme.popupWindow.dismiss();
	}
}
