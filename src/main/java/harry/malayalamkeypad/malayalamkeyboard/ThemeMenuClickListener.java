/*
 * Opens the theme screen's popup menu, anchored to its previewButton, when the control is clicked.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

class ThemeMenuClickListener implements View.OnClickListener
{
	
	final ApplyKeypadTheme theme;
	ThemeMenuClickListener(ApplyKeypadTheme theme)
	{
		this.theme = theme;
	}
	@Override
	public void onClick(View v)
	{
		theme.showPopupMenu(theme, theme.previewButton);
	}
}
