package melvolia.wix.httpnachumt.speed_reading;

import static melvolia.wix.httpnachumt.speed_reading.Shared.closeDb;
import static melvolia.wix.httpnachumt.speed_reading.Shared.db;
import static melvolia.wix.httpnachumt.speed_reading.Shared.prefs;
import static melvolia.wix.httpnachumt.speed_reading.Shared.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void showsChartsAndClearsOneExercisesResults() {
        // Two results of exercise 2 at size 1 (key "21"), both at 20 whole seconds, and one of exercise 3
        insert("21", "2024-01-01 10:00:00", "00:20:500", 20500);
        insert("30", "2024-01-01 11:00:00", "00:10:000", 10000);
        insert("21", "2024-01-02 10:00:00", "00:20:900", 20900);
        closeDb();
        prefs().edit().putInt("pr", 2).putInt("sizy", 1).commit();

        Activity history = Robolectric.buildActivity(History.class).setup().get();
        assertEquals("00:20:500", text(history, R.id.value_best_resut));
        assertEquals("00:20:700", text(history, R.id.value_average_resut));

        // List: both rows, newest first
        ListView list = (ListView) history.findViewById(R.id.userList);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("2024-01-02 10:00:00", rowText(first, R.id.line_date));
        assertEquals("00:20:900", rowText(first, R.id.line_time));
        assertEquals("2024-01-01 10:00:00", rowText(second, R.id.line_date));
        assertEquals("00:20:500", rowText(second, R.id.line_time));

        // Chart: nothing drawn until btn_graphic; then a flat line across the chart (two points at
        // 20 s; the other exercise's 10 s would bend it, a single point would have no width)
        View chart = history.findViewById(R.id.chart);
        assertTrue(drawnPaths(chart).isEmpty());
        history.findViewById(R.id.btn_graphic).performClick();
        assertEquals(View.INVISIBLE, list.getVisibility());
        List<Path> paths = drawnPaths(chart);
        assertFalse(paths.isEmpty());
        for (Path path : paths) {
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            assertTrue(bounds.width() > 0);
            assertEquals(0f, bounds.height(), 0f);
        }

        // Clear, then No: the rows stay
        history.findViewById(R.id.clear).performClick();
        assertFalse(text(history, R.id.mame_alert).isEmpty());
        history.findViewById(R.id.no_all).performClick();
        assertEquals("", text(history, R.id.mame_alert));
        assertEquals(2, count("21"));

        // Clear, then Yes: only this exercise's rows go, and History reopens
        history.findViewById(R.id.clear).performClick();
        history.findViewById(R.id.yes_all).performClick();
        assertEquals(0, count("21"));
        assertEquals(1, count("30"));
        assertEquals(History.class.getName(),
                shadowOf(history).getNextStartedActivity().getComponent().getClassName());

        // Exit leads to the start screen of exercises 2..7
        history.findViewById(R.id.exit).performClick();
        assertEquals(StartFindWords.class.getName(),
                shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    // With 22 results of one exercise (1 s .. 22 s in the order played), the chart holds the
    // newest 20: 3 s .. 22 s, oldest on the left.
    @Test
    public void chartHoldsTheLastTwentyResults() {
        for (int s = 1; s <= 22; s++) {
            insert("21", "2024-01-01 10:00:00", "00:" + s + ":000", s * 1000);
        }
        closeDb();
        prefs().edit().putInt("pr", 2).putInt("sizy", 1).commit();

        History history = Robolectric.buildActivity(History.class).setup().get();
        history.findViewById(R.id.btn_graphic).performClick();
        assertEquals(20, history.entriesFirst.size());
        for (int i = 0; i < 20; i++) {
            assertEquals(i, history.entriesFirst.get(i).getX(), 0f);
            assertEquals(i + 3, history.entriesFirst.get(i).getY(), 0f);
        }
    }

    // A result row as the exercises' clickLast writes it
    private static void insert(String typePr, String date, String time, long millis) {
        ContentValues values = new ContentValues();
        values.put("type_pr", typePr);
        values.put("date", date);
        values.put("time", time);
        values.put("millis", millis);
        db().insert("history", null, values);
    }

    private static int count(String typePr) {
        Cursor cursor = db().rawQuery("SELECT COUNT(*) FROM history WHERE type_pr = ?", new String[]{typePr});
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        return n;
    }

    // The paths the chart draws on a canvas
    private static List<Path> drawnPaths(View chart) {
        final List<Path> paths = new ArrayList<>();
        chart.draw(new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                paths.add(new Path(path));
            }
        });
        return paths;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @After
    public void closeDatabase() {
        closeDb();
    }
}
