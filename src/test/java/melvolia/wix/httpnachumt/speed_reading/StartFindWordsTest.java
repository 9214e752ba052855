/*
 * Robolectric tests of StartFindWords, the shared start screen of word exercises 2 to 7. The saved
 * "pr" picks the exercise name, description, game and settings screen, while "sizy", "lang", "vib"
 * and the "res" extra fill the labels. Each check builds a fresh activity after writing the
 * preferences, since the screen reads them in setup.
 */
package melvolia.wix.httpnachumt.speed_reading;

import static melvolia.wix.httpnachumt.speed_reading.Shared.assertRateOpensStore;
import static melvolia.wix.httpnachumt.speed_reading.Shared.opens;
import static melvolia.wix.httpnachumt.speed_reading.Shared.prefs;
import static melvolia.wix.httpnachumt.speed_reading.Shared.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartFindWordsTest {

    @Test
    public void eachExerciseShowsItsNameAndOpensItsGameAndSettings() {
        String[] names = {"Find the word", "Memorize the words", "Find the correct caption",
                "Find the picture", "Find the picture by the last word", "Find the word in the text"};
        int[] descs = {R.id.desc_text02, R.id.desc_text03, R.id.desc_text04, R.id.desc_text05,
                R.id.desc_text06, R.id.desc_text07};
        int[] descTexts = {R.string.desc02, R.string.desc03, R.string.desc04, R.string.desc05,
                R.string.desc06, R.string.desc07};
        Class<?>[] games = {FindWords.class, MemorizeWords.class, PicWord.class, MemWord.class,
                MemLastWord.class, Finding_The_Word_In_Text.class};
        // The arrays are indexed by pr - 2: pr 5 gives index 3, so "Find the picture", desc_text05
        // and MemWord.
        for (int pr = 2; pr <= 7; pr++) {
            int i = pr - 2;
            prefs().edit().putInt("pr", pr).commit();
            StartFindWords screen = Robolectric.buildActivity(StartFindWords.class).setup().get();
            assertEquals(names[i], text(screen, R.id.name_start));
            // The one desc02 button opens the description for every exercise; only the text view
            // that shows differs.
            screen.findViewById(R.id.desc02).performClick();
            TextView desc = screen.findViewById(descs[i]);
            assertTrue(desc.isShown());
            assertEquals(screen.getString(descTexts[i]), desc.getText().toString());
            // opens clicks and consumes the next started intent, so the game must be read before
            // the settings click.
            assertEquals(games[i].getName(), opens(screen, R.id.btn_start02));
            // Exercises 2 to 4 share one settings screen, and 5 to 7 share another.
            Class<?> settings = pr <= 4 ? SetStartFindWords.class : SetMemLastWord.class;
            assertEquals(settings.getName(), opens(screen, R.id.name_set_shulte_fw));
        }
    }

    @Test
    public void showsSettingsAndLastResultAndCommonButtonsWork() {
        // For pr 3, sizy 2 shows "9 words" and lang 2 shows the Russian name.
        prefs().edit().putInt("pr", 3).putInt("sizy", 2).putInt("lang", 2).putInt("vib", 1).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartFindWords.class).putExtra("res", "01:05:30");
        StartFindWords screen = Robolectric.buildActivity(StartFindWords.class, intent).setup().get();
        assertEquals("9 words", text(screen, R.id.size_shulte_fw));
        assertEquals("Русский", text(screen, R.id.lang_val));
        assertEquals("Yes", text(screen, R.id.vib_val_sh_fw));
        assertEquals("01:05:30", text(screen, R.id.resultTimer_fw));

        assertEquals(History.class.getName(), opens(screen, R.id.history_fw));
        // No ad ever loads in the stand-in, so Exit goes home at once.
        assertEquals(MainActivity.class.getName(), opens(screen, R.id.exit));
        assertRateOpensStore(screen);
    }

    @Test
    public void outOfRangeSizeShowsFirstChoiceAndIsWrittenBack() {
        // A Schulte size of 6 x 6 (3) is out of range for the word boards.
        prefs().edit().putInt("pr", 2).putInt("sizy", 3).putInt("lang", 1).commit();
        StartFindWords screen = Robolectric.buildActivity(StartFindWords.class).setup().get();
        // Size 3 falls back to the first choice, "18 words" for exercise 2, and unlike on
        // ShulteTable it is stored back as 0.
        assertEquals("18 words", text(screen, R.id.size_shulte_fw));
        assertEquals(0, prefs().getInt("sizy", -1));
    }
}
