package melvolia.wix.httpnachumt.speed_reading;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindingTheWordInTextTest {
    private static final String[] COLUMNS = {"name_en", "name_ru", "name_uk", "name_heb"};
    // Tile wN_L shows a word of L letters.
    private static final int[] TILES = {R.id.w1_5, R.id.w2_4, R.id.w3_7, R.id.w4_6, R.id.w5_8,
            R.id.w6_6, R.id.w7_3, R.id.w8_5, R.id.w9_4, R.id.w10_5, R.id.w11_6, R.id.w12_7,
            R.id.w13_9, R.id.w14_4, R.id.w15_4, R.id.w16_5, R.id.w17_8, R.id.w18_5, R.id.w19_4,
            R.id.w20_5, R.id.w21_4, R.id.w22_5, R.id.w23_6, R.id.w24_7, R.id.w25_6, R.id.w26_5,
            R.id.w27_5, R.id.w28_6};

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void playsFromStartToHistory() {
        app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("pr", 7).commit();
        StartFindWords start = Robolectric.buildActivity(StartFindWords.class).setup().get();
        start.findViewById(R.id.btn_start02).performClick();
        Intent open = shadowOf(start).getNextStartedActivity();
        assertEquals(Finding_The_Word_In_Text.class.getName(), open.getComponent().getClassName());
        Finding_The_Word_In_Text game = Robolectric.buildActivity(Finding_The_Word_In_Text.class, open).setup().get();
        SQLiteDatabase db = new DatabaseHelper(app).getReadableDatabase();
        // 10 right taps end the run; a wrong tap does nothing.
        for (int round = 0; round < 10; round++) {
            tileOfTarget(game, db, "name_en").performClick();
            idle(600);
        }
        Intent end = shadowOf(game).getNextStartedActivity();
        assertEquals(StartFindWords.class.getName(), end.getComponent().getClassName());
        String res = end.getStringExtra("res");
        assertNotNull(res);
        Cursor row = db.rawQuery("SELECT type_pr, time FROM history", null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("70", row.getString(0));
        assertEquals(res, row.getString(1));
        row.close();
    }

    @Test
    public void boardShowsNoWordTwice() {
        Finding_The_Word_In_Text game = Robolectric.buildActivity(Finding_The_Word_In_Text.class).setup().get();
        SQLiteDatabase db = new DatabaseHelper(app).getReadableDatabase();
        for (int round = 0; round < 5; round++) {
            tileOfTarget(game, db, "name_en").performClick();
            idle(600);
            Set<String> words = new HashSet<String>();
            for (int id : TILES) {
                words.add(((TextView) game.findViewById(id)).getText().toString());
            }
            assertEquals("board " + (round + 2) + ": " + words, TILES.length, words.size());
        }
    }

    @Test
    public void showsWordsOfTheChosenLanguage() {
        SQLiteDatabase db = null;
        for (int lang = 1; lang <= 4; lang++) {
            app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("lang", lang).commit();
            Finding_The_Word_In_Text game = Robolectric.buildActivity(Finding_The_Word_In_Text.class).setup().get();
            if (db == null) {
                db = new DatabaseHelper(app).getReadableDatabase();
            }
            String column = COLUMNS[lang - 1];
            for (int id : TILES) {
                String name = app.getResources().getResourceEntryName(id);
                String word = ((TextView) game.findViewById(id)).getText().toString();
                Cursor row = db.rawQuery("SELECT _id FROM words01 WHERE " + column + " = ? AND length("
                        + column + ") = CAST(? AS INTEGER)", new String[]{word, name.substring(name.indexOf('_') + 1)});
                assertEquals(name + " shows " + word + ", not a " + column + " word of its length", 1, row.getCount());
                row.close();
            }
            tileOfTarget(game, db, column);
        }
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // The tile showing the word of the picture on screen (trueVal is the picture's _id).
    private static TextView tileOfTarget(Finding_The_Word_In_Text game, SQLiteDatabase db, String column) {
        Cursor row = db.rawQuery("SELECT " + column + ", picture FROM words01 WHERE _id = ?",
                new String[]{String.valueOf(game.trueVal)});
        assertTrue(row.moveToFirst());
        String word = row.getString(0);
        byte[] bytes = row.getBlob(1);
        row.close();
        ImageView picture = game.findViewById(R.id.pic_true);
        assertTrue(((BitmapDrawable) picture.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)));
        for (int id : TILES) {
            TextView tile = game.findViewById(id);
            if (word.equals(tile.getText().toString())) {
                return tile;
            }
        }
        fail("the target " + word + " is on no tile");
        return null;
    }
}
