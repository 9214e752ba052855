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
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemLastWordTest {
    private static final String[] COLUMNS = {"name_en", "name_ru", "name_uk", "name_heb"};
    private static final int[] WORDS = {R.id.mlw1, R.id.mlw2, R.id.mlw3, R.id.mlw4, R.id.mlw5,
            R.id.mlw6, R.id.mlw7, R.id.mlw8, R.id.mlw9, R.id.mlw10, R.id.mlw11, R.id.mlw12,
            R.id.mlw13, R.id.mlw14};
    private static final int[] PICTURES = {R.id.mlp1, R.id.mlp2, R.id.mlp3, R.id.mlp4, R.id.mlp5,
            R.id.mlp6, R.id.mlp7, R.id.mlp8, R.id.mlp9};

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void playsFromStartToHistory() {
        app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("pr", 6).commit();
        StartFindWords start = Robolectric.buildActivity(StartFindWords.class).setup().get();
        start.findViewById(R.id.btn_start02).performClick();
        Intent open = shadowOf(start).getNextStartedActivity();
        assertEquals(MemLastWord.class.getName(), open.getComponent().getClassName());
        MemLastWord game = Robolectric.buildActivity(MemLastWord.class, open).setup().get();
        SQLiteDatabase db = new DatabaseHelper(app).getReadableDatabase();
        // 10 right picks (the picture of the last word) end the run.
        for (int round = 0; round < 10; round++) {
            List<String> shown = waitForPictures(game);
            game.findViewById(PICTURES[slotOf(game, db, "name_en", shown.get(shown.size() - 1))]).performClick();
        }
        idle(1000);
        Intent end = shadowOf(game).getNextStartedActivity();
        assertEquals(StartFindWords.class.getName(), end.getComponent().getClassName());
        String res = end.getStringExtra("res");
        assertNotNull(res);
        Cursor row = db.rawQuery("SELECT type_pr, time FROM history", null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("60", row.getString(0));
        assertEquals(res, row.getString(1));
        row.close();
    }

    @Test
    public void roundShowsNoWordTwice() {
        MemLastWord game = Robolectric.buildActivity(MemLastWord.class).setup().get();
        SQLiteDatabase db = new DatabaseHelper(app).getReadableDatabase();
        // Wrong picks score nothing and start a new round, so the run goes on.
        for (int round = 0; round < 12; round++) {
            List<String> shown = waitForPictures(game);
            assertTrue("only " + shown.size() + " words", shown.size() >= 10);
            assertEquals("round " + round + ": " + shown, shown.size(), new HashSet<String>(shown).size());
            int right = slotOf(game, db, "name_en", shown.get(shown.size() - 1));
            game.findViewById(PICTURES[(right + 1) % PICTURES.length]).performClick();
        }
        waitForPictures(game);
        assertEquals("0", ((TextView) game.findViewById(R.id.resMemPic1)).getText().toString());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void showsWordsOfTheChosenLanguage() {
        SQLiteDatabase db = null;
        for (int lang = 1; lang <= 4; lang++) {
            app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("lang", lang).commit();
            MemLastWord game = Robolectric.buildActivity(MemLastWord.class).setup().get();
            if (db == null) {
                db = new DatabaseHelper(app).getReadableDatabase();
            }
            List<String> shown = waitForPictures(game);
            for (String word : shown) {
                Cursor row = db.rawQuery("SELECT _id FROM words01 WHERE " + COLUMNS[lang - 1] + " = ?",
                        new String[]{word});
                assertEquals("not a " + COLUMNS[lang - 1] + " word: " + word, 1, row.getCount());
                row.close();
            }
            slotOf(game, db, COLUMNS[lang - 1], shown.get(shown.size() - 1));
        }
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Waits for the next round's pictures; returns the words that flashed before them, in order.
    private static List<String> waitForPictures(Activity game) {
        View picture = game.findViewById(R.id.mlp1);
        List<String> shown = new ArrayList<String>();
        for (int t = 0; t < 3000 && picture.getVisibility() == View.VISIBLE; t += 50) {
            idle(50);
        }
        View last = null;
        // Each word shows for at least 130 ms, so 50 ms steps see every one.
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
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertTrue("no word flashed", shown.size() > 0);
        return shown;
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
