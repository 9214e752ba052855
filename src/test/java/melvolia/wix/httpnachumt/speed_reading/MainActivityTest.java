/*
 * Checks the menu screen. Its seven entries carry the expected English and Russian names; a tap
 * opens ShulteTable for the first entry and StartFindWords, titled with the entry's name, for the
 * rest. Share offers the app's store page as plain text through a chooser.
 */
package melvolia.wix.httpnachumt.speed_reading;

import static melvolia.wix.httpnachumt.speed_reading.Shared.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // The seven exercise views, in menu order.
    private static final int[] VIEWS = {R.id.shulte, R.id.fine_word, R.id.mem_word, R.id.pic_word,
            R.id.find_picture, R.id.find_picture_last_word, R.id.finding_word_text};

    @Test
    public void showsSevenExercisesAndEachTapOpensItsScreen() {
        String[] names = {"Schulte table", "Find the word", "Memorize the words",
                "Find the correct caption", "Find the picture", "Find the picture by the last word",
                "Find the word in the text"};
        // The controller is kept so each tap can be followed by pause and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        for (int i = 0; i < VIEWS.length; i++) {
            TextView view = home.findViewById(VIEWS[i]);
            assertEquals(names[i], view.getText().toString());
            // performClick returns true only when the view has a click listener.
            assertTrue(view.performClick());
            // Taking the intent removes it, so each pass sees the one its own tap started.
            Intent started = shadowOf(home).getNextStartedActivity();
            // Android pauses the menu when the next screen opens; pr is written then.
            controller.pause();
            if (i == 0) {
                assertEquals(ShulteTable.class.getName(), started.getComponent().getClassName());
            } else {
                assertEquals(StartFindWords.class.getName(), started.getComponent().getClassName());
                // Built from the started intent so it gets the same extras; its title must be the
                // menu name.
                StartFindWords start = Robolectric.buildActivity(StartFindWords.class, started).setup().get();
                assertEquals(names[i], text(start, R.id.name_start));
            }
            // Resumed again so the next pass pauses a running menu.
            controller.resume();
        }
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianLocaleShowsRussianNames() {
        // The ru qualifier makes Robolectric load the Russian resources.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] names = {"Таблица Шульте", "Найди слово", "Запомни слова", "Найди верную подпись",
                "Найди картинку", "Найди картинку по последнему слову", "Найди слово в тексте"};
        // The app title is checked as well as the seven entries.
        assertEquals("Скорочтение", text(home, R.id.name_m));
        for (int i = 0; i < VIEWS.length; i++) {
            assertEquals(names[i], text(home, VIEWS[i]));
        }
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The chooser wraps the ACTION_SEND intent as EXTRA_INTENT, and that intent carries plain
        // text with the store link of this package.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=melvolia.wix.httpnachumt.speed_reading",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
