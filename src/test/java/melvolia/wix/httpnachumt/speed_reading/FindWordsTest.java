/*
 * Drives the FindWords exercise under Robolectric: it plays each board size to the end, checks
 * that a double tap counts once, that the clock runs again after a return, and that the board
 * shows distinct words of the chosen language. Each round gets the shown picture's _id through
 * pictureId, turns it into a word with word, and taps the tile showing that word. The tests rely
 * on the activity's fields number, num and the numCurr arrays.
 */
package melvolia.wix.httpnachumt.speed_reading;

import static melvolia.wix.httpnachumt.speed_reading.Shared.assertSaved;
import static melvolia.wix.httpnachumt.speed_reading.Shared.clockAfterReturn;
import static melvolia.wix.httpnachumt.speed_reading.Shared.closeDb;
import static melvolia.wix.httpnachumt.speed_reading.Shared.column;
import static melvolia.wix.httpnachumt.speed_reading.Shared.idle;
import static melvolia.wix.httpnachumt.speed_reading.Shared.open;
import static melvolia.wix.httpnachumt.speed_reading.Shared.prefs;
import static melvolia.wix.httpnachumt.speed_reading.Shared.view;
import static melvolia.wix.httpnachumt.speed_reading.Shared.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FindWordsTest {
    /**
     * The index is the size, and tile k is named prefix plus k, so size 1 gives fww1 to fww24.
     */
    private static final String[] TILES = {"fw", "fww", "fwww"}; // tile ids of sizes 0..2

    // Each size is played to its end by tapping the word of the shown picture.
    @Test
    public void playsEachSizeToItsEnd() {
        for (int size = 0; size < 3; size++) {
            FindWords activity = open(FindWords.class, size, 1);
            // Boards hold 18, 24 or 30 tiles, and a run lasts that many rounds; for size 2 that is
            // 18 + 12 = 30, matching the 30 distinct words checked below.
            int count = 18 + 6 * size;
            for (int round = 0; round < count; round++) {
                String target = word(pictureId(activity, size), 1);
                for (TextView tile : tiles(activity, size)) {
                    if (tile.getText().toString().equals(target)) {
                        tile.performClick();
                    }
                }
                // The next round reads the picture only after this 150 ms pause.
                idle(150);
            }
            // The key is 2 followed by the size, and the count rises by one for each finished
            // size; doubleTapCountsOnce passes 1 after a single run.
            assertSaved(activity, size + 1, "2" + size);
        }
        // Exercise 2 is the last one stored under pr.
        assertEquals(2, prefs().getInt("pr", 0));
    }

    // Two quick taps on the right word count once: each round advances by one and the end
    // writes a single history row.
    @Test
    public void doubleTapCountsOnce() {
        FindWords activity = open(FindWords.class, 0, 1);
        for (int round = 0; round < 18; round++) {
            // number must equal the round, so the second tap of each pair added nothing.
            assertEquals(round, activity.number);
            String target = word(pictureId(activity, 0), 1);
            for (TextView tile : tiles(activity, 0)) {
                if (tile.getText().toString().equals(target)) {
                    tile.performClick();
                    tile.performClick();
                }
            }
            idle(150);
        }
        assertSaved(activity, 1, "20");
    }

    // After leaving and coming back the clock runs again.
    @Test
    @Config(instrumentedPackages = "melvolia.wix.httpnachumt.speed_reading")
    public void timerRunsAgainAfterReturn() {
        // Three seconds, shown as mm:ss in the view named mtextTimer.
        assertEquals("00:03", clockAfterReturn(FindWords.class, "mtextTimer"));
    }

    // The ids are 1..260 (no _id 0), and the board shows distinct words of the chosen language,
    // among them the word of the shown picture.
    @Test
    public void boardTakesIds1To260InEachLanguage() {
        for (int lang = 1; lang <= 4; lang++) {
            FindWords activity = open(FindWords.class, 2, lang);
            // Sorting a clone leaves the activity's order as it was; ids[i] == i + 1 at all 260
            // places then proves a permutation of 1 to 260, with no 0 and no repeat.
            int[] ids = activity.num.clone();
            Arrays.sort(ids);
            assertEquals(260, ids.length);
            for (int i = 0; i < ids.length; i++) {
                assertEquals(i + 1, ids[i]);
            }
            Set<String> column = column(lang);
            Set<String> board = new HashSet<>();
            for (TextView tile : tiles(activity, 2)) {
                assertTrue(column.contains(tile.getText().toString()));
                board.add(tile.getText().toString());
            }
            // 30 distinct texts on the 30 tiles of size 2, so no word shows twice.
            assertEquals(30, board.size());
            assertTrue(board.contains(word(pictureId(activity, 2), lang)));
        }
    }

    // The _id of the picture the screen shows.
    private static int pictureId(FindWords a, int size) {
        // number picks an index in numCurrTroe, and its value picks the _id in numCurr; suffix 1,
        // 2 or 3 goes with size 0, 1 or 2.
        if (size == 0) return a.numCurr1[a.numCurrTroe1[a.number]];
        if (size == 1) return a.numCurr2[a.numCurrTroe2[a.number]];
        return a.numCurr3[a.numCurrTroe3[a.number]];
    }

    private List<TextView> tiles(FindWords a, int size) {
        List<TextView> tiles = new ArrayList<>();
        for (int k = 1; k <= 18 + 6 * size; k++) {
            tiles.add(view(a, TILES[size] + k));
        }
        return tiles;
    }

    @After
    public void closeDatabase() {
        closeDb();
    }
}
