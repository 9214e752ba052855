/*
 * Robolectric tests for SetShulteTable, the settings screen of the Schulte table. Its choices are
 * stored in prefs as ints when the screen is left by Exit, by Back or by a pause, and ShulteTable
 * shows them as text. The first test taps choices, exits, checks every stored key and then the
 * labels of the ShulteTable opened next. The second test first fills prefs, checks that the screen
 * shows those values, and then checks saving on Back and on pause.
 */
package melvolia.wix.httpnachumt.speed_reading;

import static melvolia.wix.httpnachumt.speed_reading.Shared.next;
import static melvolia.wix.httpnachumt.speed_reading.Shared.prefs;
import static melvolia.wix.httpnachumt.speed_reading.Shared.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SetShulteTableTest {

    /**
     * Works for any CompoundButton, whether a checkbox or a radio button.
     */
    private static boolean checked(SetShulteTable screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void exitSavesChoicesAndShulteTableShowsThem() {
        SetShulteTable screen = Robolectric.buildActivity(SetShulteTable.class).setup().get();
        // The taps run in order, and exit comes last, so every choice is set before the values are
        // saved.
        int[] taps = {R.id.size4, R.id.leterRu, R.id.desc, R.id.mix_check_box, R.id.color_check_box,
                R.id.show_point_box, R.id.vib_box, R.id.exit};
        for (int id : taps) {
            screen.findViewById(id).performClick();
        }
        SharedPreferences p = prefs();
        // size4 stores sizy 3, leterRu stores type 2 and desc stores direct 1; each ticked box
        // stores 1.
        assertEquals(3, p.getInt("sizy", -1));
        assertEquals(2, p.getInt("type", -1));
        assertEquals(1, p.getInt("direct", -1));
        assertEquals(1, p.getInt("mix", -1));
        assertEquals(1, p.getInt("color", -1));
        assertEquals(1, p.getInt("point", -1));
        assertEquals(1, p.getInt("vib", -1));

        ShulteTable table = next(screen, ShulteTable.class);
        int[] values = {R.id.size_shulte, R.id.type_shulte, R.id.direction_shulte, R.id.mix_val,
                R.id.color_val_sh, R.id.point_val_sh, R.id.vib_val_sh};
        // Expected labels, in the same order as values: sizy 3 shows 6 x 6, type 2 shows Russian
        // letters, direct 1 shows Descending, and each ticked flag shows Yes.
        String[] expected = {"6 x 6", "Russian letters", "Descending", "Yes", "Yes", "Yes", "Yes"};
        for (int i = 0; i < values.length; i++) {
            assertEquals(expected[i], text(table, values[i]));
        }
    }

    @Test
    public void reopenedScreenShowsSavedChoicesAndBackAndPauseSave() {
        // The stored size is one below the button's number, so sizy 2 ticks size3 and sizy 0 ticks
        // size1.
        prefs().edit().putInt("sizy", 2).putInt("type", 1).putInt("direct", 2).putInt("mix", 1)
                .putInt("color", 0).putInt("point", 0).putInt("vib", 1).commit();
        SetShulteTable screen = Robolectric.buildActivity(SetShulteTable.class).setup().get();
        assertTrue(checked(screen, R.id.size3));
        assertTrue(checked(screen, R.id.leterEn));
        assertTrue(checked(screen, R.id.random));
        assertTrue(checked(screen, R.id.mix_check_box));
        assertFalse(checked(screen, R.id.color_check_box));
        assertTrue(checked(screen, R.id.vib_box));

        // Back saves (before any pause), goes to the table screen and closes the settings;
        // untouched choices keep their values.
        screen.findViewById(R.id.size1).performClick();
        // Back is pressed before any pause, so the values checked below must come from the Back
        // handling.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // size1 stores sizy 0, and the keys that were not touched keep their values from before.
        assertEquals(0, prefs().getInt("sizy", -1));
        assertEquals(1, prefs().getInt("type", -1));
        assertEquals(2, prefs().getInt("direct", -1));
        assertEquals(1, prefs().getInt("mix", -1));
        assertEquals(1, prefs().getInt("vib", -1));
        assertEquals(ShulteTable.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Leaving without Exit or Back (e.g. Home) saves on pause.
        ActivityController<SetShulteTable> controller = Robolectric.buildActivity(SetShulteTable.class).setup();
        controller.get().findViewById(R.id.asc).performClick();
        controller.pause();
        assertEquals(0, prefs().getInt("direct", -1));
    }
}
