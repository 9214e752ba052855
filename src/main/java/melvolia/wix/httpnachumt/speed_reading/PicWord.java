/*
 * Runs a timed drill that pairs pictures with words on a nine-tile board, using the SQLite table
 * words01. startScseen builds each board: initNum shuffles every row id of the table, initArrPic
 * takes nine ids and gives each picture id a word id so that five tiles match, then setImage and
 * initWords load the bitmaps and captions from those rows. The nine onClickPw handlers share
 * result, which counts consecutive correct taps. A wrong tap sets it to zero and deals a new
 * board, and fifteen correct taps in a row end the run. A Handler-driven clock starts in onCreate,
 * and clickLast stops it, writes the time to the history table and opens StartFindWords.
 */
package melvolia.wix.httpnachumt.speed_reading;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class PicWord extends Activity {

    //Primary user settings
    public static final String APP_PREFERENCES = "mysettings";
    /**
     * Keys in the mysettings preferences: onCreate reads vib and lang, and clickLast writes pr.
     */
    public static final String APP_PREFERENCES_VIB = "vib";
    public static final String APP_PREFERENCES_LANG = "lang";
    public static final String APP_PREFERENCES_PR = "pr";
    private SharedPreferences mSettings;
    /**
     * Both stay 0 when their key is absent. vibrationTab 1 turns on vibration for correct taps,
     * and langTab picks the caption column in initWords.
     */
    int vibrationTab;
    int langTab;


    /**
     * Size of the id pool in num and num1. initNum writes one num slot per row of words01, so the
     * table should hold no more rows than this.
     */
    int allCount = 260;
    int sizeTab;
    /**
     * Drill code written to the pr preference and used as the leading digit of the type_pr value
     * in history.
     */
    int typePr = 4;
    int minAllTime;
    /**
     * Tiles per board. It sizes arrPic, arrWords, clickTrue, numCurrPic and numCurrWord, and
     * onCreate binds exactly nine views, so changing it needs matching layout ids and handlers.
     */
    int currentCount = 9;
    /**
     * Blink lengths in milliseconds: a correct tile shows rectangle_ok for 200 ms, and a wrong one
     * shows rectangle_false for 500 ms before the board is dealt again.
     */
    int timeBlikTrue = 200;
    int timeBlikFalse = 500;

    int zNum;
    /**
     * Consecutive correct taps in the current run; any wrong tap sets it back to 0.
     */
    int result = 0;
    /**
     * Elapsed milliseconds at the last clock tick, saved as millis in the history row.
     */
    private long globalTime;
    /**
     * Language code of the device locale; "ru" selects the "из" label for the score, and any other
     * value selects "of".
     */
    String lenS;

    private Handler timerHandler = new Handler();

    private ImageView[] arrPic = new ImageView[currentCount];
    private TextView[] arrWords = new TextView[currentCount];
    /**
     * Bitmap passed from runSelectScreen to setImage; it holds whatever the last successful query
     * decoded.
     */
    private Bitmap bt;

    /**
     * Bound in onCreate to the same memPicTimer view as mTimer; the clock writes through this
     * reference.
     */
    private TextView tvTimer;


    /**
     * Per tile, true while a tap still counts. A correct tap clears the entry, and initClick sets
     * every entry back to true for each new board.
     */
    private Boolean[] clickTrue = new Boolean[currentCount];
    /**
     * Row ids of words01 at shuffled positions, filled by initNum; the first nine slots seed each
     * board.
     */
    int[] num = new int[allCount];

    /**
     * Permutation of 0..allCount-1 that decides which num slot each row id lands in.
     */
    int[] num1 = new int[allCount];
    /**
     * Picture id and word id per tile, kept aligned by position: a tile matches only when both
     * entries are equal.
     */
    int[] numCurrPic = new int[currentCount];
    int[] numCurrWord = new int[currentCount];
    /**
     * Target shown after each score. The handlers test the literal 15, so the two must change
     * together.
     */
    String maxResS = "15";
    /**
     * Clock origin, set once in onCreate; every tick measures from it.
     */
    private long starttime = 0L;
    boolean flagClickibel = true;
    /**
     * Set by clickLast: the run is over, so the clock is not started again.
     */
    boolean finished;


    /**
     * clickLast replaces this helper and mDb before it inserts into history.
     */
    private DatabaseHelper mDBHelper;
    private SQLiteDatabase mDb;
    Cursor userCursor;
    TextView mTimer;

    TextView resT;
    /**
     * Last elapsed time as mm:ss:mmm, set by the clock and passed on by clickLast.
     */
    private String resTimerS;
    int startAlltime;
    String tempRes;
    int trueVal;

    int delta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Preferences are read before the layout is set; a missing key leaves vibrationTab or
        // langTab at 0.
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        if (mSettings.contains(APP_PREFERENCES_VIB)) {
            vibrationTab = mSettings.getInt(APP_PREFERENCES_VIB, 0);

        }
        if (mSettings.contains(APP_PREFERENCES_LANG)) {
            langTab = mSettings.getInt(APP_PREFERENCES_LANG, 0);

        }

        setContentView(R.layout.pic_word1);

        // The order of these views fixes each tile index: index i ties arrPic[i] and arrWords[i]
        // to the handler onClickPwN, where N = i + 1.
        arrPic[0] = findViewById(R.id.pw1pic);
        arrPic[1] = findViewById(R.id.pw2pic);
        arrPic[2] = findViewById(R.id.pw3pic);
        arrPic[3] = findViewById(R.id.pw4pic);
        arrPic[4] = findViewById(R.id.pw5pic);
        arrPic[5] = findViewById(R.id.pw6pic);
        arrPic[6] = findViewById(R.id.pw7pic);
        arrPic[7] = findViewById(R.id.pw8pic);
        arrPic[8] = findViewById(R.id.pw9pic);

        arrWords[0] = findViewById(R.id.pw1word);
        arrWords[1] = findViewById(R.id.pw2word);
        arrWords[2] = findViewById(R.id.pw3word);
        arrWords[3] = findViewById(R.id.pw4word);
        arrWords[4] = findViewById(R.id.pw5word);
        arrWords[5] = findViewById(R.id.pw6word);
        arrWords[6] = findViewById(R.id.pw7word);
        arrWords[7] = findViewById(R.id.pw8word);
        arrWords[8] = findViewById(R.id.pw9word);

        mTimer = findViewById(R.id.memPicTimer);
        resT = findViewById(R.id.resMemPic1);
        // The first score shows a bare 0; the "of 15" suffix appears only after the first tap.
        tempRes = Integer.toString(result);
        resT.setText(tempRes);

        mDBHelper = new DatabaseHelper(this);
        // The database must be ready before any query. A failed update throws an Error, so the
        // activity does not run without data.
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

        tvTimer = findViewById(R.id.memPicTimer);
        // The clock starts before the first board is built, so loading time counts toward the run.
        starttime = System.currentTimeMillis();
        timerHandler.postDelayed(timer, 0);

        // Only the language part of the locale is kept, for example ru.
        Locale locale = getResources().getConfiguration().locale;
        lenS = locale.getLanguage();


        // Builds the first board; each later board comes from the same call.
        startScseen();

    }

    /**
     * Deals a board, and the order of calls matters: initArrPic reads the num that initNum fills,
     * and setImage and initWords read the ids that initArrPic sets. initNum queries the whole
     * table again each time, so each board draws fresh ids.
     */
    public void startScseen() {
        initClick();
        initNum();
        initArrPic();
        setImage();
        initWords();

    }

    public void initClick() { // все картинки снова доступны для нажатия

        for (int i = 0; i < (numCurrPic.length); i++) {
            clickTrue[i] = true;
        }
    }

    /**
     * Removing the pending tick stops the clock display while the activity is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        timerHandler.removeCallbacks(timer);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop removed the clock; it goes on unless clickLast has ended the run.
        if (!finished) {
            // starttime keeps its value from onCreate, so after a restart the shown time includes
            // the period spent stopped.
            timerHandler.postDelayed(timer, 0);
        }
    }

    public void initNum() { // массив промежуточный. Создает простой массив от 0 до макимального числа(размер базы)

        for (int i = 0; i < num1.length; i++) {
            num1[i] = i;
        }
        // Each pass swaps slot i with a slot drawn from 0..i-1, so slot i always takes a value
        // from an earlier slot.
        Random rnd = new Random();

        for (int i = num1.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i);
            int a = num1[i];
            num1[i] = num1[index];
            num1[index] = a;
        }


        int i = 0;

        // Rows are read in table order, and the id of row k goes to num[num1[k]]. For example, ids
        // 7, 12 and 31 with num1 starting 2, 0, 1 give num[2]=7, num[0]=12 and num[1]=31. Slots
        // that no row reaches keep their earlier value, which is 0 before the first fill.
        try {
            userCursor = mDb.rawQuery("SELECT * FROM words01 ", null);
            userCursor.moveToFirst();
            int id = userCursor.getInt(userCursor
                    .getColumnIndex("_id"));
            num[num1[i]] = id;
            i++;
            while (userCursor.moveToNext()) {
                id = userCursor.getInt(userCursor
                        .getColumnIndex("_id"));
                num[num1[i]] = id;
                i++;
            }
            userCursor.close();
        } catch (SQLException mSQLException) {

        }

        Log.d("My log init array name", " arr = " + Arrays.toString(num));

    }

    public void initArrPic() { // массив всех измененных значений

        // Always the first nine slots of num, which initNum has just shuffled again.
        for (int i = 0; i < numCurrPic.length; i++) {
            numCurrPic[i] = num[i];
        }

        // Tiles 0-4 get their own picture id as word id, so each board holds exactly five matching
        // pairs. Tiles 5-8 get an id 20 away: picture 37 gets word 57 and picture 150 gets word
        // 130, so they never match their picture.
        for (int i = 0; i < currentCount; i++) {
            if (i < 5) {
                numCurrWord[i] = num[i];
            } else if (num[i] < 100) {
                numCurrWord[i] = num[i] + 20;
            } else {
                numCurrWord[i] = num[i] - 20;
            }

        }

        // The picture and word arrays are swapped together, so each pair moves as a unit and the
        // five matching tiles land in random positions.
        Random rnd = new Random();
        for (int i = numCurrPic.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i);
            int p = numCurrPic[i];
            int w = numCurrWord[i];
            numCurrPic[i] = numCurrPic[index];
            numCurrWord[i] = numCurrWord[index];
            numCurrPic[index] = p;
            numCurrWord[index] = w;
        }

        Log.d("My log init array name", " arr = " + Arrays.toString(numCurrPic));


        Log.d("My log init array name", " arr = " + Arrays.toString(numCurrWord));

    }

    /**
     * Relies on runSelectScreen leaving its bitmap in bt. If a query throws SQLException, bt keeps
     * the previous picture and that tile shows it again.
     */
    public void setImage() {
        for (int i = 0; i < numCurrPic.length; i++) {
            runSelectScreen(numCurrPic[i]);
            arrPic[i].setImageBitmap(bt);
        }
    }

    /**
     * Loads the row with the given _id and decodes its column 1 with BitmapFactory into the shared
     * field bt.
     */
    private void runSelectScreen(int ind) {
        try {
            Log.d("My log ", " bt =  11111111 ind = " + ind);
            String sql = "SELECT * FROM words01 WHERE _id = " + ind;
            userCursor = mDb.rawQuery(sql, null);
            userCursor.moveToFirst();
            byte[] outImage = userCursor.getBlob(1);
            userCursor.close();
            bt = BitmapFactory.decodeByteArray(outImage, 0, outImage.length);
        } catch (SQLException mSQLException) {
            Log.d("My log ", " bt =  2222222 ind = " + ind);
        }


    }

    /**
     * Fills the captions from the rows named in numCurrWord. langTab 2, 3 and 4 read columns 3, 4
     * and 5, and any other value reads column 2.
     */
    public void initWords() {
        int i = 0;
        for (int j = 0; j < numCurrPic.length; j++) {

            try {
                String sql = "SELECT * FROM words01 WHERE _id = " + numCurrWord[j];
                userCursor = mDb.rawQuery(sql, null);

                userCursor.moveToFirst();

                switch (langTab) {
                    case 2:
                        arrWords[i].setText(userCursor.getString(3));
                        break;
                    case 3:
                        arrWords[i].setText(userCursor.getString(4));
                        break;
                    case 4:
                        arrWords[i].setText(userCursor.getString(5));
                        break;
                    default:
                        arrWords[i].setText(userCursor.getString(2));
                }
                userCursor.close();
                i++;
            } catch (SQLException mSQLException) {
            }

        }

    }

    /**
     * A 150 ms buzz. API 26 and later take a VibrationEffect, and older releases take the duration
     * directly.
     */
    private void shakeItBaby() { // вибрация
        if (Build.VERSION.SDK_INT >= 26) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(150);
        }
    }

    /**
     * Ends the run after the 15th consecutive hit. It stops the clock and sets finished so
     * onRestart leaves it off, records the time in history, saves typePr to preferences and opens
     * StartFindWords with the time as the res extra.
     */
    public void clickLast() {

        timerHandler.removeCallbacks(timer);
        finished = true;

        Calendar calendar = Calendar.getInstance();
        // The history row gets the wall-clock time of the final hit in this pattern, formatted
        // with the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(calendar.getTime());

        Log.d("My log ", " date = " + date + " resTimerS = " + resTimerS + " millis = " + globalTime);

        // The helper is closed and rebuilt, which runs updateDataBase again before the insert; mDb
        // then refers to the new writable handle.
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

        // Joins the two numbers as text: typePr 4 and sizeTab 0 give "40".
        String tPr = Integer.toString(typePr) + Integer.toString(sizeTab);
        Log.d("My log ", " tPr =  Pr1 " + tPr);
        // The display time and the raw milliseconds both come from the last clock tick, which can
        // fall up to 500 ms before clickLast stopped the clock.
        ContentValues cv = new ContentValues();
        cv.put("type_pr", tPr);
        cv.put("date", date);
        cv.put("time", resTimerS);
        cv.put("millis", globalTime);
        mDb.insert("history", null, cv);
        Log.d("My log ", " tPr =  Pr11 " + tPr);

        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_PR, typePr);
        editor.apply();

        // Starts the next screen; this activity is not finished here.
        Intent intent = new Intent(PicWord.this, StartFindWords.class);
        intent.putExtra("res", resTimerS);
        startActivity(intent);
    }

    /**
     * Handles taps on tile 0. A correct tap locks the tile, raises result and shows rectangle_ok.
     * A wrong tap sets result to 0, shows rectangle_false and deals again after 500 ms. Taps on a
     * locked tile do nothing.
     */
    public void onClickPw1(View v) {
        if (clickTrue[0]) {
            if (numCurrPic[0] == numCurrWord[0]) {
                clickTrue[0] = false; // a matched picture scores once
                // hits keeps the count from this tap for the delayed check, because result can
                // change before the check runs.
                int hits = ++result;
                tempRes = Integer.toString(hits);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                arrPic[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                // Vibrates only on correct taps and only when vibrationTab is 1.
                if (vibrationTab == 1)
                    shakeItBaby();
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        arrPic[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        // A board holds five matches, so a fresh board is dealt after the 5th and
                        // 10th hit, and the 15th hit, equal to maxResS, ends the run. These checks
                        // run after the 200 ms blink and read hits, the count this hit reached, so
                        // two hits within one blink deal a board or end the run only once.
                        if (hits == 5 || hits == 10)
                            startScseen();

                        if (hits == 15)
                            clickLast();

                    }
                }, timeBlikTrue);
            } else {
                // Any mismatch breaks the streak: the score drops to 0 and a fresh board follows.
                result = 0;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                arrPic[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));

                // The tile can still be tapped during the 500 ms blink because clickTrue is
                // unchanged; the new board then resets every tile.
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        arrPic[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startScseen();
                    }
                }, timeBlikFalse);

            }

        }
    }

    /**
     * Same flow as onClickPw1, for tile index 1 and its views arrPic[1] and arrWords[1].
     */
    public void onClickPw2(View v) {

        if (clickTrue[1]) {
            if (numCurrPic[1] == numCurrWord[1]) {
                clickTrue[1] = false;
                // The count is captured now, so the check after the 200 ms blink sees the count
                // from this tap.
                int hits = ++result;
                tempRes = Integer.toString(hits);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                arrPic[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1)
                    shakeItBaby();
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        arrPic[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));

                        if (hits == 5 || hits == 10)
                            startScseen();
                        if (hits == 15)
                            clickLast();
                    }
                }, timeBlikTrue);
            } else {
                // A wrong tap here also resets the streak and deals a new board after
                // timeBlikFalse.
                result = 0;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                arrPic[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        arrPic[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startScseen();
                    }
                }, timeBlikFalse);

            }

        }
    }

    /**
     * Same flow as onClickPw1, for tile index 2.
     */
    public void onClickPw3(View v) {
        if (clickTrue[2]) {
            if (numCurrPic[2] == numCurrWord[2]) {
                clickTrue[2] = false;
                int hits = ++result;
                tempRes = Integer.toString(hits);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                arrPic[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1)
                    shakeItBaby();
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        arrPic[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));

                        // The board is dealt again only at 5 and 10 hits, when its five matching
                        // tiles have all been used.
                        if (hits == 5 || hits == 10)
                            startScseen();
                        if (hits == 15)
                            clickLast();
                    }
                }, timeBlikTrue);
            } else {
                // Wrong tap: result goes back to 0 before the new board is dealt.
                result = 0;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                arrPic[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        arrPic[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startScseen();
                    }
                }, timeBlikFalse);

            }

        }
    }

    /**
     * Same flow as onClickPw1, for tile index 3.
     */
    public void onClickPw4(View v) {

        if (clickTrue[3]) {
            if (numCurrPic[3] == numCurrWord[3]) {
                clickTrue[3] = false;
                int hits = ++result;
                tempRes = Integer.toString(hits);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                arrPic[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1)
                    shakeItBaby();
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        arrPic[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));

                        if (hits == 5 || hits == 10)
                            startScseen();
                        // The 15th hit hands control to clickLast, which stops the clock and
                        // leaves the screen.
                        if (hits == 15)
                            clickLast();
                    }
                }, timeBlikTrue);
            } else {
                // Any mismatch resets the streak, whatever count it had reached.
                result = 0;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                arrPic[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        arrPic[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startScseen();
                    }
                }, timeBlikFalse);

            }

        }
    }

    /**
     * Same flow as onClickPw1, for tile index 4, the last of the first row of five view ids bound
     * in onCreate.
     */
    public void onClickPw5(View v) {
        if (clickTrue[4]) {
            if (numCurrPic[4] == numCurrWord[4]) {
                clickTrue[4] = false;
                int hits = ++result;
                tempRes = Integer.toString(hits);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                arrPic[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1)
                    shakeItBaby();
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        arrPic[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));

                        // Checks run after the blink has restored the tile's plain rectangle
                        // background.
                        if (hits == 5 || hits == 10)
                            startScseen();
                        if (hits == 15)
                            clickLast();
                    }
                }, timeBlikTrue);
            } else {
                // Wrong tap: the score shows 0 against the target of 15.
                result = 0;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                arrPic[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        arrPic[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startScseen();
                    }
                }, timeBlikFalse);

            }

        }
    }

    /**
     * Same flow as onClickPw1, for tile index 5.
     */
    public void onClickPw6(View v) {
        if (clickTrue[5]) {
            if (numCurrPic[5] == numCurrWord[5]) {
                clickTrue[5] = false;
                int hits = ++result;
                tempRes = Integer.toString(hits);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                arrPic[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1)
                    shakeItBaby();
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        arrPic[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));

                        // A new board from startScseen also calls initClick, so every tile can be
                        // tapped again.
                        if (hits == 5 || hits == 10)
                            startScseen();

                        if (hits == 15)
                            clickLast();
                    }
                }, timeBlikTrue);
            } else {
                // Wrong tap resets result and triggers a new board after 500 ms.
                result = 0;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                arrPic[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        arrPic[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startScseen();
                    }
                }, timeBlikFalse);
            }

        }
    }

    /**
     * Same flow as onClickPw1, for tile index 6.
     */
    public void onClickPw7(View v) {
        if (clickTrue[6]) {
            if (numCurrPic[6] == numCurrWord[6]) {
                clickTrue[6] = false;
                int hits = ++result;
                tempRes = Integer.toString(hits);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                arrPic[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1)
                    shakeItBaby();
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        arrPic[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));

                        if (hits == 5 || hits == 10)
                            startScseen();

                        // Reaching 15 ends the run here in the same way as on any other tile.
                        if (hits == 15)
                            clickLast();
                    }
                }, timeBlikTrue);
            } else {
                // Wrong tap: the streak restarts from 0.
                result = 0;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                arrPic[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        arrPic[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startScseen();
                    }
                }, timeBlikFalse);

            }

        }
    }


    /**
     * Same flow as onClickPw1, for tile index 7.
     */
    public void onClickPw8(View v) {
        if (clickTrue[7]) {
            if (numCurrPic[7] == numCurrWord[7]) {
                clickTrue[7] = false;
                int hits = ++result;
                tempRes = Integer.toString(hits);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                arrPic[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1)
                    shakeItBaby();
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        arrPic[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));

                        // Mid-run boards are dealt after the 5th and 10th consecutive hit.
                        if (hits == 5 || hits == 10)
                            startScseen();

                        if (hits == 15)
                            clickLast();
                    }
                }, timeBlikTrue);
            } else {
                // Wrong tap: the score shows 0 and the board is dealt again.
                result = 0;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                arrPic[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        arrPic[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startScseen();
                    }
                }, timeBlikFalse);

            }

        }
    }


    /**
     * Same flow as onClickPw1, for tile index 8, the last tile bound in onCreate.
     */
    public void onClickPw9(View v) {
        if (clickTrue[8]) {
            if (numCurrPic[8] == numCurrWord[8]) {
                clickTrue[8] = false;
                int hits = ++result;
                tempRes = Integer.toString(hits);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                arrPic[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1)
                    shakeItBaby();
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        arrPic[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));

                        if (hits == 5 || hits == 10)
                            startScseen();

                        // The final hit hands over to clickLast once the 200 ms blink has ended.
                        if (hits == 15)
                            clickLast();
                    }
                }, timeBlikTrue);
            } else {
                // Wrong tap: result goes back to 0, the same as on every other tile.
                result = 0;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                arrPic[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        arrPic[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                        startScseen();
                    }
                }, timeBlikFalse);
            }

        }
    }

    /**
     * Opens StartFindWords without a res extra and writes no history row; the clock stops only
     * when onStop runs.
     */
    public void onClickExit(View v) {
        Intent intent = new Intent(PicWord.this, StartFindWords.class);
        startActivity(intent);

    }

    /**
     * One clock tick. It formats the time since starttime for the view and for resTimerS, stores
     * the raw value in globalTime, and posts itself again every 500 ms until onStop or clickLast
     * removes it.
     */
    private Runnable timer = new Runnable() {

        public void run() {

            long millis = System.currentTimeMillis() - starttime;
            int seconds = (int) (millis / 1000);
            int minutes = seconds / 60;

            // For example, millis 83457 gives seconds 83 and minutes 1, and then seconds 23.
            seconds = seconds % 60;
            tvTimer.setText(String.format("%02d:%02d", minutes, seconds));

            String s1 = String.valueOf(minutes);
            s1 = minutes < 10 ? "0" + s1 : s1;

            String s2 = String.valueOf(seconds);
            s2 = seconds < 10 ? "0" + s2 : s2;

            // The last three digits of millis are its sub-second part: 83457 gives 457, so
            // resTimerS reads 01:23:457. Below 1000 ms the whole value is used without padding, so
            // 45 stays 45.
            String s3 = String.valueOf(millis);

            if (s3.length() > 3) {
                s3 = TextUtils.substring(s3, s3.length() - 3, s3.length());
            }
            resTimerS = s1 + ":" + s2 + ":" + s3;

            globalTime = millis;
            timerHandler.postDelayed(this, 500);

        }

    };


    /**
     * Leaves the clock running; only onStop removes the tick.
     */
    @Override
    protected void onPause() {
        super.onPause();

    }

}
