package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * Opens the theme popup menu anchored on the preview button.
 */
class ThemeApplyClickListener implements View.OnClickListener
{
	
	final ApplyKeypadTheme theme;
	ThemeApplyClickListener(ApplyKeypadTheme theme)
	{
		this.theme = theme;
	}
	@Override
	public void onClick(View v)
	{
		theme.showPopupMenu(theme, theme.previewButton);
	}
}
