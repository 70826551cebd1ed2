/*
 * Back control on the theme screen: a click runs ApplyKeypadTheme's onBackPressed handling.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

class ThemeBackClickListener implements View.OnClickListener
{
	final ApplyKeypadTheme theme;
	ThemeBackClickListener(ApplyKeypadTheme theme)
	{
		this.theme = theme;
	}
	@Override
	public void onClick(View v)
	{
		theme.onBackPressed();
	}
}
