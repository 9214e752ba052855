/*
 * Robolectric tests for PicWord, a board of nine tiles, each with a picture and a caption; tapping
 * a picture whose caption names it scores a point. matches finds these tiles by comparing
 * word(numCurrPic[k - 1], lang) with the caption of tile k, and it expects five on each board. The
 * tests tap those tiles, mostly 200 ms apart, board after board, and check the score view
 * resMemPic1, the saved result and pr.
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PicWordTest {

    // Three boards of five matches each: the 15th hit ends the run.
    @Test
    public void playsToItsEnd() {
        PicWord activity = open(PicWord.class, 1);
        for (int board = 0; board < 3; board++) {
            // matches is worked out again for each board, because a new board follows the fifth
            // hit.
            for (int k : matches(activity, 1)) {
                view(activity, "pw" + k + "pic").performClick();
                idle(200);
            }
        }
        // Three boards of five matches give the full score of 15.
        assertEquals("15 of 15", text(activity, "resMemPic1"));
        assertSaved(activity, 1, "40");
        // pr reads 4 once the run has ended.
        assertEquals(4, prefs().getInt("pr", 0));
    }

    // In each language the captions are words of that language, and a matched picture tapped
    // again does not score again.
    @Test
    public void matchedPictureScoresOnceInEachLanguage() {
        for (int lang = 1; lang <= 4; lang++) {
            PicWord activity = open(PicWord.class, lang);
            Set<String> column = column(lang);
            for (int k = 1; k <= 9; k++) {
                assertTrue(column.contains(text(activity, "pw" + k + "word")));
            }
            // The first matching tile is tapped twice, 200 ms apart; the score must stay at 1 of
            // 15.
            View picture = view(activity, "pw" + matches(activity, lang).get(0) + "pic");
            picture.performClick();
            idle(200);
            picture.performClick();
            idle(200);
            assertEquals("1 of 15", text(activity, "resMemPic1"));
        }
    }

    // The last two matches tapped within the 200 ms blink end the run once.
    @Test
    public void lastTwoMatchesTappedTogetherSaveOneResult() {
        PicWord activity = open(PicWord.class, 1);
        for (int board = 0; board < 3; board++) {
            List<Integer> tiles = matches(activity, 1);
            for (int k : tiles) {
                view(activity, "pw" + k + "pic").performClick();
                // On the third board, the tap on the fourth match, tiles.get(3), is not followed
                // by a pause, so the fifth tap comes at once. For example, with tiles [2, 3, 5, 7,
                // 9], tile 9 is tapped right after tile 7.
                if (board < 2 || k != tiles.get(3)) {
                    idle(200);
                }
            }
        }
        assertSaved(activity, 1, "40");
    }

    // The clock goes on after the player leaves the screen and comes back.
    @Test
    @Config(instrumentedPackages = "melvolia.wix.httpnachumt.speed_reading")
    public void clockRunsAfterLeavingAndComingBack() {
        assertEquals("00:03", clockAfterReturn(PicWord.class, "memPicTimer"));
    }

    // Tiles (1..9) whose caption names their picture; a board holds five.
    private List<Integer> matches(PicWord a, int lang) {
        List<Integer> tiles = new ArrayList<>();
        for (int k = 1; k <= 9; k++) {
            // numCurrPic starts at 0 while tiles are numbered 1 to 9, hence k - 1.
            if (word(a.numCurrPic[k - 1], lang).equals(text(a, "pw" + k + "word"))) {
                tiles.add(k);
            }
        }
        // Every board must hold exactly five matches, so callers can count on five taps per board.
        assertEquals(5, tiles.size());
        return tiles;
    }

    @After
    public void closeDatabase() {
        closeDb();
    }
}
