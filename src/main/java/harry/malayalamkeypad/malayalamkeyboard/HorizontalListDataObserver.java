/*
 * Reacts to adapter data changes for HorizontalListView by setting its state flags and requesting
 * a redraw and a fresh layout.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.database.DataSetObserver;

class HorizontalListDataObserver extends DataSetObserver {
	final HorizontalListView mHListView;
	
	HorizontalListDataObserver(HorizontalListView hListView){
		mHListView = hListView;
	}
	
	@Override
	public void onChanged() {
		// Only flags the change, and unlike onInvalidated it keeps the existing child views.
		mHListView.mDataChanged = true;
		mHListView.mNeedSync = false;
		mHListView.clearPressedView();
		mHListView.invalidate();
		mHListView.requestLayout();
	}

	@Override
	public void onInvalidated() {
		mHListView.mNeedSync = false;
		mHListView.clearPressedView();
		// Invalidation discards every child view as well as resetting the sync flag.
		mHListView.clearAll();
		mHListView.invalidate();
		mHListView.requestLayout();
	}

}
