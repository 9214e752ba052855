package melvolia.wix.httpnachumt.speed_reading;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemWordTest {
    private static final String[] COLUMNS = {"name_en", "name_ru", "name_uk", "name_heb"};
    private static final int[] PICTURES = {R.id.mlp1, R.id.mlp2, R.id.mlp3, R.id.mlp4, R.id.mlp5,
            R.id.mlp6, R.id.mlp7, R.id.mlp8, R.id.mlp9};

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void playsFromStartToHistory() {
        app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("pr", 5).commit();
        StartFindWords start = Robolectric.buildActivity(StartFindWords.class).setup().get();
        start.findViewById(R.id.btn_start02).performClick();
        Intent open = shadowOf(start).getNextStartedActivity();
        assertEquals(MemWord.class.getName(), open.getComponent().getClassName());
        MemWord game = Robolectric.buildActivity(MemWord.class, open).setup().get();
        SQLiteDatabase db = new DatabaseHelper(app).getReadableDatabase();
        // 14 right picks end the run; a wrong pick would add a round and leave it unfinished.
        for (int round = 0; round < 14; round++) {
            String word = waitForPictures(game);
            game.findViewById(PICTURES[slotOf(game, db, "name_en", word)]).performClick();
        }
        idle(1000);
        Intent end = shadowOf(game).getNextStartedActivity();
        assertEquals(StartFindWords.class.getName(), end.getComponent().getClassName());
        String res = end.getStringExtra("res");
        assertNotNull(res);
        Cursor row = db.rawQuery("SELECT type_pr, time FROM history", null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("50", row.getString(0));
        assertEquals(res, row.getString(1));
        row.close();
    }

    @Test
    public void showsWordsOfTheChosenLanguage() {
        SQLiteDatabase db = null;
        for (int lang = 1; lang <= 4; lang++) {
            app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("lang", lang).commit();
            MemWord game = Robolectric.buildActivity(MemWord.class).setup().get();
            if (db == null) {
                db = new DatabaseHelper(app).getReadableDatabase();
            }
            // The word is in this language's column and names one of the nine pictures.
            slotOf(game, db, COLUMNS[lang - 1], waitForPictures(game));
        }
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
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

    // The slot whose picture is the picture of the word (looked up in the given column).
    private static int slotOf(Activity game, SQLiteDatabase db, String column, String word) {
        Cursor row = db.rawQuery("SELECT picture FROM words01 WHERE " + column + " = ?", new String[]{word});
        assertTrue("not a " + column + " word: " + word, row.moveToFirst());
        byte[] bytes = row.getBlob(0);
        row.close();
        Bitmap wanted = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        for (int i = 0; i < PICTURES.length; i++) {
            ImageView picture = game.findViewById(PICTURES[i]);
            if (((BitmapDrawable) picture.getDrawable()).getBitmap().sameAs(wanted)) {
                return i;
            }
        }
        fail("no picture for " + word);
        return -1;
    }
}
