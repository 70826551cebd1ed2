/*
 * Captures HashMap<String, String[]> as a Gson TypeToken, keeping the generic type that erasure
 * would otherwise drop.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StickerMapTypeToken extends TypeToken<HashMap<String, String[]>>{

}
