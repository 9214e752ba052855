/*
 * Robolectric tests for MemorizeWords, which shows 4, 6 or 9 word tiles, depending on size, and
 * then shows pictures in their place; the test expects exactly one picture to match a shown word.
 * Views are found by name: a size prefix (m, mm or mmm), then w for a word or p for a picture,
 * then a 1-based index. playsEachSizeToItsEnd plays ten rounds for each size and checks the saved
 * results and pr. assertCovers checks the layout, showsWordsOfEachLanguage checks the words'
 * language, and clockRunsOnAfterReturn checks the timer after the player leaves and comes back.
 */
package melvolia.wix.httpnachumt.speed_reading;

import static melvolia.wix.httpnachumt.speed_reading.Shared.assertSaved;
import static melvolia.wix.httpnachumt.speed_reading.Shared.clockAfterReturn;
import static melvolia.wix.httpnachumt.speed_reading.Shared.closeDb;
import static melvolia.wix.httpnachumt.speed_reading.Shared.column;
import static melvolia.wix.httpnachumt.speed_reading.Shared.idle;
import static melvolia.wix.httpnachumt.speed_reading.Shared.open;
import static melvolia.wix.httpnachumt.speed_reading.Shared.prefs;
import static melvolia.wix.httpnachumt.speed_reading.Shared.text;
import static melvolia.wix.httpnachumt.speed_reading.Shared.view;
import static melvolia.wix.httpnachumt.speed_reading.Shared.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MemorizeWordsTest {
    private static final String[] PREFIX = {"m", "mm", "mmm"}; // tile ids of sizes 0..2
    /**
     * Tile counts per size, indexed like PREFIX: size 0 has 4 tiles and size 2 has 9.
     */
    private static final int[] COUNT = {4, 6, 9};

    // Each size is played to its end: read the shown words, wait for the pictures (longer than
    // the longest memorize time, 3300 ms), tap the picture of a shown word; 10 hits end the run.
    @Test
    public void playsEachSizeToItsEnd() {
        for (int size = 0; size < 3; size++) {
            // Opened with language 1; the same activity plays all ten rounds of this size.
            MemorizeWords activity = open(MemorizeWords.class, size, 1);
            for (int round = 0; round < 10; round++) {
                Set<String> shown = new HashSet<>();
                for (int k = 1; k <= COUNT[size]; k++) {
                    TextView word = view(activity, PREFIX[size] + "w" + k);
                    assertEquals(View.VISIBLE, word.getVisibility());
                    shown.add(word.getText().toString());
                    // The layout is checked once, in round 1 (the second round), where every word
                    // view must lie over its picture view.
                    if (round == 1) {
                        assertCovers(word, view(activity, PREFIX[size] + "p" + k));
                    }
                }
                // 3500 ms is longer than the longest memorize time of 3300 ms, so the pictures are
                // up for every size.
                idle(3500);
                int hit = 0;
                // The shown picture ids come from the field for this size: numCurrP1 for size 0,
                // numCurrP2 for size 1 and numCurrP3 for size 2.
                int[] pictures = size == 0 ? activity.numCurrP1 : size == 1 ? activity.numCurrP2 : activity.numCurrP3;
                for (int k = 1; k <= COUNT[size]; k++) {
                    assertEquals(View.VISIBLE, view(activity, PREFIX[size] + "p" + k).getVisibility());
                    // word(id, 1) gives a picture's word in language 1; a second matching tile
                    // would trip assertEquals(0, hit), so exactly one tile may match.
                    if (shown.contains(word(pictures[k - 1], 1))) {
                        assertEquals(0, hit);
                        hit = k;
                    }
                }
                assertTrue(hit > 0);
                view(activity, PREFIX[size] + "p" + hit).performClick();
                // 100 ms lets the tap take effect before the next round's words are read.
                idle(100);
            }
            // assertSaved gets size + 1 and "3" followed by the size; for the largest size that is
            // 3 and "32".
            assertSaved(activity, size + 1, "3" + size);
        }
        // After all three sizes have been played, pr reads 3.
        assertEquals(3, prefs().getInt("pr", 0));
    }

    // The word lies over its picture: the picture's screen bounds are within the word's, and the
    // word is drawn after it in their common parent.
    private static void assertCovers(View word, View picture) {
        // getLocationOnScreen fills index 0 with x and index 1 with y.
        int[] w = new int[2];
        int[] p = new int[2];
        word.getLocationOnScreen(w);
        picture.getLocationOnScreen(p);
        // A picture with zero size would pass the bounds checks trivially, so that case is ruled
        // out first.
        assertTrue(picture.getWidth() > 0 && picture.getHeight() > 0);
        assertTrue(p[0] >= w[0] && p[1] >= w[1]);
        assertTrue(p[0] + picture.getWidth() <= w[0] + word.getWidth());
        assertTrue(p[1] + picture.getHeight() <= w[1] + word.getHeight());
        ViewGroup parent = (ViewGroup) word.getParent();
        assertEquals(parent, picture.getParent());
        // A higher child index means the word is drawn later, on top of its picture.
        assertTrue(parent.indexOfChild(word) > parent.indexOfChild(picture));
    }

    // The shown words are distinct words of the chosen language.
    @Test
    public void showsWordsOfEachLanguage() {
        for (int lang = 1; lang <= 4; lang++) {
            // Size 2 is used because it shows the most words, nine.
            MemorizeWords activity = open(MemorizeWords.class, 2, lang);
            Set<String> column = column(lang);
            Set<String> shown = new HashSet<>();
            for (int k = 1; k <= 9; k++) {
                String word = text(activity, "mmmw" + k);
                assertTrue(word, column.contains(word));
                shown.add(word);
            }
            // Nine distinct words give a set of 9; any repeat makes the set smaller.
            assertEquals(9, shown.size());
        }
    }

    // Leaving the game and coming back: the clock moves on.
    @Test
    @Config(instrumentedPackages = "melvolia.wix.httpnachumt.speed_reading")
    public void clockRunsOnAfterReturn() {
        assertEquals("00:03", clockAfterReturn(MemorizeWords.class, "memPicTimer"));
    }

    @After
    public void closeDatabase() {
        closeDb();
    }
}
