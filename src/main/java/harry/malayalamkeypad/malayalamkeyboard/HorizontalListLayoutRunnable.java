/*
 * Runnable that asks the list for a new layout pass when run, so a layout request can be queued as
 * a task.
 */
package harry.malayalamkeypad.malayalamkeyboard;

class HorizontalListLayoutRunnable implements Runnable {

	final HorizontalListView mHListView;
	
	HorizontalListLayoutRunnable(HorizontalListView hListView){
		mHListView = hListView;
	}
	
	@Override
	public void run() {
        mHListView.requestLayout();
		
	}

}
