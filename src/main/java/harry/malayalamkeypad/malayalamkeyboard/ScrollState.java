package harry.malayalamkeypad.malayalamkeyboard;

/**
 * Enumeration representing the scrolling state of this ListView.
 */
public enum ScrollState {
	/**
	 * No touch or fling is moving the list.
	 */
	SCROLL_STATE_IDLE,
	SCROLL_STATE_TOUCH_SCROLL,
	SCROLL_STATE_FLING
}
