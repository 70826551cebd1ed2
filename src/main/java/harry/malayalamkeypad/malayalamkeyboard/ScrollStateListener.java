package harry.malayalamkeypad.malayalamkeyboard;

/**
 *
 * The scroll state listener interface
 */
public interface ScrollStateListener {
	/**
	 * Callback method to be invoked when the scroll state changes.
	 *
	 * @param state The current scroll state.
	 */
	public void onScrollStateChanged(ScrollState state);

}
