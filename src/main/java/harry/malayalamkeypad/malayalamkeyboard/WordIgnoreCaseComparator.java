/*
 * Orders strings without regard to case, so "apple" comes before "Banana". Arguments that are not
 * Strings fail the cast with a ClassCastException.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import java.util.Comparator;

class WordIgnoreCaseComparator implements Comparator {
	final WordLoadTask outerTaskRef;
	
	WordIgnoreCaseComparator(WordLoadTask outer){
		outerTaskRef = outer;
	}

	@Override
	public int compare(Object first, Object second) {
		return compareIgnoreCase((String)first,(String)second);
	}

	public int compareIgnoreCase(String a, String b) {
		return a.compareToIgnoreCase(b);
	}

}
