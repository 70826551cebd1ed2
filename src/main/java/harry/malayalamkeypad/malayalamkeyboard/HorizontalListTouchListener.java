/*
 * Feeds every touch on the list to its gesture detector and returns the detector's result as
 * whether the event was consumed.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.MotionEvent;
import android.view.View;

class HorizontalListTouchListener implements View.OnTouchListener {
	
	final HorizontalListView mHListView;
	
	HorizontalListTouchListener(HorizontalListView hListView){
		mHListView = hListView;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return mHListView.mGestureDetector.onTouchEvent(event);
	}

}
