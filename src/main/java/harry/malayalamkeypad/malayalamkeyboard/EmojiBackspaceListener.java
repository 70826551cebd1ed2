/*
 * Sends each click to the keypad's handleBackspace through the task's keypad field.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

class EmojiBackspaceListener implements View.OnClickListener {
	final PanelLoadTask task;

	EmojiBackspaceListener(PanelLoadTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		task.keypad.handleBackspace();
	}
}
