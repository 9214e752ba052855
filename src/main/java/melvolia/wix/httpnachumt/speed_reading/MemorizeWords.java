/*
 * Runs a timed memory drill on Android. Each round shows a grid of words from the words01 table,
 * hides them after a delay, and then shows the same number of pictures, one of which comes from
 * the row of a word just shown. onCreate reads the size, vibration and language settings and picks
 * a 4-, 6- or 9-cell grid with its timings. It then opens the database, fills num with every word
 * id and calls startPr to begin the first round. Each tap handler checks its own picture slot
 * against trueVal, shows feedback, moves the show time down or up, and then either starts the next
 * round through startPr or, at the tenth correct answer, calls clickLast to log the time and
 * leave. A self-reposting Runnable keeps the on-screen clock and the final time text current.
 */
package melvolia.wix.httpnachumt.speed_reading;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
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
import java.util.Calendar;
import java.util.Random;

/**
 * All state lives in fields shared by every round. Each method runs on the main thread, because
 * all work is started by lifecycle calls, view clicks or Handlers created on that thread, so no
 * field needs locking.
 */
public class MemorizeWords extends Activity{

    /**
     * Size of num, the pool of word ids. initNum writes one slot per row of words01, so the table
     * must hold no more than this many rows. With fewer rows, the unused tail of num keeps the id
     * 0.
     */
    int allCount = 260;
    /**
     * Cell counts of the small, medium and large grids. They size both the word and picture arrays
     * below, so they must stay in step with the view id lists in onCreate and with the last-slot
     * constants used in the initCurrArrNum*P methods (3, 5 and 8).
     */
    int currentCount1 = 4,currentCount2 = 6, currentCount3 = 9;
    /**
     * Correct answers that end the session. Every correct tap increments result before comparing,
     * so result runs 1, 2, … and clickLast is called on the tap that makes it 10.
     */
    int maxRes=10;
    /**
     * Exercise code. clickLast stores it under the pr preference key and writes it, joined with
     * sizeTab, into the type_pr column of the history row.
     */
    int typePr=3;
    /**
     * Milliseconds the feedback backgrounds stay before the next round: 100 after a correct tap,
     * 500 after a wrong one, so the highlighted right answer stays visible five times longer.
     */
    int timeBlikTrue = 100, timeBlikFalse = 500;
    /**
     * result counts correct taps. trueVal is the id of this round's target and zNum its index in
     * the shown word array. startAlltime is how long words stay visible; correct taps move it down
     * by delta toward minAllTime and wrong taps move it up.
     */
    int result = 0, trueVal,  zNum,  delta, minAllTime, startAlltime;
    int trueLoc;        //  local номер true значения в отображаемом массиве
    /**
     * Last decoded picture. runSelectScreen writes it and each initCurrentP loop reads it right
     * after the call, so the two steps must stay paired and in that order.
     */
    private Bitmap bt;
    /**
     * lenS holds the locale language code that picks the result label wording. tempRes is the
     * result count as text.
     */
    String lenS, tempRes;
    /**
     * Settings read in onCreate. Each stays 0 when its key is absent, which picks the small grid,
     * no vibration and the default word column.
     */
    int sizeTab, vibrationTab, langTab;
    private SharedPreferences mSettings;
    public static final String APP_PREFERENCES = "mysettings";
    public static final String APP_PREFERENCES_PR = "pr";       //  tPr number pr -> in sharePref.
    public static final String APP_PREFERENCES_SIZE = "sizy";   //  size word in pr
    public static final String APP_PREFERENCES_VIB = "vib";     //  vibration
    public static final String APP_PREFERENCES_LANG = "lang";     //  lang

    /**
     * Only the clock Runnable is posted on this Handler, so removeCallbacks(timer) on it stops the
     * clock without touching any round or feedback callback.
     */
    private Handler timerHandler = new Handler();
    /**
     * Wall-clock start of the session, set once in onCreate and never reset. Each tick measures
     * from it.
     */
    private long starttime = 0;
    /**
     * Elapsed time as minutes:seconds:milliseconds. It is rebuilt on every clock tick and handed
     * to the next screen by clickLast.
     */
    private String resTimerS;
    /**
     * Elapsed milliseconds at the last tick. clickLast stores it in the millis column.
     */
    private long globalTime;
    private TextView tvTimer;
    /**
     * Word cells per grid. onCreate fills only the array that matches sizeTab; the other two keep
     * null entries, so only code for the current sizeTab may index them.
     */
    private TextView[] arrMw1 = new TextView[currentCount1];
    private TextView[] arrMw2 = new TextView[currentCount2];
    private TextView[] arrMw3  = new TextView[currentCount3];
    /**
     * Picture cells in the same order as the word cells. Cell i here shows the id in slot i of
     * numCurrP1, numCurrP2 or numCurrP3.
     */
    private ImageView[] arrMp1 = new ImageView[currentCount1];
    private ImageView[] arrMp2 = new ImageView[currentCount2];
    private ImageView[] arrMp3 = new ImageView[currentCount3];
    /**
     * Database handle used by every query. onCreate opens it before initNum, and clickLast
     * replaces it with a fresh handle before the insert.
     */
    private SQLiteDatabase mDb;
    private DatabaseHelper mDBHelper;
    /**
     * Word ids shown in the memorize phase. Each round copies the first cells of the freshly
     * shuffled num into the array for the current grid.
     */
    int[] numCurr1 = new int[currentCount1];
    int[] numCurr2 = new int[currentCount2];
    int[] numCurr3 = new int[currentCount3];
    /**
     * Picture ids for the answer phase: the target plus decoys taken from num starting at index
     * 20, shuffled so the target's slot changes from round to round.
     */
    int[] numCurrP1 = new int[currentCount1];
    int[] numCurrP2 = new int[currentCount2];
    int[] numCurrP3 = new int[currentCount3];

    /**
     * Every word id from words01. It is reshuffled in place at the start of each round.
     */
    int num[] = new int[allCount];
    /**
     * Tap gate. It is false while the words are on screen and from a tap until the next round's
     * pictures are ready, so a second tap during feedback does nothing.
     */
    boolean flagClickibel = true;
    /**
     * Looked up from the same id as tvTimer. Only tvTimer is written by the clock.
     */
    TextView mTimer;
    TextView resT;
    /**
     * Total shown after the count in the result label. It is plain text, so it has to be kept
     * equal to maxRes by hand.
     */
    String maxResS = "10";
    /**
     * One cursor field reused by every query. Each query method closes it after reading, before
     * another query opens it.
     */
    Cursor userCursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings are read before any setContentView, because sizeTab decides which layout is
        // loaded.
        mSettings = getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE);
        if (mSettings.contains(APP_PREFERENCES_SIZE)) {
            sizeTab = mSettings.getInt(APP_PREFERENCES_SIZE, 0);
        }
        if (mSettings.contains(APP_PREFERENCES_VIB)) {
            vibrationTab = mSettings.getInt(APP_PREFERENCES_VIB, 0);
        }
        if (mSettings.contains(APP_PREFERENCES_LANG)) {
            langTab = mSettings.getInt(APP_PREFERENCES_LANG, 0);
        }
        Log.d("My log ", " sizeTab = " + sizeTab);

        // Each grid size has its own layout, view ids and timings. Small: words show for 2200 ms
        // at first and drop in steps of 200 toward 1200. Medium: 2500, steps of 250, toward 1300.
        // Large: 3300, steps of 300, toward 1400. Only the values 0, 1 and 2 load a layout.
        switch (sizeTab) {
            case 0:
                setContentView(R.layout.memorize_words1);
                startAlltime = 2200;
                minAllTime = 1200;
                delta = 200;
                // The order of these lookups sets the slot numbers used everywhere else: the view
                // filled into index 0 is slot 0 for both the word text and the onClickP1 handler.
                arrMw1[0] = findViewById(R.id.mw1);
                arrMw1[1] = findViewById(R.id.mw2);
                arrMw1[2] = findViewById(R.id.mw3);
                arrMw1[3] = findViewById(R.id.mw4);
                arrMp1[0] = findViewById(R.id.mp1);
                arrMp1[1] = findViewById(R.id.mp2);
                arrMp1[2] = findViewById(R.id.mp3);
                arrMp1[3] = findViewById(R.id.mp4);
                break;
            case 1:
                setContentView(R.layout.memorize_words2);
                startAlltime = 2500;
                minAllTime = 1300;
                delta = 250;
                // The medium grid uses the same pattern: the six word cells and six picture cells
                // are numbered 0 to 5 in lookup order, matching onClickPP1 to onClickPP6.
                arrMw2[0] = findViewById(R.id.mmw1);
                arrMw2[1] = findViewById(R.id.mmw2);
                arrMw2[2] = findViewById(R.id.mmw3);
                arrMw2[3] = findViewById(R.id.mmw4);
                arrMw2[4] = findViewById(R.id.mmw5);
                arrMw2[5] = findViewById(R.id.mmw6);
                arrMp2[0] = findViewById(R.id.mmp1);
                arrMp2[1] = findViewById(R.id.mmp2);
                arrMp2[2] = findViewById(R.id.mmp3);
                arrMp2[3] = findViewById(R.id.mmp4);
                arrMp2[4] = findViewById(R.id.mmp5);
                arrMp2[5] = findViewById(R.id.mmp6);
                break;
            case 2:
                setContentView(R.layout.memorize_words3);
                startAlltime = 3300;
                minAllTime = 1400;
                delta = 300;
                // The large grid numbers its nine cells 0 to 8 in lookup order, matching
                // onClickPPP1 to onClickPPP9.
                arrMw3[0] = findViewById(R.id.mmmw1);
                arrMw3[1] = findViewById(R.id.mmmw2);
                arrMw3[2] = findViewById(R.id.mmmw3);
                arrMw3[3] = findViewById(R.id.mmmw4);
                arrMw3[4] = findViewById(R.id.mmmw5);
                arrMw3[5] = findViewById(R.id.mmmw6);
                arrMw3[6] = findViewById(R.id.mmmw7);
                arrMw3[7] = findViewById(R.id.mmmw8);
                arrMw3[8] = findViewById(R.id.mmmw9);

                arrMp3[0] = findViewById(R.id.mmmp1);
                arrMp3[1] = findViewById(R.id.mmmp2);
                arrMp3[2] = findViewById(R.id.mmmp3);
                arrMp3[3] = findViewById(R.id.mmmp4);
                arrMp3[4] = findViewById(R.id.mmmp5);
                arrMp3[5] = findViewById(R.id.mmmp6);
                arrMp3[6] = findViewById(R.id.mmmp7);
                arrMp3[7] = findViewById(R.id.mmmp8);
                arrMp3[8] = findViewById(R.id.mmmp9);
                break;
        }
        // mTimer and tvTimer point to the same view.
        mTimer = findViewById(R.id.memPicTimer);
        resT = findViewById(R.id.resMemPic1);
        // The label starts as the bare count 0. After the first correct tap it also shows the
        // total from maxResS.
        tempRes=Integer.toString(result);
        resT.setText(tempRes);
        // The helper must be created and the database opened here, before initNum, which queries
        // it.
        mDBHelper = new DatabaseHelper(this);
        try {
            // An IOException is turned into an unchecked Error, so onCreate does not go on without
            // a database.
            mDBHelper.updateDataBase();
        } catch (IOException mIOException) {
            throw new Error("UnableToUpdateDatabase");
        }
        try {
            mDb = mDBHelper.getWritableDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }
        tvTimer = findViewById(R.id.memPicTimer);
        // The clock starts when the screen is created, before the first round, so the final time
        // includes the first memorize phase.
        starttime = System.currentTimeMillis();
        // A zero delay still runs the first tick from the message queue, after onCreate returns
        // and the views are laid out.
        timerHandler.postDelayed(timer, 0);
        // The language code of the current locale. It is compared with "ru" in every tap handler
        // to choose the label wording.
        lenS = getResources().getConfiguration().locale.getLanguage();
        // num must be filled before startPr shuffles and slices it.
        initNum();
        startPr();
    }

    /**
     * One 150 ms vibration. API 26 and later use VibrationEffect, older versions the plain
     * millisecond overload. The tap handlers call it only on a correct tap with vibrationTab equal
     * to 1.
     */
    private void shakeItBaby() {
        if (Build.VERSION.SDK_INT >= 26) {
            ((Vibrator)getSystemService(VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            ((Vibrator)getSystemService(VIBRATOR_SERVICE)).vibrate(150);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the clock is removed here, and onRestart posts it again. Round and highlight
        // callbacks posted on other Handler instances still run after stop.
        timerHandler.removeCallbacks(timer);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The clock goes on from starttime, unless the last correct answer has ended the session.
        if (result < maxRes) {
            timerHandler.postDelayed(timer, 0);
        }
    }


    /**
     * Ends the session. It stops the clock, appends one history row, stores typePr and opens
     * StartFindWords with the final time. This activity is then finished.
     */
    public void clickLast(){
        // Removing the clock first freezes resTimerS and globalTime at the last tick, which ran at
        // most about 500 ms before this call.
        timerHandler.removeCallbacks(timer);
        Calendar calendar = Calendar.getInstance();
        // Local date and time in 24-hour form, stored in the date column of the history row.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate = dateFormat.format(calendar.getTime());
        Log.d("My log ", " date = " +strDate+" resTimerS = "+ resTimerS+" millis = "+ globalTime);
        // The helper is closed and built again, updateDataBase runs a second time, and mDb is
        // replaced by the new writable handle before the insert uses it.
        mDBHelper.close();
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
        // type_pr joins two decimal strings rather than adding numbers: typePr 3 and sizeTab 1
        // give "31".
        String tPr = Integer.toString(typePr);
        String tPr1 = Integer.toString(sizeTab);
        tPr=tPr+tPr1;
        Log.d("My log ", " tPr =  Pr1 " + tPr);
        ContentValues v = new ContentValues();
        v.put("type_pr", tPr);
        v.put("date", strDate);
        v.put("time", resTimerS);
        v.put("millis", globalTime);
        // insert reports failure by returning -1 rather than throwing, and the flow goes on to the
        // next screen either way.
        mDb.insert("history", null, v);
        Log.d("My log ", " tPr =  Pr11 " + tPr);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next screen can already read the new value.
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_PR, typePr);
        editor.apply();
        Intent intent = new Intent(this, StartFindWords.class);
        // The next screen receives the final time text under the "res" key.
        intent.putExtra("res",resTimerS);
        startActivity(intent);
        // finish takes this screen off the back stack, so going back does not return to a finished
        // session.
        finish();
    }

    /**
     * Clock tick. It computes the elapsed time from starttime, shows mm:ss, rebuilds resTimerS and
     * globalTime, and reposts itself every 500 ms until removed.
     */
    private Runnable timer = new Runnable() {
        public void run() {
            long millis = System.currentTimeMillis() - starttime;
            // Example: millis 75043 gives seconds 75, minutes 1, and then seconds 15, shown as
            // 01:15.
            int seconds = (int) (millis / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;

            // %02d pads to at least two digits, so a session past 99 minutes shows three minute
            // digits.
            tvTimer.setText(String.format("%02d:%02d", minutes, seconds));

            // s1 and s2 repeat the same two-digit padding by hand for resTimerS.
            String s1 = String.valueOf(minutes);

            if (minutes<10) {
                s1 = "0" + s1;
            }
            String s2 = String.valueOf(seconds);
            if (seconds<10) {
                s2 = "0" + s2;
            }
            // last three digits of the elapsed milliseconds
            String s3 = String.valueOf(millis);
            // Only values of four or more digits are cut: 75043 becomes "043". A value under 1000
            // ms, such as 87, stays "87" with no padding.
            if (s3.length()>3){
                int sym = s3.length();
                s3 = TextUtils.substring(s3, sym-3, sym);
            }
            // With millis 75043 this gives "01:15:043".
            resTimerS =s1+":"+s2+":"+s3;
            globalTime = millis;
            // Reposting at the end keeps exactly one tick pending. The 500 ms step means the
            // seconds shown can trail the true time by up to half a second.
            timerHandler.postDelayed(this, 500);
        }
    };


    /**
     * Runs one round in two phases. First it reshuffles num, blocks taps, shows the word cells and
     * fills them for the current grid. After startAlltime ms it hides the words, builds and shows
     * the pictures, and opens taps again. It is called from onCreate and after each answer's
     * feedback.
     */
    public void startPr(){
                // The reshuffle must come first: both the word slice and the decoy slice are read
                // from num, so the new order gives new words and new decoys each round.
                initArrNum();
                flagClickibel = false;
                switch (sizeTab){
                    case 0:
                        visiblArrMw1();
                        // initCurrArrNum1 must run before initCurrent1, which reads the ids it
                        // chooses. It also sets trueVal, which the answer phase needs.
                        initCurrArrNum1();
                        initCurrent1();
                        break;
                    case 1:
                        visiblArrMw2();
                        initCurrArrNum2();
                        initCurrent2();
                        break;
                    case 2:
                        visiblArrMw3();
                        initCurrArrNum3();
                        initCurrent3();
                        break;
                }
                // The delay is read when this is posted, so a change to startAlltime made by the
                // tap that led to this round already applies.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switch (sizeTab){
                            case 0:
                                invisiblArrMw1();
                            // The picture ids are built only now, after trueVal was fixed in the
                            // word phase.
                            initCurrArrNum1P();
                            initCurrentP1();
                                visiblArrMp1();
                                break;
                            case 1:
                                invisiblArrMw2();
                                initCurrArrNum2P();
                                initCurrentP2();
                                visiblArrMp2();
                                break;
                            case 2:
                                invisiblArrMw3();
                                initCurrArrNum3P();
                                initCurrentP3();
                                visiblArrMp3();
                                break;
                        }
                        // Taps open only after the pictures and their ids are set, so no tap can
                        // compare against an old slot.
                        flagClickibel = true;

                    }
                }, startAlltime);

    }

    /**
     * INVISIBLE hides the word cells but keeps their space, so the layout around them does not
     * reflow when the pictures appear. The two methods below do the same for the 6- and 9-cell
     * grids.
     */
    public void invisiblArrMw1(){
        for (int i=0;i<arrMw1.length;i++){
            arrMw1[i].setVisibility(View.INVISIBLE);
        }
    }

    public void invisiblArrMw2(){
        for (int i=0;i<arrMw2.length;i++){
            arrMw2[i].setVisibility(View.INVISIBLE);
        }
    }

    public void invisiblArrMw3(){
        for (int i=0;i<arrMw3.length;i++){
            arrMw3[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows and enables the small grid's word cells at the start of each round, before new text is
     * set. The two methods below do the same for the larger grids.
     */
    public void visiblArrMw1(){
        for (int i=0;i<arrMw1.length;i++){
            arrMw1[i].setVisibility(View.VISIBLE);
            arrMw1[i].setEnabled(true);
        }
    }

    public void visiblArrMw2(){
        for (int i=0;i<arrMw2.length;i++){
            arrMw2[i].setVisibility(View.VISIBLE);
            arrMw2[i].setEnabled(true);
        }
    }

    public void visiblArrMw3(){
        for (int i=0;i<arrMw3.length;i++){
            arrMw3[i].setVisibility(View.VISIBLE);
            arrMw3[i].setEnabled(true);
        }
    }

    /**
     * Sets each picture cell visible, clickable and enabled. initCurrentP1 has already set the
     * same flags cell by cell; the two methods below do this for the larger grids.
     */
    public void visiblArrMp1(){
        for (int i=0;i<arrMp1.length;i++){
            arrMp1[i].setVisibility(View.VISIBLE);
            arrMp1[i].setClickable(true);
            arrMp1[i].setEnabled(true);
        }
    }

    public void visiblArrMp2(){
        for (int i=0;i<arrMp2.length;i++){
            arrMp2[i].setVisibility(View.VISIBLE);
            arrMp2[i].setClickable(true);
            arrMp2[i].setEnabled(true);
        }
    }

    public void visiblArrMp3(){
        for (int i=0;i<arrMp3.length;i++){
            arrMp3[i].setVisibility(View.VISIBLE);
            arrMp3[i].setClickable(true);
            arrMp3[i].setEnabled(true);
        }
    }


    /**
     * Reads every _id of words01 in query order into num, starting at index 0. The table needs at
     * least one row: on an empty cursor getInt throws an exception that the SQLException catch
     * does not cover. With more than 260 rows the index runs past the end of num.
     */
    public void initNum() {
        try {
            userCursor = mDb.rawQuery("SELECT * FROM words01 ", null);
            userCursor.moveToFirst();
            // The column index is looked up by name here, so column order does not matter, unlike
            // the fixed indexes used by initCurrent and runSelectScreen.
            int id = userCursor.getInt(userCursor.getColumnIndex("_id"));
            int i = 0;
            num[i] = id;
            // The first row is read before the loop and the loop reads the second row onward, so i
            // ends as the row count minus one.
            while (userCursor.moveToNext()) {
                   i++;
                   id = userCursor.getInt(userCursor.getColumnIndex("_id"));
                       num[i] = id;
            }
            userCursor.close();
        }catch (SQLException ignored) {}
    }

    /**
     * Shuffles num in place from the last index down. index is drawn from 0 to i-1 and never
     * equals i, so each position is swapped with a strictly earlier one.
     */
    public void initArrNum(){
        Random random = new Random();
        //Перемешиваем массив И
        for (int i = num.length-1; i>0; i--){
            int index = random.nextInt(i);
            int temp = num[i];
            num[i] = num[index];
            num[index] = temp;
        }
    }

    /**
     * Takes the first four shuffled ids as this round's words and picks one at random as the
     * target. zNum is 0 to 3 and trueVal is numCurr1[zNum]; for example, numCurr1 {12, 7, 40, 3}
     * with zNum 2 gives trueVal 40.
     */
    public void initCurrArrNum1(){
        for (int i=0;i<numCurr1.length;i++){
            numCurr1[i] = num[i];
        }
        zNum = new Random().nextInt(numCurr1.length);
        trueVal = numCurr1[zNum];
    }

    /**
     * Same as initCurrArrNum1 for six words: zNum runs 0 to 5 and trueVal is one of num[0..5].
     */
    public void initCurrArrNum2(){
        for (int i=0;i<numCurr2.length;i++){
            numCurr2[i] = num[i];
        }
        zNum = new Random().nextInt(numCurr2.length);
        trueVal = numCurr2[zNum];
    }

    /**
     * Same for nine words: zNum runs 0 to 8 and trueVal is one of num[0..8].
     */
    public void initCurrArrNum3(){
        for (int i=0;i<numCurr3.length;i++){
            numCurr3[i] = num[i];
        }
        zNum = new Random().nextInt(numCurr3.length);
        trueVal = numCurr3[zNum];
    }

    /**
     * Builds the four picture ids from three decoys, num[20..22], plus trueVal. The decoys come
     * from a slice of num that does not overlap the shown words num[0..3], so with distinct ids
     * the target is the only picture that belongs to a shown word.
     */
    public void initCurrArrNum1P(){
        for (int i=0;i<numCurrP1.length-1;i++){
            numCurrP1[i] = num[i+20];
        }
        // The target fills the last slot, which the loop above left out. The shuffle below puts
        // it in any of the four slots, index 3 included.
        numCurrP1[3] = trueVal;
        //перемешиваем массив
        Random random = new Random();
        for (int i = numCurrP1.length-1; i>0; i--){
            // nextInt(i + 1) lets an element stay where it is, so each of the 24 orders of four
            // ids is equally likely.
            int index = random.nextInt(i + 1);
            int temp = numCurrP1[i];
            numCurrP1[i] = numCurrP1[index];
            numCurrP1[index] = temp;
        }
    }

    /**
     * Six picture ids: five decoys from num[20..24] plus trueVal. The slice lies past the shown
     * words num[0..5], so no shown word other than the target gets a picture.
     */
    public void initCurrArrNum2P(){
        for (int i=0;i<numCurrP2.length-1;i++){
            numCurrP2[i] = num[i+20];
        }
        // The target fills slot 5, which the loop left out. The same shuffle puts it in any of
        // slots 0..5.
        numCurrP2[5] = trueVal;
        //перемешиваем массив
        Random random = new Random();
        for (int i = numCurrP2.length-1; i>0; i--){
            // Same uniform shuffle over six slots.
            int index = random.nextInt(i + 1);
            int temp = numCurrP2[i];
            numCurrP2[i] = numCurrP2[index];
            numCurrP2[index] = temp;
        }
    }

    /**
     * Nine picture ids: eight decoys from num[20..27] plus trueVal. This needs num to hold at
     * least 28 entries, which allCount 260 covers, and still lies past the shown words num[0..8].
     */
    public void initCurrArrNum3P(){
        for (int i=0;i<numCurrP3.length-1;i++){
            numCurrP3[i] = num[i+20];
        }
        // The target fills slot 8, which the loop left out. The shuffle puts it in any of slots
        // 0..8.
        numCurrP3[8] = trueVal;
        //перемешиваем массив
        Random random = new Random();
        for (int i = numCurrP3.length-1; i>0; i--){
            // Same uniform shuffle over nine slots.
            int index = random.nextInt(i + 1);
            int temp = numCurrP3[i];
            numCurrP3[i] = numCurrP3[index];
            numCurrP3[index] = temp;
        }
    }



    /**
     * Looks up each shown id and writes its word into the matching cell. langTab 2, 3 and 4 read
     * columns 3, 4 and 5; any other value, including the default 0, reads column 2. A query that
     * throws SQLException skips i1++, so the next word goes into that cell and the last cell keeps
     * its old text.
     */
    public void initCurrent1(){
        int i1 = 0;
        for (int i=0;i<numCurr1.length;i++){

            try {
                // Each id comes from num, which was read from this same table, so a matching row
                // is expected. The id is joined into the SQL as an int, so only a number goes into
                // the statement.
                userCursor = mDb.rawQuery("SELECT * FROM words01 " + "WHERE _id = " + numCurr1[i], null);
                userCursor.moveToFirst();
                switch (langTab) {
                    case 2:
                        arrMw1[i1].setText(userCursor.getString(3));
                        break;
                    case 3:
                        arrMw1[i1].setText(userCursor.getString(4));
                        break;
                    case 4:
                        arrMw1[i1].setText(userCursor.getString(5));
                        break;
                    default:
                        arrMw1[i1].setText(userCursor.getString(2));

                }
                userCursor.close();
                 i1++;

            } catch (SQLException e) {
                }

        }
    }

    /**
     * Same lookup for the six-cell grid, with the same column choice by langTab and the same
     * skipping rule when a query throws.
     */
    public void initCurrent2(){
        int i1 = 0;
        for (int i=0;i<numCurr2.length;i++){

            try {
                userCursor = mDb.rawQuery("SELECT * FROM words01 " + "WHERE _id = " + numCurr2[i], null);
                userCursor.moveToFirst();
                switch (langTab) {
                    case 2:
                        arrMw2[i1].setText(userCursor.getString(3));
                        break;
                    case 3:
                        arrMw2[i1].setText(userCursor.getString(4));
                        break;
                    case 4:
                        arrMw2[i1].setText(userCursor.getString(5));
                        break;
                    default:
                        arrMw2[i1].setText(userCursor.getString(2));

                }
                userCursor.close();
                i1++;

            } catch (SQLException e) {
            }
        }
    }

    /**
     * Same lookup for the nine-cell grid, with the same column choice by langTab and the same
     * skipping rule when a query throws.
     */
    public void initCurrent3(){
        int i1 = 0;
        for (int i=0;i<numCurr3.length;i++){

            try {
                userCursor = mDb.rawQuery("SELECT * FROM words01 " + "WHERE _id = " + numCurr3[i], null);
                userCursor.moveToFirst();
                switch (langTab) {
                    case 2:
                        arrMw3[i1].setText(userCursor.getString(3));
                        break;
                    case 3:
                        arrMw3[i1].setText(userCursor.getString(4));
                        break;
                    case 4:
                        arrMw3[i1].setText(userCursor.getString(5));
                        break;
                    default:
                        arrMw3[i1].setText(userCursor.getString(2));

                }
                userCursor.close();
                i1++;

            } catch (SQLException e) {
            }
        }
    }


    /**
     * For each of the four slots, this decodes that id's picture through runSelectScreen and sets
     * it on the cell with the same index. If runSelectScreen catches an SQLException, bt still
     * holds the previous picture and this cell shows it.
     */
    public void initCurrentP1(){
        for (int i=0;i<numCurrP1.length;i++){
            arrMp1[i].setVisibility(View.VISIBLE);
            arrMp1[i].setClickable(true);
            arrMp1[i].setEnabled(true);
            runSelectScreen(numCurrP1[i]);
            arrMp1[i].setImageBitmap(bt);
        }
    }

    /**
     * Same for the six-cell grid. Cell i shows the picture of numCurrP2[i], which the tap handler
     * with the same slot checks.
     */
    public void initCurrentP2(){
        for (int i=0;i<numCurrP2.length;i++){
            arrMp2[i].setVisibility(View.VISIBLE);
            arrMp2[i].setClickable(true);
            arrMp2[i].setEnabled(true);
            runSelectScreen(numCurrP2[i]);
            arrMp2[i].setImageBitmap(bt);
        }
    }

    /**
     * Same for the nine-cell grid, pairing cell i with numCurrP3[i].
     */
    public void initCurrentP3(){
        for (int i=0;i<numCurrP3.length;i++){
            arrMp3[i].setVisibility(View.VISIBLE);
            arrMp3[i].setClickable(true);
            arrMp3[i].setEnabled(true);
            runSelectScreen(numCurrP3[i]);
            arrMp3[i].setImageBitmap(bt);
        }
    }


    /**
     * Loads the blob in column 1 of the row with this id and decodes it into bt. decodeByteArray
     * returns null for bytes it cannot decode, and the cell then shows no image.
     */
    private void runSelectScreen(int ind) {
        try {
            Log.d("My log ", " bt =  11111111 ind = "+ind);
            userCursor=mDb.rawQuery("SELECT * FROM words01 "+"WHERE _id = "+ind,null);
            userCursor.moveToFirst();
            byte[] blob = userCursor.getBlob(1);
            // The byte array is already held, so the cursor can be closed before the decode.
            userCursor.close();
            bt = BitmapFactory.decodeByteArray(blob, 0, blob.length);
        } catch (SQLException e) {
            Log.d("My log ", " bt =  2222222 ind = "+ind);
        }
    }

    /**
     * Finds the slot of trueVal in the picture array of the current grid by a full scan; if the id
     * appeared twice, the last slot would win. Each initCurrArrNum*P call places trueVal once, so
     * trueLoc is set every round; if it were absent, trueLoc would keep the previous round's
     * value.
     */
    public void fintTrueLocation(){
        switch (sizeTab){
            case 0:
                for (int i=0;i<numCurrP1.length;i++){
                    if(numCurrP1[i]==trueVal){
                        trueLoc = i;
                    }
                }
                break;
            case 1:
                for (int i=0;i<numCurrP2.length;i++){
                    if(numCurrP2[i]==trueVal){
                        trueLoc = i;
                    }
                }
                break;
            case 2:
                for (int i=0;i<numCurrP3.length;i++){
                    if(numCurrP3[i]==trueVal){
                        trueLoc = i;
                    }
                }
                break;
        }


    }

    /**
     * Tap on slot 0 of the four-cell grid. A correct tap sets rectangle_ok, may vibrate, shortens
     * the show time, counts the point and, after 100 ms, either ends the session or starts a
     * round. A wrong tap marks the cell with rectangle_false and the right cell with rec_true,
     * lengthens the show time and starts a new round after 500 ms without a point.
     */
    public void onClickP1(View view){
        if(flagClickibel) {
            // Closing the gate before any other work means a second tap, on this or any cell, is
            // ignored until the next answer phase.
            flagClickibel = false;
            if (numCurrP1[0] == trueVal) {
                arrMp1[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                // Small grid example: 2200 drops by 200 per correct tap to 1200. At 1200 the test
                // fails and the value stays there.
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                // Pre-increment, so result equals maxRes on the tenth correct tap and the delayed
                // check below ends the session.
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                // The background reset and the next step wait timeBlikTrue ms, so the correct mark
                // stays on screen for 100 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp1[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        // result is read when this runs. Taps are blocked in the meantime, so it
                        // still holds the value set above.
                        if (result == maxRes) {
                            clickLast();
                        } else {
                           startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp1[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                // trueLoc must be found before the highlight. It indexes arrMp1 both here and in
                // the delayed reset.
                fintTrueLocation();
                arrMp1[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                // The cap is a fixed 2500, not the grid's starting time: on the small grid 2400
                // rises to 2600 and then stays.
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both cells get the plain rectangle back before the next round. Since the
                        // tapped slot is not trueLoc on this path, two different cells are reset.
                        arrMp1[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp1[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }

    /**
     * Tap on slot 1 of the four-cell grid. It follows the same flow as onClickP1, with index 1
     * used for both numCurrP1 and arrMp1, so a handler and its cell must keep the same index.
     */
    public void onClickP2(View view){
        if(flagClickibel) {
            flagClickibel = false;
            // Compares the id placed in slot 1 by initCurrArrNum1P with the target chosen in the
            // word phase.
            if (numCurrP1[1] == trueVal) {
                arrMp1[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp1[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        if (result == maxRes) {
                            clickLast();
                        } else {
                           startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp1[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                fintTrueLocation();
                arrMp1[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp1[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp1[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }

    /**
     * Tap on slot 2 of the four-cell grid, with the same flow as onClickP1.
     */
    public void onClickP3(View view){
        if(flagClickibel) {
            flagClickibel = false;
            if (numCurrP1[2] == trueVal) {
                arrMp1[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp1[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        if (result == maxRes) {
                            clickLast();
                        } else {
                           startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp1[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                fintTrueLocation();
                arrMp1[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                // A wrong tap adds delta only while startAlltime is under 2500, so repeated misses
                // cannot push it past 2500 plus one step.
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp1[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp1[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }

    /**
     * Tap on slot 3 of the four-cell grid, the slot that initCurrArrNum1P fills with trueVal
     * before shuffling. After the shuffle the target is no more likely to be here than in any
     * other slot.
     */
    public void onClickP4(View view){
        if(flagClickibel) {
            flagClickibel = false;
            if (numCurrP1[3] == trueVal) {
                arrMp1[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp1[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        // On the tenth point clickLast runs from this delayed callback, after the
                        // feedback background is reset.
                        if (result == maxRes) {
                            clickLast();
                        } else {
                           startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp1[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                fintTrueLocation();
                arrMp1[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp1[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp1[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }


    /**
     * Tap on slot 0 of the six-cell grid. It follows the same flow as onClickP1, using numCurrP2
     * and arrMp2.
     */
    public void onClickPP1(View view){
        if(flagClickibel) {
            flagClickibel = false;
            if (numCurrP2[0] == trueVal) {
                arrMp2[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                // Medium grid example: 2500, 2250, 2000, 1750, 1500, 1250. At 1250 the test
                // against 1300 fails, so it stops there, 50 below minAllTime.
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp2[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        if (result == maxRes) {
                            clickLast();
                        } else {
                           startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp2[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                fintTrueLocation();
                arrMp2[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                // The medium grid starts at 2500, so a wrong tap adds time only after a correct
                // tap has brought the value below 2500: 2250 rises back to 2500.
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp2[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp2[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }

    /**
     * Tap on slot 1 of the six-cell grid, with the same flow as onClickPP1.
     */
    public void onClickPP2(View view){
        if(flagClickibel) {
            flagClickibel = false;
            if (numCurrP2[1] == trueVal) {
                arrMp2[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp2[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        // Reaching maxRes on the six-cell grid ends the session the same way, and
                        // the history row then carries sizeTab 1 in type_pr.
                        if (result == maxRes) {
                            clickLast();
                        } else {
                            startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp2[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                fintTrueLocation();
                arrMp2[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp2[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp2[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }

    /**
     * Tap on slot 2 of the six-cell grid, with the same flow as onClickPP1.
     */
    public void onClickPP3(View view){
        if(flagClickibel) {
            flagClickibel = false;
            if (numCurrP2[2] == trueVal) {
                arrMp2[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp2[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        if (result == maxRes) {
                            clickLast();
                        } else {
                           startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp2[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                // trueLoc is searched in numCurrP2, because sizeTab is 1 for this grid.
                fintTrueLocation();
                arrMp2[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp2[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp2[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }

    /**
     * Tap on slot 3 of the six-cell grid, with the same flow as onClickPP1.
     */
    public void onClickPP4(View view){
        if(flagClickibel) {
            flagClickibel = false;
            if (numCurrP2[3] == trueVal) {
                arrMp2[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp2[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        if (result == maxRes) {
                            clickLast();
                        } else {
                           startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp2[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                fintTrueLocation();
                arrMp2[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp2[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp2[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }

    /**
     * Tap on slot 4 of the six-cell grid, with the same flow as onClickPP1.
     */
    public void onClickPP5(View view){
        if(flagClickibel) {
            flagClickibel = false;
            if (numCurrP2[4] == trueVal) {
                arrMp2[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp2[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        if (result == maxRes) {
                            clickLast();
                        } else {
                           startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp2[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                fintTrueLocation();
                arrMp2[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp2[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp2[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }

    /**
     * Tap on slot 5 of the six-cell grid, the slot that initCurrArrNum2P fills with trueVal before
     * shuffling. The shuffle spreads the target evenly over all six slots.
     */
    public void onClickPP6(View view){
        if(flagClickibel) {
            flagClickibel = false;
            if (numCurrP2[5] == trueVal) {
                arrMp2[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp2[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        if (result == maxRes) {
                            clickLast();
                        } else {
                          startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp2[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                fintTrueLocation();
                arrMp2[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp2[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp2[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }


    /**
     * Tap on slot 0 of the nine-cell grid. It follows the same flow as onClickP1, using numCurrP3
     * and arrMp3.
     */
    public void onClickPPP1(View view){
        if(flagClickibel) {
            flagClickibel = false;
            if (numCurrP3[0] == trueVal) {
                arrMp3[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                // Large grid example: 3300, 3000, 2700, 2400, 2100, 1800, 1500. Then 1500 is above
                // 1400, so it drops to 1200, under minAllTime, and stays there.
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp3[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        if (result == maxRes) {
                            clickLast();
                        } else {
                           startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp3[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                fintTrueLocation();
                arrMp3[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                // The large grid starts at 3300, above the 2500 cap, so wrong taps change nothing
                // until correct taps bring the value below 2500. From 2400, one wrong tap gives
                // 2700.
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp3[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp3[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }

    /**
     * Tap on slot 1 of the nine-cell grid, with the same flow as onClickPPP1.
     */
    public void onClickPPP2(View view){
        if(flagClickibel) {
            flagClickibel = false;
            if (numCurrP3[1] == trueVal) {
                arrMp3[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp3[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        if (result == maxRes) {
                            clickLast();
                        } else {
                           startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp3[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                fintTrueLocation();
                arrMp3[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp3[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp3[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }

    /**
     * Tap on slot 2 of the nine-cell grid, with the same flow as onClickPPP1.
     */
    public void onClickPPP3(View view){
        if(flagClickibel) {
            flagClickibel = false;
            if (numCurrP3[2] == trueVal) {
                arrMp3[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp3[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        if (result == maxRes) {
                            clickLast();
                        } else {
                           startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp3[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                fintTrueLocation();
                arrMp3[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp3[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp3[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }

    /**
     * Tap on slot 3 of the nine-cell grid, with the same flow as onClickPPP1.
     */
    public void onClickPPP4(View view){
        if(flagClickibel) {
            flagClickibel = false;
            if (numCurrP3[3] == trueVal) {
                arrMp3[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp3[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        if (result == maxRes) {
                            clickLast();
                        } else {
                            startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp3[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                fintTrueLocation();
                arrMp3[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp3[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp3[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }

    /**
     * Tap on slot 4 of the nine-cell grid, with the same flow as onClickPPP1.
     */
    public void onClickPPP5(View view){
        if(flagClickibel) {
            flagClickibel = false;
            if (numCurrP3[4] == trueVal) {
                arrMp3[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp3[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        if (result == maxRes) {
                            clickLast();
                        } else {
                           startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp3[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                fintTrueLocation();
                arrMp3[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp3[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp3[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }

    /**
     * Tap on slot 5 of the nine-cell grid, with the same flow as onClickPPP1.
     */
    public void onClickPPP6(View view){
        if(flagClickibel) {
            flagClickibel = false;
            if (numCurrP3[5] == trueVal) {
                arrMp3[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp3[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        if (result == maxRes) {
                            clickLast();
                        } else {
                           startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp3[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                fintTrueLocation();
                arrMp3[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp3[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp3[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }

    /**
     * Tap on slot 6 of the nine-cell grid, with the same flow as onClickPPP1.
     */
    public void onClickPPP7(View view){
        if(flagClickibel) {
            flagClickibel = false;
            if (numCurrP3[6] == trueVal) {
                arrMp3[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp3[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        if (result == maxRes) {
                            clickLast();
                        } else {
                           startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp3[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                fintTrueLocation();
                arrMp3[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp3[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp3[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }

    /**
     * Tap on slot 7 of the nine-cell grid, with the same flow as onClickPPP1.
     */
    public void onClickPPP8(View view){
        if(flagClickibel) {
            flagClickibel = false;
            if (numCurrP3[7] == trueVal) {
                arrMp3[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp3[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        if (result == maxRes) {
                            clickLast();
                        } else {
                           startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp3[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                fintTrueLocation();
                arrMp3[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp3[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp3[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }

    /**
     * Tap on slot 8 of the nine-cell grid, the slot that initCurrArrNum3P fills with trueVal
     * before shuffling. The shuffle spreads the target evenly over all nine slots.
     */
    public void onClickPPP9(View view){
        if(flagClickibel) {
            flagClickibel = false;
            if (numCurrP3[8] == trueVal) {
                arrMp3[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (startAlltime>minAllTime){
                    startAlltime -= delta;
                }
                ++result;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")){
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp3[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        // The session ends here on the tenth point, like the other handlers, with
                        // sizeTab 2 written into type_pr.
                        if (result == maxRes) {
                            clickLast();
                        } else {
                            startPr();
                        }
                    }
                }, timeBlikTrue);
            } else {
                arrMp3[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                fintTrueLocation();
                arrMp3[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (startAlltime < 2500){
                    startAlltime += delta;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrMp3[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        arrMp3[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startPr();
                    }
                },timeBlikFalse);

            }
        }
    }


    /**
     * Opens StartFindWords without the "res" extra and without calling finish, so this activity
     * stays on the back stack and no history row is written.
     */
    public void onClickExit(View v) {
        startActivity(new Intent(this, StartFindWords.class));
    }

    /**
     * Adds nothing to the base behaviour. The clock is stopped in onStop, not here.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

}
