package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * Sends a backspace to the keypad; used for the emoticon panel's repeating backspace key.
 */
class EmoticonBackspaceListener implements View.OnClickListener {
	final PanelLoadTask outerTask;

	EmoticonBackspaceListener(PanelLoadTask outer) {
		outerTask = outer;
	}

	@Override
	public void onClick(View v) {
		// Going through the keypad makes the panel delete as the backspace key does.
		outerTask.keypad.handleBackspace();
	}

}
