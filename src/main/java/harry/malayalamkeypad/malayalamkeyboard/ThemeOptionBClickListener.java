/*
 * Popup menu item that runs MenuActions.tellFriend with the application context, then dismisses
 * the theme screen's popup window.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

class ThemeOptionBClickListener implements View.OnClickListener
{
	final ApplyKeypadTheme theme;

	ThemeOptionBClickListener(ApplyKeypadTheme theme)
	{
		this.theme = theme;
	}
	@Override
	public void onClick(View v)
	{
		MenuActions.tellFriend(theme.getApplicationContext());
		theme.popupWindow.dismiss();
	}
}
