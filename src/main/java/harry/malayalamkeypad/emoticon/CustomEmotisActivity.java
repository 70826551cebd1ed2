package harry.malayalamkeypad.emoticon;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import harry.malayalamkeypad.malayalamkeyboard.AppSettings;
import harry.malayalamkeypad.malayalamkeyboard.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The user's own emoticons, which the emoticon panel shows as its own category: a field with Add
 * (empty or duplicate input is ignored) and Clear, a Delete/OK toggle that shows a remove icon on
 * each row, Back, and the list, kept as JSON in "myprefs" under "alemoti".
 */
public class CustomEmotisActivity extends Activity {
    EditText emoticonInput;
    ArrayList<String> customEmoticons = new ArrayList<String>();
    SharedPreferences.Editor prefsEditor;
    CustomEmoticonAdapter adapter;
    ListView emoticonView;
    boolean deleteMode;
    ImageButton deleteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panels_custom_emoticons);
        // This is the same file and key that AppSettings.loadCustomEmoticons reads.
        prefsEditor = getSharedPreferences("myprefs", MODE_PRIVATE).edit();
        // The list is read from preferences again, so the screen opens on what was last saved.
        AppSettings.loadCustomEmoticons(this);
        // Copied into a growable list because the adapter is given this very list, so adds and
        // removes show in it.
        customEmoticons.addAll(Arrays.asList(AppSettings.customEmoticons));
        emoticonInput = (EditText) findViewById(R.id.custom_input);
        emoticonView = (ListView) findViewById(R.id.custom_list);
        deleteButton = (ImageButton) findViewById(R.id.custom_delete);
        adapter = new CustomEmoticonAdapter(getApplicationContext(), customEmoticons);
        emoticonView.setAdapter(adapter);
        findViewById(R.id.custom_add).setOnClickListener(new AddEmoticonListener(this));
        findViewById(R.id.custom_clear).setOnClickListener(new ClearTextListener(this));
        findViewById(R.id.custom_back).setOnClickListener(new BackButtonListener(this));
        deleteButton.setOnClickListener(new ToggleSelectListener(this));
    }
}
