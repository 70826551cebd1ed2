package harry.malayalamkeypad.emoticon;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The emoticons used last, newest first and each once, at most MAX of them: one list a process,
 * kept as JSON in its own preferences file so that it outlasts a restart.
 */
public class RecentEmoticons extends ArrayList<String> {
    static final int MAX = 24;
    static RecentEmoticons instance;
    final SharedPreferences prefs;

    private RecentEmoticons(Context context) {
        prefs = context.getSharedPreferences("recentemoticons", Context.MODE_PRIVATE);
        // A missing key reads as "", which Gson turns into null. Either way the list starts empty.
        String[] saved = new Gson().fromJson(prefs.getString("recents", ""), String[].class);
        if (saved != null) {addAll(Arrays.asList(saved));}
    }

    public static RecentEmoticons getInstance(Context context) {
        // The application context is used, so the one instance holds no activity or service.
        if (instance == null) {instance = new RecentEmoticons(context.getApplicationContext());}
        return instance;
    }

    public void addEmoticon(String emoticon) {
        // Removing first keeps each emoticon once. It then goes to the front, and anything past
        // MAX drops off the end.
        remove(emoticon);
        add(0, emoticon);
        while (size() > MAX) {remove(size() - 1);}
        // commit writes before returning.
        prefs.edit().putString("recents", new Gson().toJson(new ArrayList<String>(this))).commit();
    }
}
