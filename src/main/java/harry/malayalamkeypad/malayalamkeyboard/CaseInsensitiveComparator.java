package harry.malayalamkeypad.malayalamkeyboard;

import java.util.Comparator;

/**
 * Orders the items as Strings, ignoring case; any non-String element throws ClassCastException.
 */
class CaseInsensitiveComparator implements Comparator {
	final HindiKeypad panel;

	CaseInsensitiveComparator(HindiKeypad panel) {
		this.panel = panel;
	}
	public int compareStrings(String string1, String string2) {
		return string1.compareToIgnoreCase(string2);
	}
	public int compare(Object obj1, Object obj2) {
		return compareStrings((String) obj1, (String) obj2);
	}
}
