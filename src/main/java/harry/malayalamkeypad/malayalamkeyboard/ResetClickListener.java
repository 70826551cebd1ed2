package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

/**
 * Forwards a click on the panel's reset control to the same owner handler as the apply control.
 */
class ResetClickListener implements View.OnClickListener {
	final PanelLoadTask outerTask;

	ResetClickListener(PanelLoadTask outer) {
		outerTask = outer;
	}

	@Override
	public void onClick(View v) {
		outerTask.owner.onPanelClick();
	}

}
