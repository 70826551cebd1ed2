/*
 * Receives each picked emoticon with a Context. GridSelectionListener passes the panel view's
 * context.
 */
package harry.malayalamkeypad.emoticon;

import android.content.Context;

public interface EmoticonPickListener
{
    void onEmoticonPicked(Context context, String emoticon);
}
