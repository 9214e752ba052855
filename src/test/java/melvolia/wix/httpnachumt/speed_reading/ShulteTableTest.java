/*
 * Robolectric tests of the ShulteTable start screen. Each test seeds the "mysettings" preferences
 * or an intent, then builds the activity through setup() so onCreate has read them. It then checks
 * the labels, the shown state of views or the intent the screen started. Started intents are read
 * one per call from the shadow activity's queue, so each click needs its own read before the next
 * click. The rate button is checked both with the default package manager and with one where only
 * a browser can open the web store page.
 */
package melvolia.wix.httpnachumt.speed_reading;

import static melvolia.wix.httpnachumt.speed_reading.Shared.assertRateOpensStore;
import static melvolia.wix.httpnachumt.speed_reading.Shared.opens;
import static melvolia.wix.httpnachumt.speed_reading.Shared.prefs;
import static melvolia.wix.httpnachumt.speed_reading.Shared.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShulteTableTest {

    @Test
    public void showsSavedSettingsAndLastResult() {
        // These values map to labels by index: sizy 2 gives "5 x 5", type 1 English letters and
        // direct 2 Random, while the 0/1 flags give No/Yes.
        prefs().edit().putInt("sizy", 2).putInt("type", 1).putInt("direct", 2).putInt("mix", 1)
                .putInt("color", 0).putInt("point", 1).putInt("vib", 1).commit();
        // The "res" extra is shown unchanged as the last result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShulteTable.class).putExtra("res", "00:42:17");
        ShulteTable screen = Robolectric.buildActivity(ShulteTable.class, intent).setup().get();
        assertEquals("5 x 5", text(screen, R.id.size_shulte));
        assertEquals("English letters", text(screen, R.id.type_shulte));
        assertEquals("Random", text(screen, R.id.direction_shulte));
        assertEquals("Yes", text(screen, R.id.mix_val));
        assertEquals("No", text(screen, R.id.color_val_sh));
        assertEquals("Yes", text(screen, R.id.point_val_sh));
        assertEquals("Yes", text(screen, R.id.vib_val_sh));
        assertEquals("00:42:17", text(screen, R.id.resultTimer));
    }

    @Test
    public void descriptionShowsAndHides() {
        ShulteTable screen = Robolectric.buildActivity(ShulteTable.class).setup().get();
        View desc = screen.findViewById(R.id.desc_text1);
        View play = screen.findViewById(R.id.btn);
        // isShown is true only when the view and every ancestor are visible and attached, so it
        // tests what the user actually sees.
        assertFalse(desc.isShown());
        screen.findViewById(R.id.desc).performClick();
        assertTrue(desc.isShown());
        assertTrue(screen.findViewById(R.id.desc_text3).isShown());
        // While the description is open, the play button is hidden in its place.
        assertFalse(play.isShown());
        screen.findViewById(R.id.no_desc).performClick();
        assertFalse(desc.isShown());
        assertTrue(play.isShown());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        ShulteTable screen = Robolectric.buildActivity(ShulteTable.class).setup().get();
        assertEquals(Pr1.class.getName(), opens(screen, R.id.btn));
        assertEquals(History.class.getName(), opens(screen, R.id.history));
        assertEquals(SetShulteTable.class.getName(), opens(screen, R.id.name_set_shulte));
        assertEquals(SetShulteTable.class.getName(), opens(screen, R.id.set_name));
        // No ad ever loads in the stand-in, so Exit and Back go home at once.
        assertEquals(MainActivity.class.getName(), opens(screen, R.id.exit));
        // Back has no view to click, so the started intent is read directly.
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        assertRateOpensStore(screen);
    }

    // On a device with a browser but no app for market: links, rate-app opens the store page on the web.
    @Test
    public void rateAppWithoutStoreAppOpensWebPage() {
        String page = "https://play.google.com/store/apps/details?id=melvolia.wix.httpnachumt.speed_reading";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the https page resolves to an activity; the market: link resolves to nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves. The market link therefore fails, and the screen must start the web
        // page instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShulteTable screen = Robolectric.buildActivity(ShulteTable.class).setup().get();
        screen.findViewById(R.id.rate_app).performClick();
        assertEquals(page, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void outOfRangeSettingsShowFirstChoice() {
        // Each value is past the last choice: 7 for size, 5 for type, 9 for direction and 2 for a
        // Yes/No flag.
        prefs().edit().putInt("sizy", 7).putInt("type", 5).putInt("direct", 9).putInt("mix", 2).commit();
        ShulteTable screen = Robolectric.buildActivity(ShulteTable.class).setup().get();
        assertEquals("3 x 3", text(screen, R.id.size_shulte));
        assertEquals("Numbers", text(screen, R.id.type_shulte));
        assertEquals("Ascending", text(screen, R.id.direction_shulte));
        assertEquals("No", text(screen, R.id.mix_val));
        // Type and direction are written back as 0; size is not written back.
        assertEquals(0, prefs().getInt("type", -1));
        assertEquals(0, prefs().getInt("direct", -1));
        assertEquals(7, prefs().getInt("sizy", -1));
    }
}
