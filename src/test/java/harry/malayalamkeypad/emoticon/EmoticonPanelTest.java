/*
 * Tests the emoticon panel of the keyboard and the screen for custom emoticons. Tapping a category
 * cell types its emoticon into the host field and adds it to the recents. The recents keep the
 * newest first, are capped at RecentEmoticons.MAX, and are read back after a restart. Custom
 * emoticons added on the screen are saved to preferences and appear as the panel's own category.
 * RecentEmoticons is a static singleton, so it is cleared before each test to start as a new
 * process would.
 */
package harry.malayalamkeypad.emoticon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import harry.malayalamkeypad.malayalamkeyboard.HindiKeypad;
import harry.malayalamkeypad.malayalamkeyboard.KeypadTestSupport;
import harry.malayalamkeypad.malayalamkeyboard.R;

/**
 * The emoticon panel as PanelLoadTask builds it when the keyboard comes up (its views are found in
 * the keyboard's window), and the custom emoticons screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class EmoticonPanelTest {
    /**
     * The test application context, passed to RecentEmoticons.getInstance and used to read the
     * saved preferences.
     */
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        // Without this, recents added by one test would still be there in the next, because the
        // instance is static.
        RecentEmoticons.instance = null;
    }

    static View find(HindiKeypad keypad, int id) {
        return keypad.getWindow().findViewById(id);
    }

    /**
     * Lays the keyboard out before the click so the toolbar has sizes. It lays it out again after
     * the click because a GridView creates its cell views only during layout.
     */
    static HindiKeypad openPanel(EditText field) throws Exception {
        HindiKeypad keypad = KeypadTestSupport.startKeyboard(field);
        KeypadTestSupport.layout(keypad, 480);
        find(keypad, R.id.tool_emoticons).performClick();
        KeypadTestSupport.layout(keypad, 480);
        return keypad;
    }

    // Chooses a category tab and answers its grid, laid out.
    static GridView category(HindiKeypad keypad, int tab) {
        ((ViewGroup) find(keypad, R.id.emoticon_tabs)).getChildAt(tab).performClick();
        // Choosing a tab gives the grid new content. Until another layout runs, getChildAt would
        // return no cells or the old tab's cells.
        KeypadTestSupport.layout(keypad, 480);
        return (GridView) find(keypad, R.id.Emoti_GridView);
    }

    @Test
    public void tapTypesTheEmoticonAndKeepsItInTheRecents() throws Exception {
        EditText field = KeypadTestSupport.hostField();
        HindiKeypad keypad = openPanel(field);
        // With no recents the panel opens on Happy.
        assertTrue(((ViewGroup) find(keypad, R.id.emoticon_tabs)).getChildAt(1).isSelected());
        // Tab 1's first cell types "(^.^)" and tab 6's first cell types "（＾＿－）". So the field and
        // the recents both hold two emoticons, the recents in the order [（＾＿－）, (^.^)].
        category(keypad, 1).getChildAt(0).performClick();
        category(keypad, 6).getChildAt(0).performClick();
        assertEquals("(^.^)（＾＿－）", field.getText().toString());
        // In the recents, the newest first; a tap there types one again and brings it to the front.
        category(keypad, 0).getChildAt(1).performClick();
        assertEquals("(^.^)（＾＿－）(^.^)", field.getText().toString());
        assertEquals(Arrays.asList("(^.^)", "（＾＿－）"), RecentEmoticons.getInstance(app));
        // The backspace takes off one character, the closing ")", and not the whole emoticon.
        KeypadTestSupport.hold(find(keypad, R.id.emotis_backspace), 0);
        assertEquals("(^.^)（＾＿－）(^.^", field.getText().toString());

        // A new process reads them back, and the panel opens on them.
        RecentEmoticons.instance = null;
        // Running the start of input again rebuilds the panel. idle lets that work finish before
        // the recents and the selected tab are checked.
        keypad.onStartInputView(keypad.getCurrentInputEditorInfo(), true);
        KeypadTestSupport.idle();
        assertEquals(Arrays.asList("(^.^)", "（＾＿－）"), RecentEmoticons.getInstance(app));
        // Tab 0 is the recents. It is selected now because the recents are no longer empty, while
        // at first Happy was.
        assertTrue(((ViewGroup) find(keypad, R.id.emoticon_tabs)).getChildAt(0).isSelected());
    }

    @Test
    public void recentsKeepTheNewestOnly() {
        RecentEmoticons recents = RecentEmoticons.getInstance(app);
        // Adds MAX + 1 entries, e0 to eMAX. The oldest, e0, drops out, so index 0 holds eMAX and
        // the last index holds e1.
        for (int i = 0; i <= RecentEmoticons.MAX; i++) {recents.addEmoticon("e" + i);}
        assertEquals(RecentEmoticons.MAX, recents.size());
        assertEquals("e" + RecentEmoticons.MAX, recents.get(0));
        assertEquals("e1", recents.get(RecentEmoticons.MAX - 1));
    }

    @Test
    public void customEmoticonsScreenKeepsTheUsersOwnCategory() throws Exception {
        HindiKeypad keypad = openPanel(KeypadTestSupport.hostField());
        find(keypad, R.id.emoticon_custom).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomEmotisActivity.class.getName(), started.getComponent().getClassName());
        // The keyboard is not an activity, and Android needs FLAG_ACTIVITY_NEW_TASK to start an
        // activity from a context that is not one.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        CustomEmotisActivity screen = Robolectric.buildActivity(CustomEmotisActivity.class, started).setup().get();
        // Add: a duplicate and empty input are ignored.
        for (String input : new String[] {"(o_o)", "(o_o)", "", "^^"}) {
            screen.emoticonInput.setText(input);
            screen.findViewById(R.id.custom_add).performClick();
        }
        assertEquals(Arrays.asList("(o_o)", "^^"), screen.customEmoticons);
        assertEquals(2, screen.emoticonView.getAdapter().getCount());
        screen.findViewById(R.id.custom_clear).performClick();
        assertEquals("", screen.emoticonInput.getText().toString());
        // Delete mode shows each row's remove icon; OK ends it.
        screen.deleteButton.performClick();
        ShadowLooper.idleMainLooper();
        // Row 0 is "(o_o)". Removing it leaves only "^^", which is saved at once as a JSON array.
        View remove = screen.emoticonView.getChildAt(0).findViewById(R.id.ivdeltxt);
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        screen.deleteButton.performClick();
        assertFalse(screen.deleteMode);
        assertEquals(Arrays.asList("^^"), screen.customEmoticons);
        // The "myprefs" file under the "alemoti" key holds the list that the panel's custom
        // category reads.
        assertEquals("[\"^^\"]", app.getSharedPreferences("myprefs", 0).getString("alemoti", ""));
        screen.findViewById(R.id.custom_back).performClick();
        assertTrue(screen.isFinishing());
        // The panel's own category.
        GridView mine = category(keypad, 7);
        assertEquals(1, mine.getAdapter().getCount());
        assertEquals("^^", mine.getAdapter().getItem(0));
    }
}
