/*
 * Runs a timed word-finding game: each round shows a picture for one second, fills 28 fixed tiles
 * with words of three to nine letters, and the player taps the tile whose word comes from the same
 * database row as the picture. onCreate reads the vibration and language settings, opens the word
 * database, starts the clock runnable and calls startAll. startAll calls initAllWords, which loads
 * every word text in _id order into allStringWords, and then initArrayList, which groups _ids by
 * word length, fills the tiles, picks the target _id into trueVal and loads its picture through
 * runSelectScreen. The onClickWr handlers compare the tapped tile's _id with trueVal; a match adds
 * to result and, after a short green flash, starts the next round. When result reaches maxRes,
 * clickLast stops the clock, writes a history row and opens StartFindWords.
 */
package melvolia.wix.httpnachumt.speed_reading;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class Finding_The_Word_In_Text extends Activity {

    int pausTime;
    private TextView resT;
    /**
     * Count of correct taps in this game. It starts at 0, each match adds one, and it is checked
     * against maxRes both to end the game and in onRestart to decide whether the clock resumes.
     */
    int result;
    String tempRes;
    /**
     * Period in milliseconds used by runFall, both for its repost and for its one-shot increment.
     * Its default is 0.
     */
    int time1;
    /**
     * Elapsed time as last formatted by the timer runnable, for example "01:15:321". clickLast
     * stores it in the history row and passes it on as the "res" extra, so it can be up to one
     * timer period (500 ms) behind the moment of the last tap.
     */
    String resTimerS;
    /**
     * Vibration setting read from the "vib" preference. Only the value 1 makes a correct tap call
     * shakeItBaby, and 0 is kept when the key is absent.
     */
    int vibrationTab;
    /**
     * Looked up with the same id as tvTimer, so both fields point to one on-screen clock view.
     */
    private TextView mTimer;
    /**
     * The _id of this round's target row. initArrayList sets it and runSelectScreen loads its
     * picture from it, and every tile handler compares its own _id against it.
     */
    int trueVal;
    /**
     * Set by the correct tap and cleared when startAll builds the next round, so that taps in
     * between count for nothing.
     */
    boolean answered;
    /**
     * Shows the target picture. startAll makes it visible and hides it again after 1000 ms, so the
     * player sees the picture only briefly and must then find the word.
     */
    ImageView picTrue;
    String lenS;
    /**
     * Language setting read from the "lang" preference. 2, 3 and 4 choose particular columns in
     * initAllWords and initArrayList, and any other value, including the default 0, falls to their
     * default branches.
     */
    int langTab;

    private TextView tvTimer;
    /**
     * Total milliseconds since starttime at the last timer tick. clickLast stores it in the
     * history "millis" column.
     */
    private long globalTime;

    /**
     * Tiles grouped by word length: wrL holds the tiles for L-letter words, and its size is the
     * number of such tiles on screen (1, 6, 9, 6, 3, 2 and 1 for lengths 3 to 9). Together that is
     * 28 tiles, one per onClickWr handler, and initArrayList needs at least that many words of
     * each length.
     */
    private TextView[] wr3 = new TextView[1];
    private TextView [] wr4 = new TextView[6];
    private TextView [] wr5 = new TextView[9];
    private TextView [] wr6 = new TextView[6];
    private TextView [] wr7= new TextView[3];
    private TextView [] wr8 = new TextView[2];
    private TextView [] wr9 = new TextView[1];

    /**
     * Word texts in _id order: slot i holds the (i+1)-th row read by initArrayList's ORDER BY _id
     * query. Code maps _id N to slot N - 1, which relies on _ids running 1, 2, 3 and so on without
     * gaps. The table may hold at most 260 rows, because the filling loop has no bound of its own.
     */
    private String allStringWords[] = new String[260];

    /**
     * Picture decoded by runSelectScreen for the current trueVal, then handed to picTrue at the
     * end of initArrayList.
     */
    private Bitmap bt;
    /**
     * Zero-based allStringWords slots of the words now on the tiles of each length. currInd4[k] is
     * the text of wr4[k], and currInd4[k] + 1 is that word's _id.
     */
    private int currInd4[] = new int[6];
    private int currInd5[] = new int[9];
    private int currInd6[] = new int[6];
    private int currInd7[] = new int[3];
    private int currInd8[] = new int[2];
    /**
     * For the single 3- and 9-letter tiles, the _id is kept as is (not minus one), so their
     * handlers compare it with trueVal directly.
     */
    int valLet3;
    int valLet9;
    /**
     * Random position inside arr3 or arr9 of the word shown on the single 3- or 9-letter tile. The
     * level-3 and level-9 cases of the target choice reuse it, so the target is then that shown
     * word.
     */
    int let3;
    int let9;

    /**
     * All _ids whose word in the selected name column has exactly 3 (list3) up to 9 (list9)
     * characters. They are cleared and refilled on every round.
     */
    private ArrayList<Integer> list3 = new ArrayList<Integer>();
    private ArrayList<Integer> list4 = new ArrayList<Integer>();
    private ArrayList<Integer> list5 = new ArrayList<Integer>();
    private ArrayList<Integer> list6 = new ArrayList<Integer>();
    private ArrayList<Integer> list7 = new ArrayList<Integer>();
    private ArrayList<Integer> list8 = new ArrayList<Integer>();
    private ArrayList<Integer> list9 = new ArrayList<Integer>();

    /**
     * Helper that prepares the database file (updateDataBase) and opens it. clickLast closes it
     * and opens a fresh one before writing history.
     */
    private DatabaseHelper mDBHelper;
    private SQLiteDatabase mDb;

    private int[] arrInd3 = new int[1];
    private int[] arrInd4 = new int[6];
    private int[] arrInd5 = new int[9];
    private int[] arrInd6 = new int[6];
    private int[] arrInd7 = new int[3];
    private int[] arrInd8 = new int[2];
    private int[] arrInd9 = new int[1];


    /**
     * Reused by initAllWords for the full word list and by runSelectScreen for the single target
     * row. Each use closes it before the next query replaces it.
     */
    Cursor userCursor;
    Cursor userCursor3;
    Cursor userCursor4;
    Cursor userCursor5;
    Cursor userCursor6;
    Cursor userCursor7;
    Cursor userCursor8;
    Cursor userCursor9;


    /**
     * mHandler runs runFall, and timerHandler runs the clock. All of them are bound to the main
     * thread, so their runnables never race with the click handlers.
     */
    private Handler mHandler = new Handler();
    private Handler timerHandler = new Handler();
    private Handler handler1 = new Handler();
    /**
     * Incremented by runFall once per time1 period.
     */
    int count = 0;

    /**
     * Exercise type code. clickLast appends "0" and stores it as "70" in the history row.
     */
    int typePr = 7;
    /**
     * Length in milliseconds of the green flash on a correctly tapped tile before the next round
     * is built.
     */
    int maxTimeBlik = 500;
    int maxRes = 10; //количество удачных выборов (отображаемое количество у пользователя)

    public static final String APP_PREFERENCES = "mysettings"; // Имя файла настроек
    /**
     * Keys inside the "mysettings" preferences file: "vib" for vibration and "lang" for language
     * are read here. "pr" is declared but not read in this class.
     */
    public static final String APP_PREFERENCES_PR = "pr";
    public static final String APP_PREFERENCES_VIB = "vib";
    public static final String APP_PREFERENCES_LANG = "lang";
    private SharedPreferences mSettings;

    /**
     * Sets up the screen, settings, database and clock, then builds the first round. The database
     * must be open before startAll, because initAllWords and initArrayList query mDb at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finding_the_word_in_text);

        // Settings are read once per creation. A change made elsewhere takes effect only when this
        // activity is created again.
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);

        // The key is checked first, so a missing setting leaves the field at its Java default of
        // 0.
        if (mSettings.contains(APP_PREFERENCES_VIB)) {
            // Получаем число из настроек
            vibrationTab = mSettings.getInt(APP_PREFERENCES_VIB, 0);
        }

        if (mSettings.contains(APP_PREFERENCES_LANG)) {
            // Получаем число из настроек
            langTab = mSettings.getInt(APP_PREFERENCES_LANG, 0);
        }

        Log.d("My log init array r1", " step =  langTab " + langTab);

        // Each tile is bound to its length group and slot. The layout id suffix is the word
        // length, so w7_3 is the only 3-letter tile and w13_9 the only 9-letter tile.
        wr3[0] = findViewById(R.id.w7_3);
        picTrue = findViewById(R.id.pic_true);

        wr4[0] = findViewById(R.id.w2_4);
        wr4[1] = findViewById(R.id.w9_4);
        wr4[2] = findViewById(R.id.w14_4);
        wr4[3] = findViewById(R.id.w15_4);
        wr4[4] = findViewById(R.id.w19_4);
        wr4[5] = findViewById(R.id.w21_4);

        wr5[0] = findViewById(R.id.w1_5);
        wr5[1] = findViewById(R.id.w8_5);
        wr5[2] = findViewById(R.id.w10_5);
        wr5[3] = findViewById(R.id.w16_5);
        wr5[4] = findViewById(R.id.w18_5);
        wr5[5] = findViewById(R.id.w20_5);
        wr5[6] = findViewById(R.id.w22_5);
        wr5[7] = findViewById(R.id.w26_5);
        wr5[8] = findViewById(R.id.w27_5);

        wr6[0] = findViewById(R.id.w4_6);
        wr6[1] = findViewById(R.id.w6_6);
        wr6[2] = findViewById(R.id.w11_6);
        wr6[3] = findViewById(R.id.w23_6);
        wr6[4] = findViewById(R.id.w25_6);
        wr6[5] = findViewById(R.id.w28_6);

        wr7[0] = findViewById(R.id.w3_7);
        wr7[1] = findViewById(R.id.w12_7);
        wr7[2] = findViewById(R.id.w24_7);

        wr8[0] = findViewById(R.id.w5_8);
        wr8[1] = findViewById(R.id.w17_8);

        wr9[0] = findViewById(R.id.w13_9);

        mTimer = findViewById(R.id.finding_text_timer);         // отображение времени на экране
        resT = findViewById(R.id.res_finding);         // таблица результатов

        // result is still 0 here, so the label starts as "0 of 10". The "of 10" text is fixed, so
        // it has to be changed along with maxRes.
        tempRes = Integer.toString(result);
        resT.setText(tempRes + " of 10");

        // updateDataBase must finish before getWritableDatabase opens the file. An IOException is
        // turned into an Error, which ends the app here instead of running with no words.
        mDBHelper = new DatabaseHelper(this);
        try {
            mDBHelper.updateDataBase();
        } catch (IOException mIOException) {
            throw new Error("UnableToUpdateDatabase");
        }
        try {
            mDb = mDBHelper.getWritableDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }

        // starttime is set just before the first tick is posted, so the clock starts from 00:00
        // when the screen is created.
        tvTimer = findViewById(R.id.finding_text_timer);         // отображение времени на экране
        starttime = System.currentTimeMillis();
        timerHandler.postDelayed(timer, 0);

        // lenS receives the device locale's lowercase language code. Word selection does not use
        // it; langTab decides the columns.
        final Configuration configuration = getResources().getConfiguration(); // Узнаем язык
        lenS = configuration.locale.getLanguage();

        // The first round is built only after the views, the database and the clock are all ready.
        startAll();
    }

    // Старт приложения
    public void startAll(){

        // Builds one round: it shows the picture view, clears the answered flag, reloads the word
        // texts, lays out new tiles with a new target, and hides the picture one second later.
        // Both tile handlers (after their flash) and onCreate call it, so every round reads the
        // database again.
        picTrue.setVisibility(View.VISIBLE);
        // answered is cleared before the new tiles are drawn, so the first tap on the new layout
        // is counted.
        answered = false;
        initAllWords();
        initArrayList();
        // Uses a fresh Handler, which onStop and onDestroy do not clear, so the picture is hidden
        // after 1000 ms even if the activity stops in between.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                picTrue.setVisibility(View.INVISIBLE);

            }
        }, 1000);

    }

// Инициализация всех слов из словаря в таблицу allStringWords[]
    public void initAllWords(){

        // Index of the cursor column read for every row. langTab 2 gives column 3, 3 gives 4, 4
        // gives 5, and anything else gives 2. These are positions in SELECT *, not the values used
        // by initArrayList.
        int tableLang = 0;

        try {
            // All four branches run the same query and differ only in which column position they
            // read afterwards.
            switch (langTab) {
                case 2:
                    userCursor = mDb.rawQuery("SELECT * FROM words01 ORDER BY _id ", null);
                    tableLang = 3;
                    break;
                case 3:
                    userCursor = mDb.rawQuery("SELECT * FROM words01 ORDER BY _id ", null);
                    tableLang = 4;

                    break;
                case 4:
                    userCursor = mDb.rawQuery("SELECT * FROM words01 ORDER BY _id ", null);
                    tableLang = 5;
                    break;
                default:
                    userCursor = mDb.rawQuery("SELECT * FROM words01 ORDER BY _id ", null);
                    tableLang = 2;
            }

        // The first row goes to slot 0 before the loop, so the loop's counter starts at 0 and is
        // increased before each further row. With 3 rows, slots 0, 1 and 2 are filled.
        userCursor.moveToFirst();
        String allword2 = userCursor.getString(tableLang);
        allStringWords[0] = allword2;

        int i = 0;

        while (userCursor.moveToNext()) {
            i++;
            String allword = userCursor.getString(tableLang);
            allStringWords[i] = allword;
        }
        // An SQLException anywhere in the try is caught below, and the round goes on with whatever
        // allStringWords already holds from this or an earlier call.
        userCursor.close();

        } catch (SQLException mSQLException) {

        }
    }

// Инициализация ArrayList - вставляем все id из словаря по длине слова
    public void initArrayList(){

        // Code for which name column's length filters the word groups: langTab 2 gives name_ru, 3
        // gives name_uk, 4 gives name_heb, and anything else gives name_en.
        int tableLang = 0;

        switch(langTab){

            case 2:
                tableLang = 2;
                break;
            case 3:
                tableLang = 3;
                break;
            case 4:
                tableLang =5;
                break;
            default:
                tableLang = 4;
        }

        // Each round fills the lists anew, so no word is listed twice
        list3.clear();
        list4.clear();
        list5.clear();
        list6.clear();
        list7.clear();
        list8.clear();
        list9.clear();

        try {

            // One query per length from 3 to 9. Each cursor is moved to its first row here,
            // because the reading code below takes the first _id before it calls moveToNext.
            if(tableLang == 2) {
            userCursor3 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_ru) = 3", null);
            userCursor3.moveToFirst();
            userCursor4 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_ru) = 4", null);
            userCursor4.moveToFirst();
            userCursor5 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_ru) = 5", null);
            userCursor5.moveToFirst();
            userCursor6 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_ru) = 6", null);
            userCursor6.moveToFirst();
            userCursor7 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_ru) = 7", null);
            userCursor7.moveToFirst();
            userCursor8 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_ru) = 8", null);
            userCursor8.moveToFirst();
            userCursor9 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_ru) = 9", null);
            userCursor9.moveToFirst();
        } else  if(tableLang == 3) {
                userCursor3 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_uk) = 3", null);
                userCursor3.moveToFirst();
                userCursor4 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_uk) = 4", null);
                userCursor4.moveToFirst();
                userCursor5 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_uk) = 5", null);
                userCursor5.moveToFirst();
                userCursor6 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_uk) = 6", null);
                userCursor6.moveToFirst();
                userCursor7 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_uk) = 7", null);
                userCursor7.moveToFirst();
                userCursor8 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_uk) = 8", null);
                userCursor8.moveToFirst();
                userCursor9 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_uk) = 9", null);
                userCursor9.moveToFirst();
            } else  if(tableLang == 5) {
                userCursor3 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_heb) = 3", null);
                userCursor3.moveToFirst();
                userCursor4 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_heb) = 4", null);
                userCursor4.moveToFirst();
                userCursor5 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_heb) = 5", null);
                userCursor5.moveToFirst();
                userCursor6 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_heb) = 6", null);
                userCursor6.moveToFirst();
                userCursor7 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_heb) = 7", null);
                userCursor7.moveToFirst();
                userCursor8 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_heb) = 8", null);
                userCursor8.moveToFirst();
                userCursor9 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_heb) = 9", null);
                userCursor9.moveToFirst();
            } else  if(tableLang == 4) {
            userCursor3 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_en) = 3", null);
            userCursor3.moveToFirst();
            userCursor4 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_en) = 4", null);
            userCursor4.moveToFirst();
            userCursor5 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_en) = 5", null);
            userCursor5.moveToFirst();
            userCursor6 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_en) = 6", null);
            userCursor6.moveToFirst();
            userCursor7 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_en) = 7", null);
            userCursor7.moveToFirst();
            userCursor8 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_en) = 8", null);
            userCursor8.moveToFirst();
            userCursor9 = mDb.rawQuery("SELECT * FROM words01 WHERE length(name_en) = 9", null);
            userCursor9.moveToFirst();
        }

            // Each group is read first row, then rest, and then closed. An empty group makes the
            // first getInt throw, because moveToFirst left the cursor before any row, so every
            // length from 3 to 9 needs at least one word in the chosen column.
            int id3 = userCursor3.getInt(userCursor3.getColumnIndex("_id"));
            list3.add(id3);
            while (userCursor3.moveToNext()) {
            id3 = userCursor3.getInt(userCursor3.getColumnIndex("_id"));
            list3.add(id3);
        }
            userCursor3.close();
            int id4 = userCursor4.getInt(userCursor4.getColumnIndex("_id"));
            list4.add(id4);
            while (userCursor4.moveToNext()) {
            id4 = userCursor4.getInt(userCursor4.getColumnIndex("_id"));
            list4.add(id4);
        }
            userCursor4.close();
            int id5 = userCursor5.getInt(userCursor5.getColumnIndex("_id"));
            list5.add(id5);
            while (userCursor5.moveToNext()) {
            id5 = userCursor5.getInt(userCursor5.getColumnIndex("_id"));
            list5.add(id5);
        }
            userCursor5.close();
            int id6 = userCursor6.getInt(userCursor6.getColumnIndex("_id"));
            list6.add(id6);
            while (userCursor6.moveToNext()) {
            id6 = userCursor6.getInt(userCursor6.getColumnIndex("_id"));
            list6.add(id6);
        }
            userCursor6.close();
            int id7 = userCursor7.getInt(userCursor7.getColumnIndex("_id"));
            list7.add(id7);
            while (userCursor7.moveToNext()) {
            id7 = userCursor7.getInt(userCursor7.getColumnIndex("_id"));
            list7.add(id7);
        }
            userCursor7.close();
            int id8 = userCursor8.getInt(userCursor8.getColumnIndex("_id"));
            list8.add(id8);
            while (userCursor8.moveToNext()) {
            id8 = userCursor8.getInt(userCursor8.getColumnIndex("_id"));
            list8.add(id8);
        }
            userCursor8.close();
            int id9 = userCursor9.getInt(userCursor9.getColumnIndex("_id"));
            list9.add(id9);
            while (userCursor9.moveToNext()) {
            id9 = userCursor9.getInt(userCursor9.getColumnIndex("_id"));
            list9.add(id9);
        }
            userCursor9.close();

        } catch (SQLException mSQLException){

        }

        // Преобразуем объекты списков в массив объектов
        Integer[] arr3 = list3.toArray(new Integer[list3.size()]);
        // The lists become arrays so that the shuffles below can swap entries in place. Each array
        // holds _ids, not allStringWords slots.
        Integer[] arr4 = list4.toArray(new Integer[list4.size()]);
        Integer arr5[] = list5.toArray(new Integer[list5.size()]);
        Integer arr6[] = list6.toArray(new Integer[list6.size()]);
        Integer arr7[] = list7.toArray(new Integer[list7.size()]);
        Integer arr8[] = list8.toArray(new Integer[list8.size()]);
        Integer arr9[] = list9.toArray(new Integer[list9.size()]);

        // The 3-letter tile shows one word picked at random from all 3-letter words. Its _id is
        // kept in valLet3 for onClickWr7.
        Random rand = new Random();

        let3 = rand.nextInt(arr3.length) + 0;
        // _id minus one gives the allStringWords slot. For example, _id 17 shows
        // allStringWords[16].
        wr3[0].setText(allStringWords[(arr3[let3] - 1)]); //нижние слова
        valLet3 = arr3[let3];

        //для нижнего слова 4 буквы
        Random rand4 = new Random();
        int ind4;
        int index4;

        // Shuffle from the end: for each y from the last index down to 1, the entry at y is
        // swapped with one drawn from 0..y-1. Because the draw never returns y itself, every entry
        // is moved. With 4 entries, y goes 3, 2, 1 with draws from 3, 2 and 1 choices.
        for (int y = arr4.length - 1; y > 0; y--)
        {
            index4 = rand4.nextInt(y);
            ind4 = arr4[y];
            arr4[y] = arr4[index4];
            arr4[index4] = ind4;
        }

        // The first six shuffled _ids, each minus one, become the slots shown on the six 4-letter
        // tiles. This needs at least six 4-letter words, or arr4[x] is out of range. The shuffle
        // never repeats an entry, so no word appears twice on the tiles.
        for (int y=0, x=0; y < currInd4.length; y++,x++) {
            currInd4[y] = (arr4[x] - 1);
        }
        // Tile k shows the slot at currInd4[k], and the tile handlers rely on this same pairing
        // when they rebuild the _id.
        for (int y=0; y < wr4.length; y++) {
            wr4[y].setText(allStringWords[currInd4[y]]);
        }
        //для нижнего слова 4 буквы

        //для нижнего слова 5 букв
        Random rand5 = new Random();
        int ind5;
        int index5;

        // Same shuffle for the 5-letter words. This needs at least nine of them, one for each
        // 5-letter tile.
        for (int y = arr5.length - 1; y > 0; y--)
        {
            index5 = rand5.nextInt(y);
            ind5 = arr5[y];
            arr5[y] = arr5[index5];
            arr5[index5] = ind5;

        }

        // The nine 5-letter tiles take the first nine shuffled _ids, stored as zero-based slots.
        for (int y=0, x=0; y < currInd5.length; y++,x++) {
            currInd5[y] = (arr5[x] - 1);
        }

        for (int y=0; y < wr5.length; y++) {
            wr5[y].setText(allStringWords[currInd5[y]]);
        }
        //для нижнего слова 5 букв

        //для нижнего слова 6 букв
        Random rand6 = new Random();
        int ind6;
        int index6;

        // Same shuffle for the 6-letter words. This needs at least six of them.
        for (int y = arr6.length - 1; y > 0; y--)
        {
            index6 = rand6.nextInt(y);
            ind6 = arr6[y];
            arr6[y] = arr6[index6];
            arr6[index6] = ind6;
        }

        for (int y=0, x=0; y < currInd6.length; y++,x++) {
            currInd6[y] = (arr6[x] - 1);
        }

        for (int y=0; y < wr6.length; y++) {
            wr6[y].setText(allStringWords[currInd6[y]]);
        }
        //для нижнего слова 6 букв

        //для нижнего слова 7 букв
        Random rand7 = new Random();
        int ind7;
        int index7;

        // Same shuffle for the 7-letter words. This needs at least three of them.
        for (int y = arr7.length - 1; y > 0; y--) {
            index7 = rand7.nextInt(y);
            ind7 = arr7[y];
            arr7[y] = arr7[index7];
            arr7[index7] = ind7;
        }

        for (int y=0, x=0; y < currInd7.length; y++,x++) {
            currInd7[y] = (arr7[x] - 1);
        }

        for (int y=0; y < wr7.length; y++) {
            wr7[y].setText(allStringWords[currInd7[y]]);
        }
        //для нижнего слова 7 букв

        //для нижнего слова 8 букв
        Random rand8 = new Random();
        int ind8;
        int index8;

        // Same shuffle for the 8-letter words. This needs at least two of them.
        for (int y = arr8.length - 1; y > 0; y--) {
            index8 = rand8.nextInt(y);
            ind8 = arr8[y];
            arr8[y] = arr8[index8];
            arr8[index8] = ind8;
        }

        for (int y=0, x=0; y < currInd8.length; y++,x++) {
            currInd8[y] = (arr8[x] - 1);
        }

        for (int y=0; y < wr8.length; y++) {
            wr8[y].setText(allStringWords[currInd8[y]]);
        }
        //для нижнего слова 8 букв

        //для нижнего слова 9 букв
        Random rand9 = new Random();

        // The 9-letter tile is filled like the 3-letter one, by a single random pick with no
        // shuffle.
        let9 = rand9.nextInt(arr9.length) + 0;
        wr9[0].setText(allStringWords[(arr9[let9] - 1)]); //нижние слова
        valLet9 = arr9[let9];
        //для нижнего слова 9 букв



        Random randTrue = new Random();
        // Target length drawn evenly from 3 to 9 (nextInt(7) gives 0..6, plus 3). Each length has
        // a 1 in 7 chance whatever its tile count, so the lone 3-letter tile is the target 1 time
        // in 7, while a given 5-letter tile is the target 1 time in 63.
        int levelTrue = randTrue.nextInt(9 - 3 + 1) + 3;

        Log.d("My log init array r1", " step =  levelTrue " + levelTrue);

        Random addRandTrue;

            // For lengths 3 and 9 the target is the word already on the single tile. For the
            // others a random tile of that length is chosen, and its slot plus one turns back into
            // an _id. For example, if currInd6 is {40, 12, 88, 5, 61, 33} and index 2 is drawn,
            // trueVal becomes 89. The target is therefore always a word that is on screen.
            switch(levelTrue){
                case 3:
                    trueVal = arr3[let3];
                    break;
                case 4:
                    addRandTrue = new Random();
                    int ran_true_4 = addRandTrue.nextInt(currInd4.length + 0) + 0;
                    trueVal = currInd4[ran_true_4] + 1;
                    break;
                case 5:
                    addRandTrue = new Random();
                    int ran_true_5 = addRandTrue.nextInt(currInd5.length + 0) + 0;
                    trueVal = currInd5[ran_true_5] + 1;
                    break;
                case 6:
                    addRandTrue = new Random();
                    int ran_true_6 = addRandTrue.nextInt(currInd6.length + 0) + 0;
                    trueVal = currInd6[ran_true_6] + 1;
                    break;
                case 7:
                    addRandTrue = new Random();
                    int ran_true_7 = addRandTrue.nextInt(currInd7.length + 0) + 0;
                    trueVal = currInd7[ran_true_7] + 1;
                    break;
                case 8:
                    addRandTrue = new Random();
                    int ran_true_8 = addRandTrue.nextInt(currInd8.length + 0) + 0;
                    trueVal = currInd8[ran_true_8] + 1;
                    break;
                case 9:
                    trueVal = arr9[let9];
                    break;
                // levelTrue lies in 3..9, so this branch is never taken and trueVal keeps its last
                // value.
                default:
            }

        Log.d("My log init array r1", " step =  trueVal " + trueVal);

        // The picture must be decoded before it is handed to picTrue on the next line, since
        // runSelectScreen sets bt.
        runSelectScreen(trueVal);
        picTrue.setImageBitmap(bt);

    }

// получение изображения
    private void runSelectScreen(int trueInd) {

        try
        {
            // Loads the row whose _id is the target and decodes the image blob in its column at
            // position 1 into bt. Earlier pictures are simply replaced.
            userCursor = mDb.rawQuery("SELECT * FROM words01 WHERE _id = " + trueInd, null);
            userCursor.moveToFirst();
            byte[] imgTrue = userCursor.getBlob(1);
            userCursor.close();
            // decodeByteArray returns null if the bytes are not a decodable image, and picTrue
            // then shows nothing for this round.
            bt = BitmapFactory.decodeByteArray(imgTrue, 0, imgTrue.length);

        } catch (SQLException mSQLException) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // While the screen is not visible, the clock and the runFall loop are removed. onRestart
        // posts the clock again, and it resumes from the original starttime, so time spent stopped
        // still counts.
        timerHandler.removeCallbacks(timer);
        mHandler.removeCallbacks(runFall);
        mHandler.removeCallbacksAndMessages(null);
        handler1.removeCallbacks(null);
        handler1.removeCallbacksAndMessages(null);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop removed the clock; it goes on unless clickLast has ended the game.
        if (result < maxRes) {
            timerHandler.postDelayed(timer, 0);
        }
    }

   private void shakeItBaby() {

        // VibrationEffect exists only from API 26. Older devices use the plain duration call. Both
        // vibrate for 150 ms and need the VIBRATE permission.
        if (Build.VERSION.SDK_INT >= 26) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(150);
        }
    }

    public void clickLast(){

        // Ends the game: stops the clock so resTimerS and globalTime keep the values from the last
        // tick, and clears the runFall and handler1 posts.
        timerHandler.removeCallbacks(timer);
        mHandler.removeCallbacksAndMessages(runFall);
        handler1.removeCallbacksAndMessages(null);

        // The local time when the game finished, formatted as year-month-day hours:minutes:seconds
        // for the history "date" column.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDate = sdf.format(calendar.getTime());

        // The helper is closed and reopened, and mDb is reassigned, before the insert, so the
        // write goes through a newly opened database.
        mDBHelper.close();
        mDBHelper = new DatabaseHelper(this);
        try {
            mDBHelper.updateDataBase();
        } catch (IOException mIOException) {
            throw new Error("UnableToUpdateDatabase");
        }
        try {
            mDb = mDBHelper.getWritableDatabase();

        } catch (SQLException mSQLException)

        {
            throw mSQLException;
        }

        // For example, typePr 7 becomes the text "70".
        String typeRes = Integer.toString(typePr) + "0";
        ContentValues cv = new ContentValues();
        cv.put("type_pr", typeRes);
        cv.put("date", currentDate);
        cv.put("time", resTimerS);
        cv.put("millis", globalTime);
        // One history row per finished game, holding the type code, finish date, formatted time
        // and raw milliseconds.
        mDb.insert("history", null, cv);

        // StartFindWords receives the formatted time under the "res" key.
        Intent intent = new Intent(this, StartFindWords.class);
        intent.putExtra("res", resTimerS);
        startActivity(intent);

    }

    public void onClickWr1(View view) {
        if (answered) return;

        // Each onClickWrN serves the view with layout id wN_L, where L is the word length. It
        // reads the slot of currIndL that belongs to that view; for example w1_5 is wr5[0], so
        // currInd5[0] + 1 is the _id on this tile. A tap that does not match trueVal does nothing:
        // there is no penalty and no feedback. After the right tap every tap does nothing until
        // startAll builds the next round.
        int chInd = currInd5[0] + 1;
        Log.d("My log init array r1", " step =  Wr1 " + chInd);
        // Only the tile whose _id equals trueVal counts. Each length list is filtered to one
        // length and the shuffles never repeat an entry, so at most one tile carries that _id per
        // round.
        if(chInd == trueVal) {

            // The green background marks the correct tile. It is reset to rec_list only in the
            // delayed runnable below, so on the final tap the tile stays green.
            wr5[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            // On the tenth correct tap, result goes from 9 to 10, clickLast ends the game, and no
            // further round is built.
            if(result >= maxRes){

                clickLast();

            } else {

                // After maxTimeBlik (500 ms) the tile's normal background is restored and startAll
                // builds the next round. The answered flag blocks taps during this pause.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr5[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd4[0] is the slot shown by wr4[0] (w2_4). For example, if it is 41, the tile shows
     * allStringWords[41] and chInd is 42.
     */
    public void onClickWr2(View view) {
        if (answered) return;

        int chInd = currInd4[0] + 1;
        Log.d("My log init array r1", " step =  Wr2 " + chInd);
        if(chInd == trueVal) {

            wr4[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){

                clickLast();

            } else {

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr4[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd7[0] is the slot shown by wr7[0] (w3_7), the first of the three 7-letter tiles.
     */
    public void onClickWr3(View view) {
        if (answered) return;

        int chInd = currInd7[0] + 1;
        Log.d("My log init array r1", " step =  Wr3 " + chInd);
        if(chInd == trueVal) {

            wr7[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr7[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd6[0] is the slot shown by wr6[0] (w4_6), the first 6-letter tile.
     */
    public void onClickWr4(View view) {
        if (answered) return;

        int chInd = currInd6[0] + 1;
        Log.d("My log init array r1", " step =  Wr3 " + chInd);
        if(chInd == trueVal) {

            wr6[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr6[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd8[0] is the slot shown by wr8[0] (w5_8), one of the two 8-letter tiles.
     */
    public void onClickWr5(View view) {
        if (answered) return;

        int chInd = currInd8[0] + 1;
        Log.d("My log init array r1", " step =  Wr3 " + chInd);
        if(chInd == trueVal) {

            wr8[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){

                clickLast();
            } else {

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr8[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd6[1] is the slot shown by wr6[1] (w6_6). Slot plus one gives the _id compared with
     * trueVal.
     */
    public void onClickWr6(View view) {
        if (answered) return;

        int chInd = currInd6[1] + 1;
        Log.d("My log init array r1", " step =  Wr6 " + chInd);
        if(chInd == trueVal) {

            wr6[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){

                clickLast();
            } else {

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr6[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * Reads the single 3-letter tile wr3[0] (w7_3), whose _id initArrayList kept in valLet3.
     */
    public void onClickWr7(View view) {
        if (answered) return;

        // valLet3 is already a _id, so there is no + 1.
        int chInd = valLet3;
        Log.d("My log init array r1", " step =  Wr7 " + chInd);
        if(chInd == trueVal) {

            wr3[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr3[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd5[1] is the slot shown by wr5[1] (w8_5), the second of the nine 5-letter tiles.
     */
    public void onClickWr8(View view) {
        if (answered) return;

        int chInd = currInd5[1] + 1;
        Log.d("My log init array r1", " step =  Wr8 " + chInd);
        if(chInd == trueVal) {

            wr5[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr5[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd4[1] is the slot shown by wr4[1] (w9_4).
     */
    public void onClickWr9(View view) {
        if (answered) return;

        int chInd = currInd4[1] + 1;
        Log.d("My log init array r1", " step =  Wr9 " + chInd);
        if(chInd == trueVal) {

            wr4[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr4[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd5[2] is the slot shown by wr5[2] (w10_5).
     */
    public void onClickWr10(View view) {
        if (answered) return;

        int chInd = currInd5[2] + 1;
        Log.d("My log init array r1", " step =  Wr10 " + chInd);
        if(chInd == trueVal) {

            wr5[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr5[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd6[2] is the slot shown by wr6[2] (w11_6).
     */
    public void onClickWr11(View view) {
        if (answered) return;

        int chInd = currInd6[2] + 1;
        Log.d("My log init array r1", " step =  Wr11 " + chInd);
        if(chInd == trueVal) {

            wr6[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr6[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd7[1] is the slot shown by wr7[1] (w12_7).
     */
    public void onClickWr12(View view) {
        if (answered) return;

        int chInd = currInd7[1] + 1;
        Log.d("My log init array r1", " step =  Wr12 " + chInd);
        if(chInd == trueVal) {

            wr7[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr7[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * Reads the single 9-letter tile wr9[0] (w13_9). Like onClickWr7 it compares a stored _id,
     * valLet9, so no one is added.
     */
    public void onClickWr13(View view) {
        if (answered) return;


        int chInd = valLet9;
        Log.d("My log init array r1", " step =  Wr13 " + chInd);
        if(chInd == trueVal) {

            wr9[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr9[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd4[2] is the slot shown by wr4[2] (w14_4).
     */
    public void onClickWr14(View view) {
        if (answered) return;

        int chInd = currInd4[2] + 1;
        Log.d("My log init array r1", " step =  Wr14 " + chInd);
        if(chInd == trueVal) {

            wr4[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr4[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd4[3] is the slot shown by wr4[3] (w15_4).
     */
    public void onClickWr15(View view) {
        if (answered) return;

        int chInd = currInd4[3] + 1;
        Log.d("My log init array r1", " step =  Wr15 " + chInd);
        if(chInd == trueVal) {

            wr4[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr4[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd5[3] is the slot shown by wr5[3] (w16_5).
     */
    public void onClickWr16(View view) {
        if (answered) return;

        int chInd = currInd5[3] + 1;
        Log.d("My log init array r1", " step =  Wr16 " + chInd);
        if(chInd == trueVal) {

            wr5[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr5[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd8[1] is the slot shown by wr8[1] (w17_8), the second 8-letter tile.
     */
    public void onClickWr17(View view) {
        if (answered) return;

        int chInd = currInd8[1] + 1;
        Log.d("My log init array r1", " step =  Wr17 " + chInd);
        if(chInd == trueVal) {

            wr8[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr8[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd5[4] is the slot shown by wr5[4] (w18_5).
     */
    public void onClickWr18(View view) {
        if (answered) return;

        int chInd = currInd5[4] + 1;
        Log.d("My log init array r1", " step =  Wr18 " + chInd);
        if(chInd == trueVal) {

            wr5[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr5[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd4[4] is the slot shown by wr4[4] (w19_4).
     */
    public void onClickWr19(View view) {
        if (answered) return;

        int chInd = currInd4[4] + 1;
        Log.d("My log init array r1", " step =  Wr19 " + chInd);
        if(chInd == trueVal) {

            wr4[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr4[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd5[5] is the slot shown by wr5[5] (w20_5).
     */
    public void onClickWr20(View view) {
        if (answered) return;

        int chInd = currInd5[5] + 1;
        Log.d("My log init array r1", " step =  Wr20 " + chInd);
        if(chInd == trueVal) {

            wr5[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr5[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd4[5] is the slot shown by wr4[5] (w21_4), the last of the six 4-letter tiles.
     */
    public void onClickWr21(View view) {
        if (answered) return;

        int chInd = currInd4[5] + 1;
        Log.d("My log init array r1", " step =  Wr21 " + chInd);
        if(chInd == trueVal) {

            wr4[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr4[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd5[6] is the slot shown by wr5[6] (w22_5).
     */
    public void onClickWr22(View view) {
        if (answered) return;

        int chInd = currInd5[6] + 1;
        Log.d("My log init array r1", " step =  Wr22 " + chInd);
        if(chInd == trueVal) {

            wr5[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr5[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd6[3] is the slot shown by wr6[3] (w23_6).
     */
    public void onClickWr23(View view) {
        if (answered) return;

        int chInd = currInd6[3] + 1;
        Log.d("My log init array r1", " step =  Wr23 " + chInd);
        if(chInd == trueVal) {

            wr6[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr6[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd7[2] is the slot shown by wr7[2] (w24_7), the last 7-letter tile.
     */
    public void onClickWr24(View view) {
        if (answered) return;

        int chInd = currInd7[2] + 1;
        Log.d("My log init array r1", " step =  Wr24 " + chInd);
        if(chInd == trueVal) {

            wr7[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr7[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd6[4] is the slot shown by wr6[4] (w25_6).
     */
    public void onClickWr25(View view) {
        if (answered) return;

        int chInd = currInd6[4] + 1;
        Log.d("My log init array r1", " step =  Wr25 " + chInd);
        if(chInd == trueVal) {

            wr6[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr6[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd5[7] is the slot shown by wr5[7] (w26_5).
     */
    public void onClickWr26(View view) {
        if (answered) return;

        int chInd = currInd5[7] + 1;
        Log.d("My log init array r1", " step =  Wr26 " + chInd);
        if(chInd == trueVal) {

            wr5[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr5[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd5[8] is the slot shown by wr5[8] (w27_5), the last of the nine 5-letter tiles.
     */
    public void onClickWr27(View view) {
        if (answered) return;

        int chInd = currInd5[8] + 1;
        Log.d("My log init array r1", " step =  Wr27 " + chInd);
        if(chInd == trueVal) {

            wr5[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr5[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    /**
     * currInd6[5] is the slot shown by wr6[5] (w28_6), the last 6-letter tile.
     */
    public void onClickWr28(View view) {
        if (answered) return;

        int chInd = currInd6[5] + 1;
        Log.d("My log init array r1", " step =  Wr28 " + chInd);
        if(chInd == trueVal) {

            wr6[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            result++;
            tempRes = Integer.toString(result);
            resT.setText(tempRes + " of 10");
            if(vibrationTab == 1) {
                shakeItBaby();
            }

            answered = true;
            if(result >= maxRes){
                clickLast();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        wr6[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
                        startAll();
                    }
                }, maxTimeBlik);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending posts on the three field handlers are cleared before super.onDestroy.
        timerHandler.removeCallbacksAndMessages(timer);
        mHandler.removeCallbacksAndMessages(runFall);
        handler1.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    //Возврат в меню StartFindWords
    public void onClickExit(View view) {

        // Goes back to StartFindWords. Unlike clickLast, it writes no history row and passes no
        // "res" extra.
        Intent intent = new Intent(this, StartFindWords.class);
        startActivity(intent);

    }

    /**
     * Time in milliseconds when onCreate posted the first tick. Every tick measures elapsed time
     * from here.
     */
    private long starttime = 0;
    //счетаем и отображаем прошедшее время
    private Runnable timer = new Runnable() {
        // Each tick shows mm:ss on tvTimer, builds resTimerS as minutes:seconds:last three digits
        // of the total milliseconds, stores the raw count in globalTime, and posts itself again
        // after 500 ms.
        public void run() {

            long millis = System.currentTimeMillis() - starttime;
            // Worked example: millis 75321 gives 75 seconds, then 1 minute and 15 seconds, so the
            // screen shows "01:15" and resTimerS becomes "01:15:321".
            int seconds = (int) (millis / 1000);
            int minutes = seconds / 60;
            seconds     = seconds % 60;

            tvTimer.setText(String.format("%02d:%02d", minutes, seconds));

            String sMinutes = String.valueOf(minutes);
            String sSeconds = String.valueOf(seconds);
            String sMillis = String.valueOf(millis);

            // Padding adds one zero below 10, so 5 minutes becomes "05", while 12 minutes stays
            // "12".
            if(minutes < 10){
                sMinutes = '0' + sMinutes;}
            if(seconds < 10){
                sSeconds = '0' + sSeconds;}
            // Below 1000 ms the whole count is kept without padding, so 42 ms gives "00:00:42".
            // From then on, the last three digits equal millis % 1000.
            if(sMillis.length() > 3){
                sMillis = TextUtils.substring(sMillis, sMillis.length() - 3, sMillis.length());
            }

            resTimerS = sMinutes + ':' + sSeconds + ':' + sMillis;

            globalTime = millis;

            // The repost keeps the clock alive. It stops only when timerHandler's callbacks for
            // timer are removed (onStop, clickLast) and starts again only through onRestart.
            timerHandler.postDelayed(this, 500);

        }
    };

    //периодически увеличиваем счетчик count с задержкой time1
    public Runnable runFall = new Runnable() {
        // Each run posts a one-shot increment of count on a new Handler after time1 ms, then
        // reposts itself on mHandler after the same delay, so count rises by one per period.
        // Removing mHandler's callbacks stops the repost, but an increment already posted on the
        // separate Handler still runs.
        public void run() {

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    try {
                        count++;
                    }    catch(Exception e)  {
                        mHandler.removeCallbacks(null);
                        mHandler.removeCallbacksAndMessages(runFall);
                    }
                }
            }, time1);

            mHandler.postDelayed(this, time1);
        }
    };
}
