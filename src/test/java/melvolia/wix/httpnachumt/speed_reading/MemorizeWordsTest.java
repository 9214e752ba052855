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
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MemorizeWordsTest {
    private static final String[] COLUMNS = {"name_en", "name_ru", "name_uk", "name_heb"}; // lang 1..4
    private static final String[] PREFIX = {"m", "mm", "mmm"}; // tile ids of sizes 0..2
    private static final int[] COUNT = {4, 6, 9};
    private final Context context = RuntimeEnvironment.getApplication();
    private DatabaseHelper helper;

    // Each size is played to its end: read the shown words, wait for the pictures (longer than
    // the longest memorize time, 3300 ms), tap the picture of a shown word; 10 hits end the run.
    @Test
    public void playsEachSizeToItsEnd() {
        for (int size = 0; size < 3; size++) {
            MemorizeWords activity = start(size, 1);
            for (int round = 0; round < 10; round++) {
                Set<String> shown = new HashSet<>();
                for (int k = 1; k <= COUNT[size]; k++) {
                    TextView word = (TextView) view(activity, PREFIX[size] + "w" + k);
                    assertEquals(View.VISIBLE, word.getVisibility());
                    shown.add(word.getText().toString());
                }
                idle(3500);
                int hit = 0;
                int[] pictures = size == 0 ? activity.numCurrP1 : size == 1 ? activity.numCurrP2 : activity.numCurrP3;
                for (int k = 1; k <= COUNT[size]; k++) {
                    assertEquals(View.VISIBLE, view(activity, PREFIX[size] + "p" + k).getVisibility());
                    if (shown.contains(word(pictures[k - 1], 1))) {
                        assertEquals(0, hit);
                        hit = k;
                    }
                }
                assertTrue(hit > 0);
                view(activity, PREFIX[size] + "p" + hit).performClick();
                idle(100);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(StartFindWords.class.getName(), next.getComponent().getClassName());
            Cursor last = db().rawQuery("SELECT type_pr, time FROM history ORDER BY _id DESC", null);
            assertEquals(size + 1, last.getCount());
            last.moveToFirst();
            assertEquals("3" + size, last.getString(0));
            assertEquals(last.getString(1), next.getStringExtra("res"));
            last.close();
        }
        assertEquals(3, context.getSharedPreferences("mysettings", Context.MODE_PRIVATE).getInt("pr", 0));
    }

    // The shown words are distinct words of the chosen language.
    @Test
    public void showsWordsOfEachLanguage() {
        for (int lang = 1; lang <= 4; lang++) {
            MemorizeWords activity = start(2, lang);
            Set<String> column = column(lang);
            Set<String> shown = new HashSet<>();
            for (int k = 1; k <= 9; k++) {
                String word = ((TextView) view(activity, "mmmw" + k)).getText().toString();
                assertTrue(word, column.contains(word));
                shown.add(word);
            }
            assertEquals(9, shown.size());
        }
    }

    private MemorizeWords start(int size, int lang) {
        context.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit()
                .putInt("sizy", size).putInt("lang", lang).commit();
        return Robolectric.buildActivity(MemorizeWords.class).setup().get();
    }

    private static View view(MemorizeWords a, String id) {
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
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
