/*
 * Drives Finding_The_Word_In_Text under Robolectric and checks five things: a run of ten right
 * taps that ends in its history row, boards without repeated words, tiles holding words of the
 * chosen language with the length named in their id, a double tap that scores once, and a clock
 * that runs on after a return. tileOfTarget ties these together. It reads the picture's _id from
 * trueVal, checks the shown bitmap against that word's picture, and returns the tile showing that
 * word.
 */
package melvolia.wix.httpnachumt.speed_reading;

import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

import static melvolia.wix.httpnachumt.speed_reading.Shared.COLUMNS;
import static melvolia.wix.httpnachumt.speed_reading.Shared.assertSaved;
import static melvolia.wix.httpnachumt.speed_reading.Shared.clockAfterReturn;
import static melvolia.wix.httpnachumt.speed_reading.Shared.closeDb;
import static melvolia.wix.httpnachumt.speed_reading.Shared.db;
import static melvolia.wix.httpnachumt.speed_reading.Shared.idle;
import static melvolia.wix.httpnachumt.speed_reading.Shared.open;
import static melvolia.wix.httpnachumt.speed_reading.Shared.picture;
import static melvolia.wix.httpnachumt.speed_reading.Shared.startFromStart;
import static melvolia.wix.httpnachumt.speed_reading.Shared.text;
import static melvolia.wix.httpnachumt.speed_reading.Shared.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class FindingTheWordInTextTest {
    // Tile wN_L shows a word of L letters.
    private static final int[] TILES = {R.id.w1_5, R.id.w2_4, R.id.w3_7, R.id.w4_6, R.id.w5_8,
            R.id.w6_6, R.id.w7_3, R.id.w8_5, R.id.w9_4, R.id.w10_5, R.id.w11_6, R.id.w12_7,
            R.id.w13_9, R.id.w14_4, R.id.w15_4, R.id.w16_5, R.id.w17_8, R.id.w18_5, R.id.w19_4,
            R.id.w20_5, R.id.w21_4, R.id.w22_5, R.id.w23_6, R.id.w24_7, R.id.w25_6, R.id.w26_5,
            R.id.w27_5, R.id.w28_6};

    @Test
    public void playsFromStartToHistory() {
        // Started as exercise 7; assertSaved below expects one row under key 70.
        Finding_The_Word_In_Text game = startFromStart(7, Finding_The_Word_In_Text.class);
        // 10 right taps end the run; a wrong tap does nothing.
        for (int round = 0; round < 10; round++) {
            tileOfTarget(game, 1).performClick();
            // Waits 600 ms after each tap before the next target is read.
            idle(600);
        }
        assertSaved(game, 1, "70");
    }

    @Test
    public void boardShowsNoWordTwice() {
        Finding_The_Word_In_Text game = Robolectric.buildActivity(Finding_The_Word_In_Text.class).setup().get();
        for (int round = 0; round < 5; round++) {
            tileOfTarget(game, 1).performClick();
            idle(600);
            Set<String> words = new HashSet<String>();
            for (int id : TILES) {
                words.add(text(game, id));
            }
            // A set as large as TILES means all 28 texts differ; boards are counted from 1, so the
            // board after the first tap is board 2.
            assertEquals("board " + (round + 2) + ": " + words, TILES.length, words.size());
        }
    }

    @Test
    public void showsWordsOfTheChosenLanguage() {
        for (int lang = 1; lang <= 4; lang++) {
            Finding_The_Word_In_Text game = open(Finding_The_Word_In_Text.class, lang);
            // COLUMNS is indexed from 0, languages from 1.
            String column = COLUMNS[lang - 1];
            for (int id : TILES) {
                String name = game.getResources().getResourceEntryName(id);
                String word = text(game, id);
                // Bind arguments are text, and SQLite never finds an integer equal to text, so the
                // length taken from the id (7 for w3_7) is cast before it meets length(). Exactly
                // one row must match, which also makes the word unique in its column.
                Cursor row = db().rawQuery("SELECT _id FROM words01 WHERE " + column + " = ? AND length("
                        + column + ") = CAST(? AS INTEGER)", new String[]{word, name.substring(name.indexOf('_') + 1)});
                assertEquals(name + " shows " + word + ", not a " + column + " word of its length", 1, row.getCount());
                row.close();
            }
            // Called for its assertions: the picture must match, and the target must be on a tile.
            tileOfTarget(game, lang);
        }
    }

    // A second tap on the lit tile before the next round scores nothing.
    @Test
    public void correctTileTappedTwiceScoresOnce() {
        Finding_The_Word_In_Text game = open(Finding_The_Word_In_Text.class, 1);
        TextView tile = tileOfTarget(game, 1);
        tile.performClick();
        tile.performClick();
        idle(600);
        // One point out of ten, though the tile was tapped twice.
        assertEquals("1 of 10", text(game, R.id.res_finding));
    }

    // The clock goes on after the player leaves the screen and comes back.
    @Test
    @Config(instrumentedPackages = "melvolia.wix.httpnachumt.speed_reading")
    public void clockRunsAfterLeavingAndComingBack() {
        // Three seconds, shown as mm:ss in the view named finding_text_timer.
        assertEquals("00:03", clockAfterReturn(Finding_The_Word_In_Text.class, "finding_text_timer"));
    }

    @After
    public void closeDatabase() {
        closeDb();
    }

    // The tile showing the word of the picture on screen (trueVal is the picture's _id;
    // the words of a language are distinct, so the word finds the same row).
    private static TextView tileOfTarget(Finding_The_Word_In_Text game, int lang) {
        String word = word(game.trueVal, lang);
        ImageView shown = game.findViewById(R.id.pic_true);
        // sameAs compares the bitmaps pixel by pixel, so the picture on screen must be the one for
        // this language's word.
        assertTrue(((BitmapDrawable) shown.getDrawable()).getBitmap().sameAs(picture(lang, word)));
        for (int id : TILES) {
            TextView tile = game.findViewById(id);
            if (word.equals(tile.getText().toString())) {
                return tile;
            }
        }
        // fail throws, so the return after it is never reached.
        fail("the target " + word + " is on no tile");
        return null;
    }
}
