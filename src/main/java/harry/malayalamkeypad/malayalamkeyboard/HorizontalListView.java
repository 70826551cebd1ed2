/*
 * Shows the adapter's views in one horizontal row, but only those that overlap the visible width
 * are children; each layout adds, drops and positions them from the scroll offset mCurrentX. A
 * fling runs in a Scroller whose position onLayout reads, and onLayout posts a runnable for as
 * long as the fling is running. When mDataChanged is set, the next layout rebuilds the row from
 * the start. The gesture detector and touch listener get this view, and the press, fling and drag
 * handling sits in handleDown, handleFling and handleScrollDelta. Listeners hear of a scroll state
 * only when it differs from the current one.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * The suggestion strip: the adapter's views side by side, scrolled and flung sideways. Only the
 * views in sight are children; mCurrentX is the scroll offset into the row of all views.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	ListAdapter mAdapter;
	/**
	 * mBlockTouch is true when the down that began this touch stopped a fling.
	 */
	boolean mDataChanged, mNeedSync, mBlockTouch;
	/**
	 * mLeftViewAdapterIndex is the adapter position of child 0.
	 */
	int mLeftViewAdapterIndex, mCurrentX;
	View.OnClickListener mOnClickListener;
	GestureDetector mGestureDetector;
	final DataSetObserver mDataObserver = new HorizontalListDataObserver(this);
	final Scroller mFlingTracker;
	// Where the first child starts in the row of all views; the furthest mCurrentX can go, known
	// once the last view has been laid out.
	int mLeftEdge, mMaxX = Integer.MAX_VALUE;
	View mPressedView;
	ScrollState mScrollState = ScrollState.SCROLL_STATE_IDLE;
	ScrollStateListener mScrollStateListener;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mFlingTracker = new Scroller(context);
		mGestureDetector = new GestureDetector(context, new HorizontalListGestureListener(this));
		setOnTouchListener(new HorizontalListTouchListener(this));
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Unregistering first keeps the old adapter's changes from reaching this view.
		if (mAdapter != null)
			mAdapter.unregisterDataSetObserver(mDataObserver);
		mAdapter = adapter;
		if (mAdapter != null)
			mAdapter.registerDataSetObserver(mDataObserver);
		clearAll();
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		mOnClickListener = listener;
	}

	public void setOnScrollStateChangedListener(ScrollStateListener listener) {
		mScrollStateListener = listener;
	}

	void clearPressedView() {
		if (mPressedView != null)
			mPressedView.setPressed(false);
		mPressedView = null;
	}

	/**
	 * Drops every child and starts again at the beginning of the row.
	 */
	void clearAll() {
		removeAllViewsInLayout();
		mLeftViewAdapterIndex = 0;
		mLeftEdge = 0;
		mCurrentX = 0;
		mMaxX = Integer.MAX_VALUE;
		mDataChanged = false;
		mNeedSync = false;
		mFlingTracker.forceFinished(true);
	}

	/**
	 * A touch stops a running fling; that touch then clicks nothing. Otherwise the view under the
	 * finger shows pressed.
	 */
	boolean handleDown(MotionEvent e) {
		// This is read before forceFinished, which would otherwise make the fling always look
		// finished.
		mBlockTouch = !mFlingTracker.isFinished();
		mFlingTracker.forceFinished(true);
		setCurrentScrollState(ScrollState.SCROLL_STATE_IDLE);
		clearPressedView();
		int index = getChildIndex((int) e.getX(), (int) e.getY());
		if (index >= 0 && !mBlockTouch) {
			mPressedView = getChildAt(index);
			mPressedView.setPressed(true);
		}
		return true;
	}

	boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// The velocity is negated, so a leftward swipe (negative velocityX) raises mCurrentX; the
		// fling stays within 0 and mMaxX.
		mFlingTracker.fling(mCurrentX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
		setCurrentScrollState(ScrollState.SCROLL_STATE_FLING);
		requestLayout();
		return true;
	}

	int getChildIndex(int x, int y) {
		Rect hit = new Rect();
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).getHitRect(hit);
			if (hit.contains(x, y))
				return i;
		}
		return -1;
	}

	void disallowParentIntercept(boolean disallow) {
		if (getParent() != null)
			getParent().requestDisallowInterceptTouchEvent(disallow);
	}

	void setCurrentScrollState(ScrollState state) {
		if (state != mScrollState && mScrollStateListener != null)
			mScrollStateListener.onScrollStateChanged(state);
		mScrollState = state;
	}

	/**
	 * A drag past either end of the row stops at that end.
	 */
	void handleScrollDelta(int delta) {
		// This clamps only in the direction of the drag; for example, delta -15 with mCurrentX at
		// -15 sets it to 0.
		if (delta < 0 && mCurrentX < 0)
			mCurrentX = 0;
		else if (delta > 0 && mCurrentX > mMaxX)
			mCurrentX = mMaxX;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The super call goes first, so the gesture detector sees ACTION_UP before the press is
		// cleared.
		boolean handled = super.dispatchTouchEvent(event);
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			clearPressedView();
			disallowParentIntercept(false);
			// While a fling runs, its end is reported as idle in onLayout instead.
			if (mFlingTracker.isFinished())
				setCurrentScrollState(ScrollState.SCROLL_STATE_IDLE);
		}
		return handled;
	}

	View addChild(int adapterIndex, int childIndex) {
		// No convertView is passed, so every addChild builds a new view.
		View child = mAdapter.getView(adapterIndex, null, this);
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null)
			params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		addViewInLayout(child, childIndex, params, true);
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		// WRAP_CONTENT (-2) and MATCH_PARENT (-1) widths are measured unspecified; the height
		// always fills the padded height.
		child.measure(params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		return child;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mAdapter == null)
			return;
		if (mDataChanged) {
			removeAllViewsInLayout();
			mLeftViewAdapterIndex = 0;
			mLeftEdge = 0;
			mMaxX = Integer.MAX_VALUE;
			mDataChanged = false;
		}
		// computeScrollOffset is true while the fling is running and advances its position.
		if (mFlingTracker.computeScrollOffset())
			mCurrentX = mFlingTracker.getCurrX();
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		// Views join on the right until the row fills the width or ends.
		int rightEdge = mLeftEdge;
		for (int i = 0; i < getChildCount(); i++)
			rightEdge += getChildAt(i).getMeasuredWidth();
		// next is the adapter position just after the last child.
		int next = mLeftViewAdapterIndex + getChildCount();
		// Example: width 300, mCurrentX 100 and children summing to 250 from mLeftEdge 0; views
		// are added until rightEdge reaches 400.
		while (rightEdge < Math.min(mCurrentX, mMaxX) + width && next < mAdapter.getCount())
			rightEdge += addChild(next++, -1).getMeasuredWidth();
		// Once the last view is in the row, the end is known: a 900-pixel row in a 300 width gives
		// mMaxX 600, and a row narrower than the width gives 0.
		if (next == mAdapter.getCount())
			mMaxX = Math.max(0, rightEdge - width);
		if (mCurrentX < 0 || mCurrentX > mMaxX) {
			mCurrentX = Math.max(0, Math.min(mCurrentX, mMaxX));
			// A fling that reached either end stops there.
			mFlingTracker.forceFinished(true);
		}
		// Views out of sight on either side leave; those coming into sight on the left join.
		while (getChildCount() > 0 && mLeftEdge + getChildAt(0).getMeasuredWidth() <= mCurrentX) {
			mLeftEdge += getChildAt(0).getMeasuredWidth();
			removeViewsInLayout(0, 1);
			mLeftViewAdapterIndex++;
		}
		// A child that starts at or past the right side of the view is out of sight.
		while (getChildCount() > 0 && rightEdge - getChildAt(getChildCount() - 1).getMeasuredWidth() >= mCurrentX + width) {
			rightEdge -= getChildAt(getChildCount() - 1).getMeasuredWidth();
			removeViewsInLayout(getChildCount() - 1, 1);
		}
		// When the user scrolls back, earlier views are added on the left until they cover the
		// offset.
		while (mLeftEdge > mCurrentX && mLeftViewAdapterIndex > 0)
			mLeftEdge -= addChild(--mLeftViewAdapterIndex, 0).getMeasuredWidth();
		// Example: padding 10, mLeftEdge 200 and mCurrentX 250 put the first child at -40, partly
		// clipped.
		int x = getPaddingLeft() + mLeftEdge - mCurrentX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		// The runnable keeps the layout running while the fling is active; after it ends, FLING
		// turns to IDLE.
		if (!mFlingTracker.isFinished())
			post(new HorizontalListLayoutRunnable(this));
		else if (mScrollState == ScrollState.SCROLL_STATE_FLING)
			setCurrentScrollState(ScrollState.SCROLL_STATE_IDLE);
	}
}
