/*
 * Inflates the popup stub into StartingActivity.rootView and slides in its indicator;
 * HidePopupRunnable later hides that same rootView.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

class PopupInflateRunnable implements Runnable
{
	final StartingActivity activity;
	private final ViewStub stub;

	PopupInflateRunnable(final StartingActivity activity, final ViewStub stub)
	{
		this.activity = activity;
		this.stub = stub;
	}
	@Override
	public void run()
	{
		// ViewStub.inflate works only once, since the stub leaves its parent, so running this
		// twice on one stub fails.
		activity.rootView = stub.inflate();
		LinearLayout popupIndicator = (LinearLayout) activity.rootView.findViewById(R.id.popup_indicator);

		popupIndicator.setVisibility(View.VISIBLE);

		Animation pushUpIn = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.hand_come);
		// Overrides the duration from the animation resource with 500 ms.
		pushUpIn.setDuration(500);
		popupIndicator.setAnimation(pushUpIn);
		popupIndicator.animate();
		pushUpIn.start();
	}
}
