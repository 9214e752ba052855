package melvolia.wix.httpnachumt.speed_reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

// Helpers the test classes share.
final class Shared {
    // Word columns of words01 for lang 1..4.
    static final String[] COLUMNS = {"name_en", "name_ru", "name_uk", "name_heb"};
    // The nine picture slots of MemWord and MemLastWord.
    static final int[] PICTURES = {R.id.mlp1, R.id.mlp2, R.id.mlp3, R.id.mlp4, R.id.mlp5,
            R.id.mlp6, R.id.mlp7, R.id.mlp8, R.id.mlp9};

    private static DatabaseHelper helper;

    private Shared() {
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The view with the given id name.
    static <T extends View> T view(Activity a, String name) {
        return a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Activity a, String name) {
        return ((TextView) view(a, name)).getText().toString();
    }

    // Clicks the view and returns the class name of the screen it started.
    static String opens(Activity screen, int id) {
        assertTrue(screen.findViewById(id).performClick());
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    // The rate button opens the app's store page.
    static void assertRateOpensStore(Activity screen) {
        screen.findViewById(R.id.rate_app).performClick();
        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=melvolia.wix.httpnachumt.speed_reading", rate.getDataString());
    }

    // Builds the screen that the activity started last, checking its class.
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    // Opens the game in language lang (1..4).
    static <T extends Activity> T open(Class<T> game, int lang) {
        prefs().edit().putInt("lang", lang).commit();
        return Robolectric.buildActivity(game).setup().get();
    }

    // Opens the game with board size `size` (sizy) in language lang.
    static <T extends Activity> T open(Class<T> game, int size, int lang) {
        prefs().edit().putInt("sizy", size).commit();
        return open(game, lang);
    }

    // Opens exercise pr (2..7) with the play button of StartFindWords.
    static <T extends Activity> T startFromStart(int pr, Class<T> game) {
        prefs().edit().putInt("pr", pr).commit();
        StartFindWords start = Robolectric.buildActivity(StartFindWords.class).setup().get();
        start.findViewById(R.id.btn_start02).performClick();
        return next(start, game);
    }

    // The finished game went back to StartFindWords with its time, saved as the newest
    // of `rows` history rows under key typePr.
    static void assertSaved(Activity game, int rows, String typePr) {
        Intent end = shadowOf(game).getNextStartedActivity();
        assertEquals(StartFindWords.class.getName(), end.getComponent().getClassName());
        String res = end.getStringExtra("res");
        assertNotNull(res);
        Cursor row = db().rawQuery("SELECT type_pr, time FROM history ORDER BY _id DESC", null);
        assertEquals(rows, row.getCount());
        row.moveToFirst();
        assertEquals(typePr, row.getString(0));
        assertEquals(res, row.getString(1));
        row.close();
    }

    // The shipped database through the app's DatabaseHelper (copied if no screen has yet);
    // tests that open it close it with closeDb() in @After.
    static SQLiteDatabase db() {
        if (helper == null) {
            helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
            try {
                helper.updateDataBase();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return helper.getWritableDatabase();
    }

    static void closeDb() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    // The word of row _id in language lang.
    static String word(int id, int lang) {
        Cursor c = db().rawQuery("SELECT " + COLUMNS[lang - 1] + " FROM words01 WHERE _id = ?",
                new String[]{String.valueOf(id)});
        assertTrue("no row " + id, c.moveToFirst());
        String word = c.getString(0);
        c.close();
        return word;
    }

    // Every word of language lang.
    static Set<String> column(int lang) {
        Set<String> words = new HashSet<>();
        Cursor c = db().rawQuery("SELECT " + COLUMNS[lang - 1] + " FROM words01", null);
        while (c.moveToNext()) {
            words.add(c.getString(0));
        }
        c.close();
        return words;
    }

    // The picture of the row whose word in language lang is the given word.
    static Bitmap picture(int lang, String word) {
        String column = COLUMNS[lang - 1];
        Cursor row = db().rawQuery("SELECT picture FROM words01 WHERE " + column + " = ?", new String[]{word});
        assertTrue("not a " + column + " word: " + word, row.moveToFirst());
        byte[] bytes = row.getBlob(0);
        row.close();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    // The slot (index in PICTURES) that shows the picture of the word.
    static int slotOf(Activity game, int lang, String word) {
        Bitmap wanted = picture(lang, word);
        for (int i = 0; i < PICTURES.length; i++) {
            ImageView picture = game.findViewById(PICTURES[i]);
            if (((BitmapDrawable) picture.getDrawable()).getBitmap().sameAs(wanted)) {
                return i;
            }
        }
        fail("no picture for " + word);
        return -1;
    }

    // Opens the game, leaves it after 1 s, comes straight back and returns what its clock shows
    // 2.5 s later. The caller runs with the app's package instrumented, so that the game's
    // System.currentTimeMillis follows the test clock.
    static String clockAfterReturn(Class<? extends Activity> game, String clock) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(game).setup();
        idle(1000);
        controller.pause().stop();
        controller.restart().start().resume();
        idle(2500);
        return text(controller.get(), clock);
    }
}
