package harry.malayalamkeypad.emoticon;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;

// TODO: filled by the issue "Keyboard panels: emoji, emoticons, emoji art, GIFs and stickers; the custom emoticons screen"
public class CustomEmotisActivity extends Activity {
    EditText emoticonInput;
    ArrayList<String> customEmoticons = new ArrayList<String>();
    SharedPreferences.Editor prefsEditor;
    CustomEmoticonAdapter adapter;
    ListView emoticonView;
    boolean deleteMode;
    ImageButton deleteButton;
}
