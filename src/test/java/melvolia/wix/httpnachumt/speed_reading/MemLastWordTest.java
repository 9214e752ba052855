/*
 * Robolectric tests for MemLastWord, a game in which each round flashes words one after another in
 * the mlw views and then shows nine pictures; the right pick is the picture of the last word that
 * flashed. waitForPictures drives every test: it idles until the current pictures hide, records
 * each newly visible word until the pictures show again, and returns those words in order. slotOf
 * then maps a word to its picture slot, and playToTheEnd taps the right picture for ten rounds and
 * checks the saved result. After each test closeDatabase calls closeDb.
 */
package melvolia.wix.httpnachumt.speed_reading;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static melvolia.wix.httpnachumt.speed_reading.Shared.COLUMNS;
import static melvolia.wix.httpnachumt.speed_reading.Shared.PICTURES;
import static melvolia.wix.httpnachumt.speed_reading.Shared.assertSaved;
import static melvolia.wix.httpnachumt.speed_reading.Shared.closeDb;
import static melvolia.wix.httpnachumt.speed_reading.Shared.db;
import static melvolia.wix.httpnachumt.speed_reading.Shared.idle;
import static melvolia.wix.httpnachumt.speed_reading.Shared.open;
import static melvolia.wix.httpnachumt.speed_reading.Shared.slotOf;
import static melvolia.wix.httpnachumt.speed_reading.Shared.startFromStart;
import static melvolia.wix.httpnachumt.speed_reading.Shared.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemLastWordTest {
    /**
     * Ids of the fourteen word views a round can flash in; waitForPictures checks all of them on
     * every step, so a word flashed in any of them is recorded.
     */
    private static final int[] WORDS = {R.id.mlw1, R.id.mlw2, R.id.mlw3, R.id.mlw4, R.id.mlw5,
            R.id.mlw6, R.id.mlw7, R.id.mlw8, R.id.mlw9, R.id.mlw10, R.id.mlw11, R.id.mlw12,
            R.id.mlw13, R.id.mlw14};

    @Test
    public void playsFromStartToHistory() {
        MemLastWord game = startFromStart(6, MemLastWord.class);
        playToTheEnd(game);
    }

    @Test
    public void leavingDuringTheWordsAndComingBackGoesOn() {
        // setup() runs create, start and resume, so the game's timing is already running when the
        // test takes over.
        ActivityController<MemLastWord> screen = Robolectric.buildActivity(MemLastWord.class).setup();
        MemLastWord game = screen.get();
        // 300 ms lets the first words begin flashing before the screen is left.
        idle(300);
        // Leaves while the words show and comes back 10 s later; the run goes on to the end.
        screen.pause().stop();
        idle(10000);
        // restart, start and resume replay the return to the foreground; if the game's timing
        // stopped for good while it was stopped, waitForPictures would fail its visibility check
        // in playToTheEnd.
        screen.restart().start().resume();
        playToTheEnd(game);
    }

    @Test
    public void rightPictureCanBeInTheLastSlot() {
        MemLastWord game = Robolectric.buildActivity(MemLastWord.class).setup().get();
        // Wrong picks keep the run going. The odds that 150 rounds never put the right picture
        // last are (8/9)^150, under 1 in 10^7.
        for (int round = 0; round < 150; round++) {
            List<String> shown = waitForPictures(game);
            // right is used as an index into PICTURES, the slot that holds the picture of the last
            // flashed word.
            int right = slotOf(game, 1, shown.get(shown.size() - 1));
            // With nine pictures, the last slot is index 8.
            if (right == PICTURES.length - 1) {
                return;
            }
            // Here right is below the last index, so right + 1 is always a wrong picture, and the
            // run goes on to a new round.
            game.findViewById(PICTURES[right + 1]).performClick();
        }
        fail("the right picture was never in the last slot");
    }

    @Test
    public void roundShowsNoWordTwice() {
        MemLastWord game = Robolectric.buildActivity(MemLastWord.class).setup().get();
        // Wrong picks score nothing and start a new round, so the run goes on.
        for (int round = 0; round < 12; round++) {
            List<String> shown = waitForPictures(game);
            assertTrue("only " + shown.size() + " words", shown.size() >= 10);
            // The set is as large as the list only when no word repeats; for example, 11 words
            // with one repeat give a set of 10, and the check fails.
            assertEquals("round " + round + ": " + shown, shown.size(), new HashSet<String>(shown).size());
            int right = slotOf(game, 1, shown.get(shown.size() - 1));
            // The modulo wraps around, so this always taps a wrong picture: right = 8 taps
            // PICTURES[0], and right = 3 taps PICTURES[4].
            game.findViewById(PICTURES[(right + 1) % PICTURES.length]).performClick();
        }
        waitForPictures(game);
        // After twelve wrong picks the score still reads 0, and no other activity has started, so
        // wrong picks never end the run.
        assertEquals("0", text(game, R.id.resMemPic1));
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void showsWordsOfTheChosenLanguage() {
        for (int lang = 1; lang <= 4; lang++) {
            MemLastWord game = open(MemLastWord.class, lang);
            List<String> shown = waitForPictures(game);
            for (String word : shown) {
                // The flashed word must match exactly one row of words01 in this language's
                // column; COLUMNS starts at 0, so lang 1 reads COLUMNS[0].
                Cursor row = db().rawQuery("SELECT _id FROM words01 WHERE " + COLUMNS[lang - 1] + " = ?",
                        new String[]{word});
                assertEquals("not a " + COLUMNS[lang - 1] + " word: " + word, 1, row.getCount());
                row.close();
            }
            // The returned slot is dropped; the call ties the last word, read in this language, to
            // a picture slot.
            slotOf(game, lang, shown.get(shown.size() - 1));
        }
    }

    // 10 right picks (the picture of the last word) end the run and save it.
    private static void playToTheEnd(MemLastWord game) {
        for (int round = 0; round < 10; round++) {
            List<String> shown = waitForPictures(game);
            game.findViewById(PICTURES[slotOf(game, 1, shown.get(shown.size() - 1))]).performClick();
        }
        // One more second after the tenth pick passes before the saved result is checked.
        idle(1000);
        assertSaved(game, 1, "60");
    }

    @After
    public void closeDatabase() {
        closeDb();
    }

    // Waits for the next round's pictures; returns the words that flashed before them, in order.
    private static List<String> waitForPictures(Activity game) {
        // mlp1 stands for the whole picture set; its visibility tells which phase of the round is
        // showing.
        View picture = game.findViewById(R.id.mlp1);
        List<String> shown = new ArrayList<String>();
        // First phase: wait up to 3000 ms for the previous round's pictures to hide. If they are
        // already hidden, the loop does not idle at all.
        for (int t = 0; t < 3000 && picture.getVisibility() == View.VISIBLE; t += 50) {
            idle(50);
        }
        // last holds the view recorded most recently, so a word that stays visible over several 50
        // ms steps is added once, and any other view showing counts as a new word.
        View last = null;
        // Each word shows for at least 150 ms, so 50 ms steps see every one.
        for (int t = 0; t < 10000 && picture.getVisibility() != View.VISIBLE; t += 50) {
            idle(50);
            for (int id : WORDS) {
                TextView word = game.findViewById(id);
                if (word.getVisibility() == View.VISIBLE && word != last) {
                    shown.add(word.getText().toString());
                    last = word;
                }
            }
        }
        // Fails if the pictures did not return within 10000 ms, or if no word was seen before they
        // did.
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertTrue("no word flashed", shown.size() > 0);
        return shown;
    }
}
