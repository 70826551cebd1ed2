/*
 * Handles a tap on a suggestion; nothing happens while keypad.currentWord is empty. If the tapped
 * item is "Touch to add", or that entry is anywhere in the current suggestions, the lowercased
 * current word is added to the dictionary list once and a toast confirms it. Otherwise the tapped
 * word replaces the text before the cursor. Every path then clears currentWord, refreshes
 * candidates and empties the suggestion strip.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.util.ArrayList;

class SuggestionClickListener implements AdapterView.OnItemClickListener {
    final HindiKeypad keypad;

    SuggestionClickListener(HindiKeypad hindiKeypad) {
        this.keypad = hindiKeypad;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CharSequence recentComposing;
        String selectedword = (String) adapterView.getItemAtPosition(position);
        if (!this.keypad.currentWord.equals("")) {
            String extracted = "";
            CharSequence textBeforeCursor;
            int checkloc;
            if (selectedword.equals("Touch to add")) {
                if (!AppSettings.dictionaryWords.contains(this.keypad.currentWord.toLowerCase())) {
                    AppSettings.dictionaryWords.add(this.keypad.currentWord.toLowerCase());
                }
                Toast.makeText(this.keypad.getApplicationContext(), "Word Added Successfully", Toast.LENGTH_LONG).show();
                this.keypad.currentWord = "";
                this.keypad.updateCandidates(this.keypad.currentWord);
            } else if (this.keypad.suggestions.contains("Touch to add")) {
                if (!AppSettings.dictionaryWords.contains(this.keypad.currentWord.toLowerCase())) {
                    AppSettings.dictionaryWords.add(this.keypad.currentWord.toLowerCase());
                }
                Toast.makeText(this.keypad.getApplicationContext(), "Word Added Successfully", Toast.LENGTH_LONG).show();
                this.keypad.currentWord = "";
                this.keypad.updateCandidates(this.keypad.currentWord);
            } else {
                // Some editors give no extracted text; the text before the cursor stands in for it.
                ExtractedText extractedText = this.keypad.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
                recentComposing = extractedText != null ? extractedText.text
                        : this.keypad.getCurrentInputConnection().getTextBeforeCursor(999999, 0);
                // textBeforeCursor stays empty unless the text has a space; the whole text is then
                // replaced by the selected word alone.
                textBeforeCursor = "";
                if (recentComposing.toString().contains(" ")) {
                    textBeforeCursor = this.keypad.getCurrentInputConnection().getTextBeforeCursor(999999, 0);
                }
                CharSequence preText = textBeforeCursor + extracted;
                // Deletes as many characters before the cursor as the text holds. For example,
                // with "hello wor" and the cursor at its end, 9 characters go.
                this.keypad.getCurrentInputConnection().deleteSurroundingText(recentComposing.toString().length(), 0);
                if (textBeforeCursor.toString().contains(" ")) {
                    checkloc = textBeforeCursor.toString().lastIndexOf(" ");
                    // Keeps everything up to the last space and drops the partial word. In the
                    // example, lastIndexOf gives 5, so "hello" + " " + the choice "world" commits
                    // "hello world".
                    selectedword = textBeforeCursor.toString().substring(0, checkloc) + " " + selectedword;
                }
                // A cursor position of 1 leaves the cursor just after the inserted text, where the
                // next word goes.
                this.keypad.getCurrentInputConnection().commitText(selectedword, 1);
                this.keypad.currentWord = "";
                this.keypad.updateCandidates(this.keypad.currentWord);
            }
            // The suggestion strip is emptied and the toolbar is shown again.
            this.keypad.suggestionLayout.setVisibility(View.GONE);
            this.keypad.suggestions = null;
            this.keypad.suggestions = new ArrayList();
            this.keypad.suggestionList.setAdapter(new ArrayAdapter(this.keypad.getApplicationContext(), R.layout.hint_item_view, this.keypad.suggestions));
            this.keypad.toolbarLayout.setVisibility(View.VISIBLE);
        }
    }
}
