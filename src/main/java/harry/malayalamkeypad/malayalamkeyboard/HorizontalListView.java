package harry.malayalamkeypad.malayalamkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

// TODO: filled by the issue "The keyboard: HindiKeypad with Malayalam and English layouts, suggestions and toolbar"
public class HorizontalListView extends AdapterView<ListAdapter> {
	ListAdapter mAdapter;
	boolean mDataChanged, mNeedSync, mBlockTouch;
	int mLeftViewAdapterIndex, mCurrentX;
	View.OnClickListener mOnClickListener;
	GestureDetector mGestureDetector;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		mAdapter = adapter;
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	void clearPressedView() {
	}

	void clearAll() {
	}

	boolean handleDown(MotionEvent e) {
		return false;
	}

	boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	int getChildIndex(int x, int y) {
		return -1;
	}

	void disallowParentIntercept(boolean disallow) {
	}

	void setCurrentScrollState(ScrollState state) {
	}

	void handleScrollDelta(int delta) {
	}
}
