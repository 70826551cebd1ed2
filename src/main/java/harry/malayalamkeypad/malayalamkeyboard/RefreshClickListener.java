package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * Sends a backspace to the keypad; used for the emoji panel's repeating backspace key.
 */
class RefreshClickListener implements View.OnClickListener {
	final PanelLoadTask task;

	RefreshClickListener(PanelLoadTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		task.keypad.handleBackspace();
	}
}
