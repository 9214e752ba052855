package melvolia.wix.httpnachumt.speed_reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SettingsWordsTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // Every word of one language column of the shipped database.
    private static Set<String> words(String column) throws Exception {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.updateDataBase();
        Set<String> set = new HashSet<>();
        Cursor c = helper.getReadableDatabase().rawQuery("SELECT " + column + " FROM words01", null);
        while (c.moveToNext()) {
            set.add(c.getString(0));
        }
        c.close();
        helper.close();
        return set;
    }

    // Asserts that the board views prefix1..prefixN all show words of the given column.
    private static void assertBoard(Activity game, String prefix, int count, String column) throws Exception {
        Set<String> set = words(column);
        for (int n = 1; n <= count; n++) {
            int id = game.getResources().getIdentifier(prefix + n, "id", game.getPackageName());
            String word = text(game, id);
            assertTrue(prefix + n + " = " + word, set.contains(word));
        }
    }

    // Builds the screen that the activity started last, checking its class.
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @Test
    public void setStartFindWordsSavesChoicesAndGameDealsChosenLanguage() throws Exception {
        prefs().edit().putInt("pr", 2).commit();
        SetStartFindWords settings = Robolectric.buildActivity(SetStartFindWords.class).setup().get();
        int[] taps = {R.id.size2_s, R.id.lang2_s, R.id.vib_box_s, R.id.exit};
        for (int id : taps) {
            settings.findViewById(id).performClick();
        }
        assertEquals(1, prefs().getInt("sizy", -1));
        assertEquals(2, prefs().getInt("lang", -1));
        assertEquals(1, prefs().getInt("vib", -1));

        StartFindWords start = next(settings, StartFindWords.class);
        assertEquals("24 words", text(start, R.id.size_shulte_fw));
        assertEquals("Русский", text(start, R.id.lang_val));
        assertEquals("Yes", text(start, R.id.vib_val_sh_fw));
        start.findViewById(R.id.btn_start02).performClick();
        assertBoard(next(start, FindWords.class), "fww", 24, "name_ru");
    }

    @Test
    public void setMemLastWordSavesChoicesAndGameDealsChosenLanguage() throws Exception {
        prefs().edit().putInt("pr", 5).commit();
        SetMemLastWord settings = Robolectric.buildActivity(SetMemLastWord.class).setup().get();
        int[] taps = {R.id.lang4_s4, R.id.vib_box_s4, R.id.exit};
        for (int id : taps) {
            settings.findViewById(id).performClick();
        }
        assertEquals(4, prefs().getInt("lang", -1));
        assertEquals(1, prefs().getInt("vib", -1));

        StartFindWords start = next(settings, StartFindWords.class);
        assertEquals("עברית", text(start, R.id.lang_val));
        assertEquals("Yes", text(start, R.id.vib_val_sh_fw));
        start.findViewById(R.id.btn_start02).performClick();
        MemWord game = next(start, MemWord.class);
        // The word flashes after the first 450 ms step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertTrue(game.findViewById(R.id.mlw).isShown());
        assertTrue(words("name_heb").contains(text(game, R.id.mlw)));
    }

    @Test
    public void missingLanguageFallsBackToEnglish() throws Exception {
        prefs().edit().putInt("pr", 2).commit();
        // A game started with no "lang" key deals English words.
        FindWords game = Robolectric.buildActivity(FindWords.class).setup().get();
        assertBoard(game, "fw", 18, "name_en");

        // Settings left without a language choice: the start screen shows English and stores 1.
        SetStartFindWords settings = Robolectric.buildActivity(SetStartFindWords.class).setup().get();
        settings.findViewById(R.id.exit).performClick();
        StartFindWords start = next(settings, StartFindWords.class);
        assertEquals("English", text(start, R.id.lang_val));
        assertEquals(1, prefs().getInt("lang", -1));
    }
}
