/*
 * Rebuilds the shared word list AppSettings.dictionaryWords on a background thread. onPreExecute
 * swaps in a fresh empty list on the UI thread. doInBackground fills it from a bundled asset file
 * chosen by mode, and for mode 1 also from contact names and the user dictionary. onPostExecute
 * then removes duplicates and sets AppSettings.dictionaryLoaded. The list is filled in place, so
 * it is partial and may hold duplicates until onPostExecute has run. A failure in any source is
 * swallowed, and the words already added stay.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.UserDictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class DictionaryLoadTask extends AsyncTask {
    /**
     * Mode 0 loads malayalamdictionary.txt only. Mode 1 loads englishdictionary.txt plus contact
     * names and user-dictionary words. Any other value loads nothing and leaves the list empty.
     */
    int mode = 0;
    /**
     * Nothing in this class changes status, so loadWords returns "load" on success and on failure
     * alike.
     */
    private String status = "load";
    Context context;

    public DictionaryLoadTask(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * Called from doInBackground, so it runs off the UI thread; the values argument is ignored. An
     * exception from any source ends loading early, but status is still returned.
     */
    protected String loadWords(String... values) {
        try {
            switch (this.mode) {
                case 0:
                    loadAssetWords("malayalamdictionary.txt");
                    break;
                case 1:
                    loadAssetWords("englishdictionary.txt");
                    loadUserWords();
                    break;
                default:
                    break;
            }
            return this.status;
        } catch (Exception e) {
            return this.status;
        }
    }

    /**
     * Adds each space-separated part of every contact display name and every user-dictionary word,
     * skipping parts already in the list with a linear contains check. For example, the contact
     * "Anu Mary" adds "Anu" and "Mary". The two sources sit in separate try blocks, so an
     * exception while reading contacts still lets the user dictionary load.
     */
    public void loadUserWords() {
        Cursor userWordCursor;
        try {
            ContentResolver cr = this.context.getContentResolver();
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            // With no contacts the loop is skipped and the cursor is simply closed.
            if (cur.getCount() > 0) {
                while (cur.moveToNext()) {
                    String name = cur.getString(cur.getColumnIndex("display_name"));
                    // A contact without a name adds nothing.
                    if (name == null)
                        continue;
                    if (name.contains(" ")) {
                        String[] nameParts = name.split(" ");
                        for (int i = 0; i < nameParts.length; i++) {
                            if (!AppSettings.dictionaryWords.contains(nameParts[i])) {
                                AppSettings.dictionaryWords.add(nameParts[i]);
                            }
                        }
                    } else if (!AppSettings.dictionaryWords.contains(name)) {
                        AppSettings.dictionaryWords.add(name);
                    }
                }
            }
            cur.close();
        } catch (Exception e) {
        }
        try {
            // The user dictionary is read after contacts, so its words are skipped when a contact
            // already supplied the same string.
            userWordCursor = this.context.getContentResolver().query(UserDictionary.Words.CONTENT_URI, null, null, null, null);
            while (userWordCursor.moveToNext()) {
                String word = userWordCursor.getString(userWordCursor.getColumnIndex("word"));
                if (word.contains(" ")) {
                    String[] wordParts = word.split(" ");
                    for (int i = 0; i < wordParts.length; i++) {
                        if (!AppSettings.dictionaryWords.contains(wordParts[i])) {
                            AppSettings.dictionaryWords.add(wordParts[i]);
                        }
                    }
                } else if (!AppSettings.dictionaryWords.contains(word)) {
                    AppSettings.dictionaryWords.add(word);
                }
            }
            userWordCursor.close();
        } catch (Exception e2) {
        }
    }

    /**
     * Runs on the UI thread once loading ends; result is ignored. dictionaryLoaded is set first,
     * so it is true even if deduplication throws. Copying through a HashSet drops duplicates
     * within and across sources, but the list's order then follows the set's iteration order, not
     * the file order.
     */
    protected void dedupeWords(String result) {
        try {
            AppSettings.dictionaryLoaded = true;
            Set<String> uniqueWords = new HashSet();
            uniqueWords.addAll(AppSettings.dictionaryWords);
            AppSettings.dictionaryWords.clear();
            AppSettings.dictionaryWords.addAll(uniqueWords);
        } catch (Exception e) {
        }
    }

    /**
     * Each line of the asset becomes one entry, as is, with no duplicate check; dedupeWords
     * removes duplicates later. The reader decodes with the platform default charset. An
     * IOException stops reading, and the lines already read stay in the list.
     */
    public void loadAssetWords(String fileName) {
        try {
            InputStream inputStream = this.context.getAssets().open(fileName);
            BufferedReader buffer = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String line = buffer.readLine();
                if (line == null) {
                    break;
                }
                AppSettings.dictionaryWords.add(line);
            }
            buffer.close();
        } catch (IOException e) {
        }
    }

    /**
     * Receives the values that onProgressUpdate forwards, and does nothing with them.
     */
    protected void reportProgress(String... values) {
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadWords();
    }

    @Override
    protected void onPostExecute(Object result) {
        dedupeWords((String) result);
    }

    @Override
    protected void onPreExecute() {
        // Clearing first also empties the old list object for any code still holding it; a new
        // ArrayList then becomes the shared list that doInBackground fills.
        AppSettings.dictionaryWords.clear();
        AppSettings.dictionaryWords = null;
        AppSettings.dictionaryWords = new ArrayList();
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        reportProgress((String[]) values);
    }
}
