/*
 * Refreshes the keypad's suggestion strip for currentWord. Before the work it shows a single blank
 * entry, the lookup through AppSettings.findSuggestions runs in the background, and the result is
 * ordered and shown afterwards. The task reads and writes the keypad's currentWord and suggestions
 * fields directly and swallows any exception in both phases.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

class WordLoadTask extends AsyncTask<Void,Void,Void>{
final HindiKeypad keypad;
	
	WordLoadTask(HindiKeypad outer){
		keypad = outer;
	}
	@Override
	protected void onPreExecute() {
		
		super.onPreExecute();
		ArrayList<String> result = new ArrayList<String>();
		result.add("");
		keypad.suggestionList.setAdapter(AppSettings.createSuggestionAdapter(keypad.getApplicationContext(), result, keypad.suggestionStyle,keypad.suggestionList.getWidth()));

		
	}
	@Override
	protected Void doInBackground(Void... params) {
		try{
			if(!keypad.currentWord.equals("")){
				// When currentWord is empty, suggestions is left untouched and keeps its previous
				// contents.
				keypad.suggestions = AppSettings.findSuggestions(keypad.currentWord);
				
			}
		}catch(Exception e){
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		try{
			if(!keypad.currentWord.equals("")){
				if(keypad.suggestions.size()>=1){
					Collections.sort(keypad.suggestions,new WordIgnoreCaseComparator(this));
					
					
					// The HashSet drops duplicates but keeps no fixed order, so the final order
					// comes from the length sort below: ["cat", "at", "cat"] becomes ["at",
					// "cat"].
					HashSet hs = new HashSet();
					hs.addAll(keypad.suggestions);
					keypad.suggestions.clear();
					keypad.suggestions.addAll(hs);	
					
					try{
					if(keypad.suggestions!=null){
						Collections.sort(keypad.suggestions, new WordLengthComparator(keypad));
					}
					}catch(Exception e){
						
					}
					
					keypad.suggestionList.setAdapter(AppSettings.createSuggestionAdapter(keypad.getApplicationContext(), keypad.suggestions, keypad.suggestionStyle,keypad.suggestionList.getWidth()));	
				}else if(keypad.suggestions.size() <= 0){
					// With no match, the strip shows the typed word followed by a "Touch to add"
					// entry.
					keypad.suggestions=null;
					keypad.suggestions = new ArrayList<String>();
					keypad.suggestions.add(keypad.currentWord);
					keypad.suggestions.add("Touch to add");
					keypad.suggestionList.setAdapter(AppSettings.createSuggestionAdapter(keypad.getApplicationContext(), keypad.suggestions, keypad.suggestionStyle,keypad.suggestionList.getWidth()));	
				}
			}else{
				// An empty current word resets the strip to one blank entry, as onPreExecute does.
				ArrayList<String> blankSuggestions = new ArrayList<String>();
				blankSuggestions.add("");
				keypad.suggestionList.setAdapter(AppSettings.createSuggestionAdapter(keypad.getApplicationContext(), blankSuggestions, keypad.suggestionStyle,keypad.suggestionList.getWidth()));
			}
		}catch(Exception e){
		}
		
		super.onPostExecute(result);
	}
}
