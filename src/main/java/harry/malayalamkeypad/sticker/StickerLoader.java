package harry.malayalamkeypad.sticker;

import android.content.Context;

import com.google.gson.Gson;

import harry.malayalamkeypad.malayalamkeyboard.AppSettings;
import harry.malayalamkeypad.malayalamkeyboard.UnzipTask;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Asks the store for the packs of AppSettings.storeType: GET service?key=K&type=T, answered with a
 * JSON array of {imageUrl, zipUrl}. The "storeUrl" preference, when saved, stands for
 * UnzipTask.serviceUrl. Any failure gives an empty list.
 */
public class StickerLoader {
    public ArrayList<StickerItem> getStickers(Context context, String key) {
        ArrayList<StickerItem> items = new ArrayList<StickerItem>();
        String service = context.getSharedPreferences(AppSettings.prefsName, Context.MODE_PRIVATE)
                .getString("storeUrl", UnzipTask.serviceUrl);
        try {
            // Any query already on the saved URL is dropped, so only key and type are sent. The
            // key is URL-encoded; storeType is sent as it stands.
            URL url = new URL(service.split("\\?")[0] + "?key=" + URLEncoder.encode(key, "UTF-8") + "&type="
                    + AppSettings.storeType);
            Reader in = new InputStreamReader(url.openStream(), "UTF-8");
            StickerItem[] found = new Gson().fromJson(in, StickerItem[].class);
            in.close();
            // Gson returns null when the body is empty, so this check keeps the result an empty
            // list.
            if (found != null)
                items.addAll(Arrays.asList(found));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }
}
