package melvolia.wix.httpnachumt.speed_reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PicWordTest {
    private static final String[] COLUMNS = {"name_en", "name_ru", "name_uk", "name_heb"}; // lang 1..4
    private final Context context = RuntimeEnvironment.getApplication();
    private DatabaseHelper helper;

    // Three boards of five matches each: the 15th hit ends the run.
    @Test
    public void playsToItsEnd() {
        PicWord activity = start(1);
        for (int board = 0; board < 3; board++) {
            for (int k : matches(activity, 1)) {
                view(activity, "pw" + k + "pic").performClick();
                idle(200);
            }
        }
        assertEquals("15 of 15", text(activity, "resMemPic1"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartFindWords.class.getName(), next.getComponent().getClassName());
        Cursor last = db().rawQuery("SELECT type_pr, time FROM history", null);
        assertEquals(1, last.getCount());
        last.moveToFirst();
        assertEquals("40", last.getString(0));
        assertEquals(last.getString(1), next.getStringExtra("res"));
        last.close();
        assertEquals(4, context.getSharedPreferences("mysettings", Context.MODE_PRIVATE).getInt("pr", 0));
    }

    // In each language the captions are words of that language, and a matched picture tapped
    // again does not score again.
    @Test
    public void matchedPictureScoresOnceInEachLanguage() {
        for (int lang = 1; lang <= 4; lang++) {
            PicWord activity = start(lang);
            Set<String> column = column(lang);
            for (int k = 1; k <= 9; k++) {
                assertTrue(column.contains(text(activity, "pw" + k + "word")));
            }
            View picture = view(activity, "pw" + matches(activity, lang).get(0) + "pic");
            picture.performClick();
            idle(200);
            picture.performClick();
            idle(200);
            assertEquals("1 of 15", text(activity, "resMemPic1"));
        }
    }

    private PicWord start(int lang) {
        context.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("lang", lang).commit();
        return Robolectric.buildActivity(PicWord.class).setup().get();
    }

    // Tiles (1..9) whose caption names their picture; a board holds five.
    private List<Integer> matches(PicWord a, int lang) {
        List<Integer> tiles = new ArrayList<>();
        for (int k = 1; k <= 9; k++) {
            if (word(a.numCurrPic[k - 1], lang).equals(text(a, "pw" + k + "word"))) {
                tiles.add(k);
            }
        }
        assertEquals(5, tiles.size());
        return tiles;
    }

    private static View view(PicWord a, String id) {
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    private static String text(PicWord a, String id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Opened after the activity has copied the shipped database.
    private SQLiteDatabase db() {
        if (helper == null) {
            helper = new DatabaseHelper(context);
        }
        return helper.getReadableDatabase();
    }

    @After
    public void closeDatabase() {
        if (helper != null) {
            helper.close();
        }
    }

    private String word(int id, int lang) {
        Cursor c = db().rawQuery("SELECT " + COLUMNS[lang - 1] + " FROM words01 WHERE _id = ?", new String[]{String.valueOf(id)});
        c.moveToFirst();
        String word = c.getString(0);
        c.close();
        return word;
    }

    private Set<String> column(int lang) {
        Set<String> words = new HashSet<>();
        Cursor c = db().rawQuery("SELECT " + COLUMNS[lang - 1] + " FROM words01", null);
        while (c.moveToNext()) {
            words.add(c.getString(0));
        }
        c.close();
        return words;
    }
}
