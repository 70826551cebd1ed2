/*
 * Orders strings shortest first and breaks ties between equal lengths with String.compareTo: "b"
 * comes before "ab", and "ab" before "ac".
 */
package harry.malayalamkeypad.malayalamkeyboard;

import java.util.Comparator;

public class WordLengthComparator implements Comparator {
	final HindiKeypad outerKeypadRef;
	
    public WordLengthComparator(HindiKeypad outerRef){
    	outerKeypadRef = outerRef;
    }

	public int compareByLength(String a, String b) {
		return a.length() > b.length() ? 1 : 
				a.length() < b.length()? -1 : a.compareTo(b);
	}


	@Override
	public int compare(Object first, Object second) {
		return compareByLength((String)first,(String)second);
	}
}
