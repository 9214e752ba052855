package melvolia.wix.httpnachumt.speed_reading;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static melvolia.wix.httpnachumt.speed_reading.Shared.PICTURES;
import static melvolia.wix.httpnachumt.speed_reading.Shared.assertSaved;
import static melvolia.wix.httpnachumt.speed_reading.Shared.closeDb;
import static melvolia.wix.httpnachumt.speed_reading.Shared.idle;
import static melvolia.wix.httpnachumt.speed_reading.Shared.open;
import static melvolia.wix.httpnachumt.speed_reading.Shared.slotOf;
import static melvolia.wix.httpnachumt.speed_reading.Shared.startFromStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MemWordTest {
    @Test
    public void playsFromStartToHistory() {
        MemWord game = startFromStart(5, MemWord.class);
        playToTheEnd(game);
    }

    @Test
    public void leavingDuringTheWordAndComingBackGoesOn() {
        ActivityController<MemWord> screen = Robolectric.buildActivity(MemWord.class).setup();
        MemWord game = screen.get();
        idle(200);
        // Leaves while the word shows and comes back 10 s later; the run goes on to the end.
        screen.pause().stop();
        idle(10000);
        screen.restart().start().resume();
        playToTheEnd(game);
    }

    @Test
    public void showsWordsOfTheChosenLanguage() {
        for (int lang = 1; lang <= 4; lang++) {
            MemWord game = open(MemWord.class, lang);
            // The word is in this language's column and names one of the nine pictures.
            slotOf(game, lang, waitForPictures(game));
        }
    }

    // 14 right picks end the run and save it; a wrong pick would add a round and leave it unfinished.
    private static void playToTheEnd(MemWord game) {
        for (int round = 0; round < 14; round++) {
            String word = waitForPictures(game);
            game.findViewById(PICTURES[slotOf(game, 1, word)]).performClick();
        }
        idle(1000);
        assertSaved(game, 1, "50");
    }

    @After
    public void closeDatabase() {
        closeDb();
    }

    // Waits for the next round's pictures; returns the word that flashed before them.
    private static String waitForPictures(Activity game) {
        View picture = game.findViewById(R.id.mlp1);
        TextView word = game.findViewById(R.id.mlw);
        String seen = null;
        for (int t = 0; t < 3000 && picture.getVisibility() == View.VISIBLE; t += 50) {
            idle(50);
        }
        // The word shows for at least 150 ms, so 50 ms steps see it.
        for (int t = 0; t < 3000 && picture.getVisibility() != View.VISIBLE; t += 50) {
            idle(50);
            if (word.getVisibility() == View.VISIBLE) {
                seen = word.getText().toString();
            }
        }
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertNotNull("no word flashed", seen);
        return seen;
    }
}
