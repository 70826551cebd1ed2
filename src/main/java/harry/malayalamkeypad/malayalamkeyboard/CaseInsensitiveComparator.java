/*
 * Orders String values ignoring case, so "apple" sorts before "Banana". compare casts both
 * arguments to String, so other types throw ClassCastException.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import java.util.Comparator;

class CaseInsensitiveComparator implements Comparator {
	final HindiKeypad panel;

	CaseInsensitiveComparator(HindiKeypad panel) {
		this.panel = panel;
	}
	public int compareStrings(String first, String second) {
		return first.compareToIgnoreCase(second);
	}
	public int compare(Object first, Object second) {
		return compareStrings((String) first, (String) second);
	}
}
