/*
 * Robolectric tests for Pr1, the Schulte table exercise: the table_pr1 grid shows symbols,
 * next_symbol names the one to tap, and a right tap moves on to the next symbol. start writes the
 * table settings to prefs before it builds the activity. play follows next_symbol for a given
 * number of taps and returns the intent the exercise starts at its end. times reads the saved
 * times from the history table by type_pr. The tests cover ascending, descending and random
 * orders, the history row and pr, and the timer after leaving and coming back.
 */
package melvolia.wix.httpnachumt.speed_reading;

import static melvolia.wix.httpnachumt.speed_reading.Shared.clockAfterReturn;
import static melvolia.wix.httpnachumt.speed_reading.Shared.closeDb;
import static melvolia.wix.httpnachumt.speed_reading.Shared.db;
import static melvolia.wix.httpnachumt.speed_reading.Shared.idle;
import static melvolia.wix.httpnachumt.speed_reading.Shared.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class Pr1Test {

    @Test
    public void ascendingNumbersPlayedToTheEndSaveTheResult() {
        // All-zero settings give nine cells showing the numbers 1 to 9, asked in ascending order.
        Activity pr1 = start(0, 0, 0, 0);
        List<TextView> cells = visibleCells(pr1);
        assertEquals(9, cells.size());

        // A wrong tap does not move on
        TextView next = (TextView) pr1.findViewById(R.id.next_symbol);
        assertEquals("1", next.getText().toString());
        // Tapping 2 while 1 is asked is a wrong tap, so next_symbol must stay at 1.
        cellShowing(cells, "2").performClick();
        idle(150);
        assertEquals("1", next.getText().toString());

        List<String> asked = new ArrayList<>();
        Intent home = play(pr1, 9, asked);
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9"), asked);
        // At the end Pr1 starts ShulteTable and passes the time as the res extra.
        assertEquals(ShulteTable.class.getName(), home.getComponent().getClassName());
        String res = home.getStringExtra("res");
        // res is two two-digit fields followed by digits, for example 00:07:412.
        assertTrue(res, res.matches("\\d\\d:\\d\\d:\\d+"));
        // Exactly one history row is stored, with res as its time. The keys line up with start's
        // arguments: 0,0,0,0 gives 100000, 0,0,1,0 gives 100100, and 3,1,2,1 gives 131210.
        assertEquals(Arrays.asList(res), times("100000"));
        assertEquals(1, prefs().getInt("pr", 0));
    }

    @Test
    public void descendingAndRandomOrdersEndWhenEverySymbolIsFound() {
        // Descending numbers: 9 down to 1
        Activity desc = start(0, 0, 1, 0);
        List<String> asked = new ArrayList<>();
        play(desc, 9, asked);
        assertEquals(Arrays.asList("9", "8", "7", "6", "5", "4", "3", "2", "1"), asked);
        assertEquals(1, times("100100").size());

        // Random order over a 6x6 table of English letters, reshuffled after each right tap:
        // 36 distinct symbols, each asked once
        Activity random = start(3, 1, 2, 1);
        List<TextView> cells = visibleCells(random);
        assertEquals(36, cells.size());
        Set<String> shown = new HashSet<>();
        for (TextView cell : cells) {
            shown.add(cell.getText().toString());
        }
        // 36 distinct texts show that no symbol appears twice in the table.
        assertEquals(36, shown.size());
        asked.clear();
        play(random, 36, asked);
        // The asked symbols, taken as a set, must equal the shown ones, so every symbol was asked.
        assertEquals(shown, new HashSet<>(asked));
        assertNotEquals(Arrays.asList("A", "B", "C", "D", "E", "F"), asked.subList(0, 6)); // not plain ascending
        assertEquals(1, times("131210").size());
    }

    // Leaving the table and coming back: the timer goes on
    @Test
    @Config(instrumentedPackages = "melvolia.wix.httpnachumt.speed_reading")
    public void timerRunsAgainAfterReturning() {
        assertEquals("00:03", clockAfterReturn(Pr1.class, "timer_pr1"));
    }

    /**
     * commit() stores the values at once, so they are in prefs when the activity reads them during
     * setup; color is always 0 here.
     */
    private static Activity start(int sizy, int type, int direct, int mix) {
        prefs().edit().putInt("sizy", sizy).putInt("type", type).putInt("direct", direct)
                .putInt("mix", mix).putInt("color", 0).commit();
        return Robolectric.buildActivity(Pr1.class).setup().get();
    }

    // Taps `count` times the cell showing next_symbol, adding the symbols asked to `asked`; fails
    // unless the exercise ends exactly then. Returns the intent it started.
    private static Intent play(Activity pr1, int count, List<String> asked) {
        TextView next = (TextView) pr1.findViewById(R.id.next_symbol);
        for (int i = 0; i < count; i++) {
            // peekNextStartedActivity looks without removing the intent; before each tap no
            // activity may have started yet, so the exercise must not end early.
            assertNull(shadowOf(pr1).peekNextStartedActivity());
            String symbol = next.getText().toString();
            asked.add(symbol);
            // The cells are collected again before every tap, because with mix on their texts
            // change after right taps.
            cellShowing(visibleCells(pr1), symbol).performClick();
            // 150 ms lets the tap be handled before next_symbol is read again.
            idle(150);
        }
        // getNextStartedActivity removes the intent it returns; it must exist right after the last
        // tap's pause.
        Intent started = shadowOf(pr1).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    /**
     * Returns the first cell whose text equals the symbol; if none does, the test fails and names
     * the symbol.
     */
    private static TextView cellShowing(List<TextView> cells, String symbol) {
        for (TextView cell : cells) {
            if (cell.getText().toString().equals(symbol)) {
                return cell;
            }
        }
        throw new AssertionError("no cell shows " + symbol);
    }

    /**
     * Walks table_pr1 row by row and keeps only the cells for which isShown is true; in these
     * tests that gives 9 cells for size 0 and 36 for size 3.
     */
    private static List<TextView> visibleCells(Activity pr1) {
        List<TextView> cells = new ArrayList<>();
        ViewGroup table = (ViewGroup) pr1.findViewById(R.id.table_pr1);
        for (int r = 0; r < table.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) table.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                if (row.getChildAt(c).isShown()) {
                    cells.add((TextView) row.getChildAt(c));
                }
            }
        }
        return cells;
    }

    // The times of the history rows under a key
    private static List<String> times(String typePr) {
        // typePr is bound as a query argument; the cursor is closed before the list is returned.
        Cursor cursor = db().rawQuery("SELECT time FROM history WHERE type_pr = ?", new String[]{typePr});
        List<String> times = new ArrayList<>();
        while (cursor.moveToNext()) {
            times.add(cursor.getString(0));
        }
        cursor.close();
        return times;
    }

    @After
    public void closeDatabase() {
        closeDb();
    }
}
