package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * Sends a backspace to the keypad; used for the emoji arts panel's repeating backspace key.
 */
class ResetClickListener implements View.OnClickListener {
	final PanelLoadTask outerTask;

	ResetClickListener(PanelLoadTask outer) {
		outerTask = outer;
	}

	@Override
	public void onClick(View v) {
		outerTask.keypad.handleBackspace();
	}

}
