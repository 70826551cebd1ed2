/*
 * Click handler that opens the system keyboard picker dialog so the user can switch the active
 * input method.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

class InputMethodPickerListener implements View.OnClickListener
{
	final SetKeypadKeyBoardActivityGreen activity;
	InputMethodPickerListener(SetKeypadKeyBoardActivityGreen activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v)
	{
		InputMethodManager imeManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// getSystemService can return null; in that case the user gets a generic "Error" toast
		// instead of the picker.
		if (imeManager != null)
		{
			imeManager.showInputMethodPicker();
		}
		else
		{
			Toast.makeText(activity, "Error", Toast.LENGTH_LONG).show();
		}
	}
}
