package melvolia.wix.httpnachumt.speed_reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FindWordsTest {
    private static final String[] COLUMNS = {"name_en", "name_ru", "name_uk", "name_heb"}; // lang 1..4
    private static final String[] TILES = {"fw", "fww", "fwww"}; // tile ids of sizes 0..2
    private final Context context = RuntimeEnvironment.getApplication();
    private DatabaseHelper helper;

    // Each size is played to its end by tapping the word of the shown picture.
    @Test
    public void playsEachSizeToItsEnd() {
        for (int size = 0; size < 3; size++) {
            FindWords activity = start(size, 1);
            int count = 18 + 6 * size;
            for (int round = 0; round < count; round++) {
                String target = word(pictureId(activity, size), 1);
                for (TextView tile : tiles(activity, size)) {
                    if (tile.getText().toString().equals(target)) {
                        tile.performClick();
                    }
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(StartFindWords.class.getName(), next.getComponent().getClassName());
            Cursor last = db().rawQuery("SELECT type_pr, time FROM history ORDER BY _id DESC", null);
            assertEquals(size + 1, last.getCount());
            last.moveToFirst();
            assertEquals("2" + size, last.getString(0));
            assertEquals(last.getString(1), next.getStringExtra("res"));
            last.close();
        }
        assertEquals(2, context.getSharedPreferences("mysettings", Context.MODE_PRIVATE).getInt("pr", 0));
    }

    // The ids are 1..260 (no _id 0), and the board shows distinct words of the chosen language,
    // among them the word of the shown picture.
    @Test
    public void boardTakesIds1To260InEachLanguage() {
        for (int lang = 1; lang <= 4; lang++) {
            FindWords activity = start(2, lang);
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
            assertEquals(30, board.size());
            assertTrue(board.contains(word(pictureId(activity, 2), lang)));
        }
    }

    private FindWords start(int size, int lang) {
        context.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit()
                .putInt("sizy", size).putInt("lang", lang).commit();
        return Robolectric.buildActivity(FindWords.class).setup().get();
    }

    // The _id of the picture the screen shows.
    private static int pictureId(FindWords a, int size) {
        if (size == 0) return a.numCurr1[a.numCurrTroe1[a.number]];
        if (size == 1) return a.numCurr2[a.numCurrTroe2[a.number]];
        return a.numCurr3[a.numCurrTroe3[a.number]];
    }

    private List<TextView> tiles(FindWords a, int size) {
        List<TextView> tiles = new ArrayList<>();
        for (int k = 1; k <= 18 + 6 * size; k++) {
            tiles.add((TextView) a.findViewById(
                    a.getResources().getIdentifier(TILES[size] + k, "id", a.getPackageName())));
        }
        return tiles;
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
