package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * Forwards a click on the panel's apply control to the task's owner, which decides what happens.
 */
class ApplyClickListener implements View.OnClickListener {
	final PanelLoadTask outerTask;

	ApplyClickListener(PanelLoadTask outer) {
		outerTask = outer;
	}

	@Override
	public void onClick(View v) {
		outerTask.owner.onPanelClick();
	}

}
