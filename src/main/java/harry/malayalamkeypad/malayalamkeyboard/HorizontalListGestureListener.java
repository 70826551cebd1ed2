/*
 * Turns GestureDetector callbacks into HorizontalListView behaviour. Down and fling events are
 * handed straight to the list, scrolls move its horizontal offset, and taps and long presses are
 * mapped to adapter positions for its item listeners. Long press, scroll and tap each clear the
 * pressed view first, and mBlockTouch suppresses the item callbacks.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {
	final HorizontalListView mHListView;
	
	HorizontalListGestureListener(HorizontalListView hListView){
		mHListView = hListView;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		return mHListView.handleDown(e);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return mHListView.handleFling(e1, e2, velocityX, velocityY);
	}
	
	@Override
	public void onLongPress(MotionEvent e) {
		mHListView.clearPressedView();
		// The child index counts only visible children, so adding mLeftViewAdapterIndex gives the
		// adapter position: with adapter item 10 leftmost, a press on child 2 is position 12.
		int itemPosition = mHListView.getChildIndex((int)e.getX(), (int)e.getY());
		if (itemPosition >= 0 && !mHListView.mBlockTouch) {
			View item = mHListView.getChildAt(itemPosition);
			AdapterView.OnItemLongClickListener listener = mHListView.getOnItemLongClickListener();
			if(listener != null){
				boolean handled = listener.onItemLongClick(mHListView, item, 
					mHListView.mLeftViewAdapterIndex + itemPosition, 
					mHListView.mAdapter.getItemId(itemPosition + mHListView.mLeftViewAdapterIndex));
				// Haptic feedback is given only when the listener reports the long press as
				// handled.
				if(handled)
				{
					mHListView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
				}
			}
		}
		
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		// Stops parent views from intercepting the rest of this drag.
		mHListView.disallowParentIntercept(true);
		mHListView.setCurrentScrollState(ScrollState.SCROLL_STATE_TOUCH_SCROLL);

		mHListView.clearPressedView();
		
		// distanceX is positive when the finger moves left, so mCurrentX grows. The cast truncates
		// while Math.round rounds, so a distanceX of 2.6 adds 2 to mCurrentX but passes 3 as the
		// delta.
		mHListView.mCurrentX += (int)distanceX;
		mHListView.handleScrollDelta(Math.round(distanceX));
        mHListView.requestLayout();

		return true;
	}
	
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		mHListView.clearPressedView();
		
		AdapterView.OnItemClickListener listener = mHListView.getOnItemClickListener();
		
		int itemPosition = mHListView.getChildIndex((int) e.getX(), (int) e.getY());
		// A tap on an item goes to the item click listener and returns true. If there is no such
		// listener, or the tap hits no child, the list's own click listener gets it instead and
		// the method returns false.
		if (itemPosition >= 0 && !mHListView.mBlockTouch) {
			View item = mHListView.getChildAt(itemPosition);
			int position = mHListView.mLeftViewAdapterIndex + itemPosition;
			if(listener != null){
			listener.onItemClick(mHListView, item, position, mHListView.mAdapter.getItemId(position));
			return true;
			}
		}
		if(mHListView.mOnClickListener != null && !mHListView.mBlockTouch)
		{
			mHListView.mOnClickListener.onClick(mHListView);
		}
		return false;
	}

}
