/*
 * Robolectric tests for the word games' settings screens, SetStartFindWords and SetMemLastWord.
 * Their taps store sizy, lang and vib, StartFindWords shows the chosen values, and the game it
 * starts deals words in the chosen language. assertBoard checks a numbered row of board views
 * against the language's word set from column. Other tests cover a missing lang key, the Back
 * button, and that leaving these screens keeps the keys the Schulte table uses. In these tests, pr
 * 2 leads to FindWords and pr 5 leads to MemWord.
 */
package melvolia.wix.httpnachumt.speed_reading;

import static melvolia.wix.httpnachumt.speed_reading.Shared.closeDb;
import static melvolia.wix.httpnachumt.speed_reading.Shared.column;
import static melvolia.wix.httpnachumt.speed_reading.Shared.idle;
import static melvolia.wix.httpnachumt.speed_reading.Shared.next;
import static melvolia.wix.httpnachumt.speed_reading.Shared.prefs;
import static melvolia.wix.httpnachumt.speed_reading.Shared.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SettingsWordsTest {

    // Asserts that the board views prefix1..prefixN all show words of language lang.
    private static void assertBoard(Activity game, String prefix, int count, int lang) {
        // Board views are named by prefix plus a 1-based index, for example fww1 to fww24.
        Set<String> set = column(lang);
        for (int n = 1; n <= count; n++) {
            String word = text(game, prefix + n);
            assertTrue(prefix + n + " = " + word, set.contains(word));
        }
    }

    @Test
    public void setStartFindWordsSavesChoicesAndGameDealsChosenLanguage() {
        // pr 2 is set before the settings screen opens; this run ends in FindWords.
        prefs().edit().putInt("pr", 2).commit();
        SetStartFindWords settings = Robolectric.buildActivity(SetStartFindWords.class).setup().get();
        // size2_s stores sizy 1, which the start screen shows as 24 words, and lang2_s stores lang
        // 2, shown as Русский.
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
        // The board must show 24 words, fww1 to fww24, all from language 2.
        assertBoard(next(start, FindWords.class), "fww", 24, 2);
    }

    @Test
    public void setMemLastWordSavesChoicesAndGameDealsChosenLanguage() {
        prefs().edit().putInt("pr", 5).commit();
        SetMemLastWord settings = Robolectric.buildActivity(SetMemLastWord.class).setup().get();
        // This screen has no size choice; lang4_s4 stores lang 4, which the start screen shows as
        // עברית.
        int[] taps = {R.id.lang4_s4, R.id.vib_box_s4, R.id.exit};
        for (int id : taps) {
            settings.findViewById(id).performClick();
        }
        assertEquals(4, prefs().getInt("lang", -1));
        assertEquals(1, prefs().getInt("vib", -1));

        // SetMemLastWord also hands over to StartFindWords, which then starts MemWord because pr
        // is 5.
        StartFindWords start = next(settings, StartFindWords.class);
        assertEquals("עברית", text(start, R.id.lang_val));
        assertEquals("Yes", text(start, R.id.vib_val_sh_fw));
        start.findViewById(R.id.btn_start02).performClick();
        MemWord game = next(start, MemWord.class);
        // The word flashes after the first 450 ms step.
        idle(450);
        // isShown is true only when the view and all of its parents are visible.
        assertTrue(game.findViewById(R.id.mlw).isShown());
        assertTrue(column(4).contains(text(game, R.id.mlw)));
    }

    @Test
    public void missingLanguageFallsBackToEnglish() {
        prefs().edit().putInt("pr", 2).commit();
        // A game started with no "lang" key deals English words.
        FindWords game = Robolectric.buildActivity(FindWords.class).setup().get();
        // With pr 2 and no lang key, FindWords shows 18 words, fw1 to fw18, all of them English.
        assertBoard(game, "fw", 18, 1);

        // Settings left without a language choice: the start screen shows English and stores 1.
        SetStartFindWords settings = Robolectric.buildActivity(SetStartFindWords.class).setup().get();
        // Exit with no language tapped still stores lang 1.
        settings.findViewById(R.id.exit).performClick();
        StartFindWords start = next(settings, StartFindWords.class);
        assertEquals("English", text(start, R.id.lang_val));
        assertEquals(1, prefs().getInt("lang", -1));
    }

    @Test
    public void backOpensStartScreenAndClosesSettings() {
        prefs().edit().putInt("pr", 2).commit();
        // Both settings screens are checked in the same way.
        Activity[] screens = {Robolectric.buildActivity(SetStartFindWords.class).setup().get(),
                Robolectric.buildActivity(SetMemLastWord.class).setup().get()};
        for (Activity settings : screens) {
            // Back must both finish the settings screen and start StartFindWords.
            settings.onBackPressed();
            assertTrue(settings.isFinishing());
            assertEquals(StartFindWords.class.getName(),
                    shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // Both word settings screens write the keys type, direct, mix and point too, and must write
    // back the Schulte table's values.
    @Test
    public void wordSettingsKeepTheSchulteSettings() {
        // These values show on ShulteTable as Russian letters, Descending, Yes and Yes, so any
        // value written over them would change the labels checked below.
        prefs().edit().putInt("type", 2).putInt("direct", 1).putInt("mix", 1).putInt("point", 1).commit();
        // setup() followed by pause() makes each screen save, as it does when the player leaves
        // it.
        Robolectric.buildActivity(SetStartFindWords.class).setup().pause();
        Robolectric.buildActivity(SetMemLastWord.class).setup().pause();
        // A new ShulteTable reads the keys after both screens have saved.
        ShulteTable table = Robolectric.buildActivity(ShulteTable.class).setup().get();
        assertEquals("Russian letters", text(table, R.id.type_shulte));
        assertEquals("Descending", text(table, R.id.direction_shulte));
        assertEquals("Yes", text(table, R.id.mix_val));
        assertEquals("Yes", text(table, R.id.point_val_sh));
    }

    @After
    public void closeDatabase() {
        closeDb();
    }
}
