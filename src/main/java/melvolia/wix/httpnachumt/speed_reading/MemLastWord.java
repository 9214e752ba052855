package melvolia.wix.httpnachumt.speed_reading;

import android.annotation.SuppressLint;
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class MemLastWord extends Activity {
    /**
     * Length of num and allStringWords. initArrNum draws word indices from all of 0..259, so each
     * of them should have a word in allStringWords and an image row in words01.
     */
    int allCount =260;
    /**
     * Number of word slots in each column of arrMlw1; clearArrWords hides this many.
     */
    int currentCount1 = 14;
    int currentCount2 = 30;
    int currentCount3 = 36;
    /**
     * Correct answers needed to end the run. result only grows by one per correct answer and is
     * compared with ==, so the run ends exactly on the tenth.
     */
    int maxRes = 10;
    int count = 0;
    /**
     * Milliseconds each word stays visible, which is also runFall's repeat period; answers move it
     * by delta, and initNum turns it into the words-per-minute label.
     */
    int time1 = 450;
    /**
     * The slowdown only applies while time1 is below this, so with delta 40 it can still end above
     * it: 450 -> 490 -> 530, after which wrong answers change nothing.
     */
    int maxTime = 500;
    /**
     * Pauses in milliseconds during which the answer colours stay on screen before the next round,
     * the wrong-answer pause being longer.
     */
    int timeBlikTrue = 600;
    int timeBlikFalse = 1500;
    int minAllTime = 150;
    int delta = 40;
    /**
     * clickLast appends "0" to this to build the history type_pr value, giving "60".
     */
    int typePr = 6;
    /**
     * Text form of maxRes used in the "x of 10" score label; the two have to be changed together.
     */
    String maxResS = "10";
    private TextView tvTimer;
    TextView mTimer;
    /**
     * Set once in onCreate; the timer measures the whole run from it, not single rounds.
     */
    private long starttime;
    /**
     * Latest elapsed milliseconds stored by the timer; clickLast writes it to the millis column.
     */
    private long globalTime;
    /**
     * Latest "MM:SS:mmm" string built by the timer; clickLast stores it and passes it to
     * StartFindWords.
     */
    private String resTimerS;

    int langTab;
    /**
     * Gate for the nine answer handlers: false from the start of a round until runFall's last
     * step, and false again as soon as one answer is taken, so only the first tap per round
     * counts. onRestart reads it to tell that an answer is waiting for its next step.
     */
    boolean flagClickibel = true;
    boolean flagClear = false;
    // True from the start of a round until runFall has shown its last word; finished is set by
    // clickLast.
    boolean showingWords = false;
    boolean finished = false;
    private String tPr, tName;

    /**
     * Each of the three columns holds all 14 slots mlw1..mlw14 in a different order, so orderId
     * changes the path the words take across the screen.
     */
    private TextView[][] arrMlw1 = new TextView[currentCount1][3];
    /**
     * Word indices for the 14 slots: row k of the chosen column shows
     * allStringWords[indWords1[k]].
     */
    private int[] indWords1 = new int[currentCount1];
    /**
     * The nine image _id values; entry i is drawn into arrRes[i] and tested by onClickPPP(i + 1).
     */
    private int         currentArrRes[]     = new int[9];
    /**
     * A permutation of 0..259 rebuilt each round; entries 0..13 supply the slot words and entries
     * 40..47 the distractor images.
     */
    private int         num[]               = new int[allCount];
    /**
     * trueLoc is the position of the correct image in currentArrRes, trueVal its _id, and result
     * the number of correct answers so far.
     */
    int trueLoc, trueVal, result;
    String tempRes;
    TextView resT;
    /**
     * Output slot of runSelectScreen, consumed by the line right after each call.
     */
    private Bitmap bt;
    private ImageView[] arrRes = new ImageView[9];
    private DatabaseHelper mDBHelper;
    private SQLiteDatabase mDb;
    /**
     * Words in the chosen language column, indexed by row position in _id order.
     */
    private String allStringWords[] = new String[allCount];
    Cursor userCursor;
    /**
     * Only the value 1 makes correct answers vibrate; it stays 0 when the preference is missing.
     */
    int vibrationTab;
    int sizeTab;

    public static final String APP_PREFERENCES = "mysettings";
    public static final String APP_PREFERENCES_VIB = "vib";
    public static final String APP_PREFERENCES_SIZE = "sizy";
    public static final String APP_PREFERENCES_LANG = "lang";
    public static final String APP_PREFERENCES_PR = "pr";
    private SharedPreferences mSettings;
    /**
     * mHandler carries runFall's repeats, timerHandler the clock and handler1 the delayed step
     * after an answer; separate handlers let onStop, clickLast and onDestroy cancel each group.
     */
    private Handler mHandler = new Handler();
    private Handler timerHandler = new Handler();
    private Handler handler1 = new Handler();
    /**
     * Device language code; only "ru" selects the Russian labels, every other value gives English.
     */
    String lenS;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mem_last_words1);
        // Keys missing from the file leave vibrationTab and langTab at 0, which means no vibration
        // and the default word column.
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        if (mSettings.contains(APP_PREFERENCES_VIB)) {
            vibrationTab = mSettings.getInt(APP_PREFERENCES_VIB, 0);
        }

        if (mSettings.contains(APP_PREFERENCES_LANG)) {
            langTab = mSettings.getInt(APP_PREFERENCES_LANG, 0);
        }

        if (mSettings.contains(APP_PREFERENCES_LANG)) {
            langTab = mSettings.getInt(APP_PREFERENCES_LANG, 0);
        }

        arrMlw1[0][0] = findViewById(R.id.mlw4);
        arrMlw1[1][0] = findViewById(R.id.mlw2);
        arrMlw1[2][0] = findViewById(R.id.mlw3);
        arrMlw1[3][0] = findViewById(R.id.mlw1);
        arrMlw1[4][0] = findViewById(R.id.mlw5);
        arrMlw1[5][0] = findViewById(R.id.mlw6);
        arrMlw1[6][0] = findViewById(R.id.mlw7);
        arrMlw1[7][0] = findViewById(R.id.mlw8);
        arrMlw1[8][0] = findViewById(R.id.mlw9);
        arrMlw1[9][0] = findViewById(R.id.mlw10);
        arrMlw1[10][0] = findViewById(R.id.mlw14);
        arrMlw1[11][0] = findViewById(R.id.mlw12);
        arrMlw1[12][0] = findViewById(R.id.mlw11);
        arrMlw1[13][0] = findViewById(R.id.mlw13);

        arrMlw1[0][1] = findViewById(R.id.mlw1);
        arrMlw1[1][1] = findViewById(R.id.mlw10);
        arrMlw1[2][1] = findViewById(R.id.mlw5);
        arrMlw1[3][1] = findViewById(R.id.mlw3);
        arrMlw1[4][1] = findViewById(R.id.mlw4);
        arrMlw1[5][1] = findViewById(R.id.mlw6);
        arrMlw1[6][1] = findViewById(R.id.mlw8);
        arrMlw1[7][1] = findViewById(R.id.mlw9);
        arrMlw1[8][1] = findViewById(R.id.mlw7);
        arrMlw1[9][1] = findViewById(R.id.mlw11);
        arrMlw1[10][1] = findViewById(R.id.mlw12);
        arrMlw1[11][1] = findViewById(R.id.mlw13);
        arrMlw1[12][1] = findViewById(R.id.mlw2);
        arrMlw1[13][1] = findViewById(R.id.mlw14);

        arrMlw1[0][2] = findViewById(R.id.mlw1);
        arrMlw1[1][2] = findViewById(R.id.mlw10);
        arrMlw1[2][2] = findViewById(R.id.mlw14);
        arrMlw1[3][2] = findViewById(R.id.mlw4);
        arrMlw1[4][2] = findViewById(R.id.mlw5);
        arrMlw1[5][2] = findViewById(R.id.mlw2);
        arrMlw1[6][2] = findViewById(R.id.mlw13);
        arrMlw1[7][2] = findViewById(R.id.mlw7);
        arrMlw1[8][2] = findViewById(R.id.mlw8);
        arrMlw1[9][2] = findViewById(R.id.mlw9);
        arrMlw1[10][2] = findViewById(R.id.mlw3);
        arrMlw1[11][2] = findViewById(R.id.mlw11);
        arrMlw1[12][2] = findViewById(R.id.mlw12);
        arrMlw1[13][2] = findViewById(R.id.mlw6);

        wordsPerMinuteT = findViewById(R.id.words_per_minute);
        // arrRes[i] shows the image for currentArrRes[i], and onClickPPP(i + 1) tests the same
        // index.
        arrRes[0] = findViewById(R.id.mlp1);
        arrRes[1] = findViewById(R.id.mlp2);
        arrRes[2] = findViewById(R.id.mlp3);
        arrRes[3] = findViewById(R.id.mlp4);
        arrRes[4] = findViewById(R.id.mlp5);
        arrRes[5] = findViewById(R.id.mlp6);
        arrRes[6] = findViewById(R.id.mlp7);
        arrRes[7] = findViewById(R.id.mlp8);
        arrRes[8] = findViewById(R.id.mlp9);

        mTimer = findViewById(R.id.memPicTimer);
        resT = findViewById(R.id.resMemPic1);
        // result is 0 here, so the label shows just "0"; the "x of 10" form appears after the
        // first correct answer.
        tempRes = Integer.toString(result);
        resT.setText(tempRes);

        // The database has to be open before the three init calls at the end of onCreate, because
        // all of them query mDb; an IOException here becomes an Error that nothing in this class
        // catches.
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
        tvTimer = findViewById(R.id.memPicTimer);
        // The clock starts here and is never reset, so it also counts the time spent while the
        // activity is stopped.
        starttime = System.currentTimeMillis();
        timerHandler.postDelayed(timer, 0);
        lenS = getResources().getConfiguration().locale.getLanguage();

        // Order matters: the words must be loaded before initNum writes them into the slots.
        initAllWords();
        initNumFromDb();
        initNum();
    }

    /**
     * Loads one word per row of words01 in _id order, taking the column for the saved language:
     * langTab 2 reads column 3, 3 reads 4, 4 reads 5, and any other value (0 when unset) reads
     * column 2. Column 1 holds the image blob that runSelectScreen decodes.
     */
    public void initAllWords() {
        tName = "";
        try {
            switch (langTab) {
                case 2:
                    userCursor = mDb.rawQuery("SELECT * FROM words01 ORDER BY _id ", null);
                    // The first row is read before the loop because moveToNext in the loop
                    // condition advances before every later read, which is why the loop writes to
                    // i + 1. With three rows: row 0 goes to index 0, i = 0 writes index 1, i = 1
                    // writes index 2, then moveToNext returns false.
                    userCursor.moveToFirst();
                    tName = userCursor.getString(3);
                    allStringWords[0] = tName;
                    for (int i = 0; userCursor.moveToNext(); i++) {
                        tName = userCursor.getString(3);
                        allStringWords[i + 1] = tName;
                    }
                    break;
                case 3:
                    userCursor = mDb.rawQuery("SELECT * FROM words01 ORDER BY _id ", null);
                    userCursor.moveToFirst();
                    tName = userCursor.getString(4);
                    allStringWords[0] = tName;
                    for (int i = 0; userCursor.moveToNext(); i++) {
                        tName = userCursor.getString(4);
                        allStringWords[i + 1] = tName;
                    }
                    break;
                case 4:
                    userCursor = mDb.rawQuery("SELECT * FROM words01 ORDER BY _id ", null);
                    userCursor.moveToFirst();
                    tName = userCursor.getString(5);
                    allStringWords[0] = tName;
                    for (int i = 0; userCursor.moveToNext(); i++) {
                        tName = userCursor.getString(5);
                        allStringWords[i + 1] = tName;
                    }
                    break;
                default:
                    userCursor = mDb.rawQuery("SELECT * FROM words01 ORDER BY _id ", null);
                    userCursor.moveToFirst();
                    tName = userCursor.getString(2);
                    allStringWords[0] = tName;
                    for (int i = 0; userCursor.moveToNext(); i++) {
                        tName = userCursor.getString(2);
                        allStringWords[i + 1] = tName;
                    }
                    break;
            }
            userCursor.close();

        } catch (SQLException mSQLException) {
        }
    }


    /**
     * Fills num with the _id of each row using the same first-row-then-loop pattern as
     * initAllWords; this query has no ORDER BY, so the row order is whatever SQLite returns.
     */
    public void initNumFromDb() {
        try {
            userCursor = mDb.rawQuery("SELECT * FROM words01 ", null);
            userCursor.moveToFirst();

            num[0] = userCursor.getInt(userCursor.getColumnIndex("_id"));
            for (int i = 0; userCursor.moveToNext(); i++) {
                num[i + 1] = userCursor.getInt(userCursor.getColumnIndex("_id"));

            }
            userCursor.close();
        } catch (SQLException mSQLException) {
        }
    }

    /**
     * orderId selects the arrMlw1 column for the round; currCount is the last row index used, so
     * currCount + 1 words are shown.
     */
    int orderId;
    int currCount;

    /**
     * Builds and starts one round; it runs from onCreate, from handler1 after an answer, and from
     * onRestart. Each step depends on the one before: num must be reshuffled before the slot words
     * are drawn from it, trueVal must be known before the image set is built, and the images are
     * loaded before the delayed start hides them again.
     */
    public void initNum() {
        mHandler.removeCallbacks(null);
        Random rnd = new Random();
        // nextInt(3 - 0) + 0 yields 0, 1 or 2, one of the three slot orders.
        orderId = rnd.nextInt(3 - 0) + 0;
        rnd = new Random();
        // Answers stay locked and showingWords stays true until runFall's last step, which is how
        // onRestart knows to resume the sequence rather than start a round.
        flagClickibel = false;
        showingWords = true;
        // nextInt(2) + 10 yields 10 or 11, so a round shows 11 or 12 words.
        currCount = rnd.nextInt(12 - 10) + 10;
        initBackground();
        clearArrRes();
        initArrNum();
        initIndWords();
        // Integer steps: with time1 450, 450/10 = 45, 60000/45 = 1333, 1333/100 = 13, and 13*10
        // gives 130. The division already truncates, so Math.round changes nothing and the value
        // is floored to tens; time1 150 gives 400, 490 gives 120.
        int allTime = 60000 / (time1/10);
        int wordsPerMinute = Math.round(allTime/100)*10;
        wordsPerMinuteS = String.valueOf(wordsPerMinute);
        if (lenS.equals("ru")) {
            wordsPerMinuteT.setText(wordsPerMinuteS + " в минуту");
        }else{
            wordsPerMinuteT.setText(wordsPerMinuteS + " words per minute");
        }
        count = 0;
        // Only rows 0..currCount get text this round; higher rows keep whatever text they had
        // before.
        while (count <= currCount) {
            arrMlw1[count][orderId].setText(allStringWords[indWords1[count]]);
            count++;
        }
        // The loop leaves count at currCount + 1, so count - 1 is the last word's row. trueVal is
        // that word's index plus one and runSelectScreen uses it as an _id, so image and word
        // match when the row at position k has _id k + 1.
        trueVal = indWords1[count-1] + 1;


        count = 0;
        // Every slot in the chosen column is hidden before the sequence starts; row 0 is shown when
        // it starts, and runFall then moves the word on one row at a time.
        clearArrWords();
        // Has to follow the trueVal assignment above, since it places trueVal among the nine
        // images.
        initCurrArrRes();
        // Images are loaded while still hidden; runSelectScreen leaves each bitmap in bt, which
        // the next line consumes before the next call replaces it.
        while (count <= 8) {
            runSelectScreen(currentArrRes[count]);
            arrRes[count].setImageBitmap(bt);
            count++;
        }

        // A local Handler, so nothing in onStop or onDestroy cancels this 50 ms start.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            public void run() {
                count = 0;
                clearArrRes();
                // Must run after initCurrArrRes has shuffled, so trueLoc points at the correct
                // image for the wrong-answer highlight.
                fintTrueLocation();
                arrMlw1[0][orderId].setVisibility(View.VISIBLE);
                // runFall is called directly, but its first step only comes time1 later, so row 0
                // is shown for time1 milliseconds like every other row.
                runFall.run();
            }
        }, 50);
    }
    String wordsPerMinuteS;
    private TextView wordsPerMinuteT;

    /**
     * Looks up the words01 row whose _id equals roomN1 and decodes its column 1 blob into bt;
     * callers read bt right after the call.
     */
    private void runSelectScreen(int roomN1) {
        try {
            userCursor = mDb.rawQuery("SELECT * FROM words01 WHERE _id = " + roomN1, null);
            userCursor.moveToFirst();
            byte[] outImage = userCursor.getBlob(1);
            userCursor.close();
            bt = BitmapFactory.decodeByteArray(outImage, 0, outImage.length);
        } catch (SQLException mSQLException) {
        }
    }

    /**
     * Besides choosing the words, makes each of the 14 slots in the chosen column visible; initNum
     * hides them again with clearArrWords before the sequence starts.
     */
    public void initIndWords() {
        // Copies the first 14 entries of num, one for each slot.
        for (int i = 0; i < indWords1.length; i++) {
            arrMlw1[i][orderId].setVisibility(View.VISIBLE);
            indWords1[i] = num[i];
        }
        Random rnd = new Random();
        // index is always below i, so the shuffle yields a single cycle and no slot keeps num[i];
        // with two entries a, b the result is always b, a.
        for (int i = indWords1.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i);
            int b = indWords1[i];
            indWords1[i] = indWords1[index];
            indWords1[index] = b;
        }
    }

    /**
     * Builds the nine image _id values: eight distractors from num[40..47] plus one, and trueVal.
     * num is a permutation and the words came from num[0..13], so no distractor equals trueVal and
     * none repeat, leaving exactly one correct image.
     */
    public void initCurrArrRes() {
        for (int i = 0; i < currentArrRes.length - 1; i++) {
            currentArrRes[i] = num[i+40]+1;
        }
        currentArrRes[8] = trueVal;
        Random rnd = new Random();
        // rnd.nextInt(i + 1) may return i, so every entry, the correct one too, can end in any
        // slot, the last included.
        for (int i = currentArrRes.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            int b = currentArrRes[i];
            currentArrRes[i] = currentArrRes[index];
            currentArrRes[index] = b;
        }
    }

    /**
     * Each column holds the same 14 TextViews in a different order, so hiding one column hides all
     * 14 slots.
     */
    public void clearArrWords() {
        for (int i = 0; i < currentCount1; i++) {
            arrMlw1[i][orderId].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the nine images; initNum calls it at the start of a round and again in the delayed
     * start.
     */
    public void clearArrRes() {
        for (int i = 0; i < arrRes.length; i++) {
            arrRes[i].setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Called from runFall's last step: shows and enables the nine images, together with
     * flagClickibel set just before it, so taps are handled.
     */
    public void visibleArrRes() {
        wordsPerMinuteT.setEnabled(true);
        for (int i = 0; i < arrRes.length; i++) {
            arrRes[i].setVisibility(View.VISIBLE);
            arrRes[i].setEnabled(true);
            arrRes[i].setClickable(true);
        }

    }

    /**
     * Resets num to 0..259 and shuffles it with the same index-below-i rule as initIndWords, so
     * every entry ends at a different position, num[i] != i for every i.
     */
    public void initArrNum() {
        for (int i = 0; i < num.length; i++) {
            num[i] = i;
        }
        Random rnd = new Random();
        for (int i = num.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i);
            int a = num[i];
            num[i] = num[index];
            num[index] = a;
        }
    }

    /**
     * Stops the timer, the reveal chain and an answer's pending next step when the screen is no
     * longer visible; onRestart takes them up again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        timerHandler.removeCallbacks(timer);
        // runFall's repeats live on mHandler; count keeps its value, so the runFall that onRestart
        // posts continues from the row that was showing.
        mHandler.removeCallbacks(runFall);
        mHandler.removeCallbacksAndMessages(null);
        // Cancels the pending next-round step that follows an answer; onRestart replays it from
        // result.
        handler1.removeCallbacks(null);
        handler1.removeCallbacksAndMessages(null);
    }

    /**
     * Takes up again what onStop stopped, unless the run has finished: the clock, and the word
     * sequence if it was still showing, or else the next round (or the end of the run) that an
     * answer was waiting to start.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!finished) {
            timerHandler.postDelayed(timer, 0);
            if (showingWords) {
                mHandler.postDelayed(runFall, 0);
            } else if (!flagClickibel) {
                // An answer was given and onStop cancelled its delayed step on handler1.
                if (result == maxRes) {
                    clickLast();
                } else {
                    initNum();
                }
            }
        }
    }

    /**
     * A 150 ms vibration: VibrationEffect on API 26 and later, the older vibrate(long) below it.
     */
    private void shakeItBaby() {
        if (Build.VERSION.SDK_INT >= 26) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(150);
        }
    }

    /**
     * Ends the run: stops the clock and any pending answer step, sets finished so onRestart
     * resumes nothing, then stores the run in the history table and opens StartFindWords.
     */
    public void clickLast() {

        timerHandler.removeCallbacks(timer);
        mHandler.removeCallbacksAndMessages(runFall);
        handler1.removeCallbacksAndMessages(null);
        finished = true;

        Calendar c = Calendar.getInstance();
        // Local time as year-month-day hour:minute:second, stored in the date column.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currTime = df.format(c.getTime());

        // The helper is closed and reopened with the same updateDataBase and getWritableDatabase
        // steps as onCreate before the insert.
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
        // typePr 6 becomes "6" + "0" = "60".
        String sumRes = Integer.toString(typePr) + "0";
        ContentValues cv = new ContentValues();
        cv.put("type_pr", sumRes);
        cv.put("date", currTime);
        // resTimerS and globalTime come from the last timer tick, which can be up to 500 ms before
        // this call.
        cv.put("time", resTimerS);
        cv.put("millis", globalTime);
        mDb.insert("history", null,cv);
        Intent intent1 = new Intent(this, StartFindWords.class);
        // The "res" extra carries the same time string that goes into the history row.
        intent1.putExtra("res", resTimerS);
        startActivity(intent1);
    }

    /**
     * Finds the index of trueVal in currentArrRes. After the loop i equals the length only when
     * nothing matched, and trueLoc is then left as it was; initCurrArrRes always inserts trueVal,
     * so rounds built by initNum find it, e.g. {12, 5, 88, ...} with trueVal 88 gives trueLoc 2.
     */
    public void fintTrueLocation() {
        int i;
        for (i = 0; i < currentArrRes.length; i++) {
            if(currentArrRes[i] == trueVal){
                break;
            }
        }
        if (i < currentArrRes.length) {
            trueLoc = i;
        }
    }

    /**
     * Handles answer slot 0; onClickPPP2 to onClickPPP9 repeat the same steps for slots 1 to 8.
     * count is reset here, and the delayed start in initNum resets it again before runFall.
     */
    public void onClickPPP1(View view) {
        count = 0;
        // Ignores taps before visibleArrRes and any tap after the first answer of a round.
        if (flagClickibel) {
            flagClickibel = false;
            if (currentArrRes[0] == trueVal) {
                arrRes[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                // Speed-up on a correct answer: from 450 in steps of 40, down to minAllTime (150).
                if (time1 > minAllTime) {
                    time1 = Math.max(time1 - delta, minAllTime);
                }
                result++;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                }else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                // After 600 ms, ends the run if this was the tenth correct answer, otherwise
                // starts the next round; flagClickibel stays false meanwhile, which onRestart
                // relies on.
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        if (result == maxRes) {
                            clickLast();
                        } else {
                            initNum();
                        }
                    }

                }, timeBlikTrue);

            } else {
                arrRes[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                // The tapped image gets rectangle_false and the correct one, found by
                // fintTrueLocation, gets rec_true; initBackground clears both next round.
                arrRes[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                // Slowdown: 450 -> 490 -> 530; at 530 the test fails and time1 stays.
                if (time1 < maxTime) {
                    time1 = time1 + delta;
                }
                // result is not changed, so a wrong answer never ends the run; the next round
                // starts after 1500 ms.
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        initNum();
                    }
                }, timeBlikFalse);
            }
        }
    }

    /**
     * Same steps as onClickPPP1 for answer slot 1, arrRes[1].
     */
    public void onClickPPP2(View view) {
        count = 0;
        if (flagClickibel) {
            flagClickibel = false;
            if (currentArrRes[1] == trueVal) {
                arrRes[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (time1 > minAllTime) {
                    // Near the floor the clamp matters: at 170 a correct answer gives max(130,
                    // 150) = 150, and at 150 the test above is false.
                    time1 = Math.max(time1 - delta, minAllTime);
                }
                result++;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                }else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        if (result == maxRes) {
                            clickLast();
                        } else {
                            initNum();
                        }
                    }

                }, timeBlikTrue);

            } else {
                arrRes[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                arrRes[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (time1 < maxTime) {
                    time1 = time1 + delta;
                }
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        initNum();
                    }
                }, timeBlikFalse);
            }
        }
    }

    /**
     * Same steps as onClickPPP1 for answer slot 2, arrRes[2].
     */
    public void onClickPPP3(View view) {
        count = 0;
        if (flagClickibel) {
            flagClickibel = false;
            if (currentArrRes[2] == trueVal) {
                arrRes[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (time1 > minAllTime) {
                    time1 = Math.max(time1 - delta, minAllTime);
                }
                result++;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                }else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                // The round's result decides the branch only when the delay ends, and nothing else
                // changes result in between, so the check sees this answer's count.
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        if (result == maxRes) {
                            clickLast();
                        } else {
                            initNum();
                        }
                    }

                }, timeBlikTrue);

            } else {
                arrRes[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                arrRes[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (time1 < maxTime) {
                    time1 = time1 + delta;
                }
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        initNum();
                    }
                }, timeBlikFalse);
            }
        }
    }

    /**
     * Same steps as onClickPPP1 for answer slot 3, arrRes[3].
     */
    public void onClickPPP4(View view) {
        count = 0;
        if (flagClickibel) {
            flagClickibel = false;
            if (currentArrRes[3] == trueVal) {
                arrRes[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (time1 > minAllTime) {
                    time1 = Math.max(time1 - delta, minAllTime);
                }
                result++;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                }else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        if (result == maxRes) {
                            clickLast();
                        } else {
                            initNum();
                        }
                    }

                }, timeBlikTrue);

            } else {
                arrRes[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                // When the tapped slot is not the correct one, trueLoc differs from 3, so the two
                // highlights land on different images.
                arrRes[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (time1 < maxTime) {
                    time1 = time1 + delta;
                }
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        initNum();
                    }
                }, timeBlikFalse);
            }
        }
    }

    /**
     * Same steps as onClickPPP1 for answer slot 4, arrRes[4].
     */
    public void onClickPPP5(View view) {
        count = 0;
        if (flagClickibel) {
            flagClickibel = false;
            if (currentArrRes[4] == trueVal) {
                arrRes[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (time1 > minAllTime) {
                    time1 = Math.max(time1 - delta, minAllTime);
                }
                result++;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                }else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        if (result == maxRes) {
                            clickLast();
                        } else {
                            initNum();
                        }
                    }

                }, timeBlikTrue);

            } else {
                arrRes[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                arrRes[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (time1 < maxTime) {
                    time1 = time1 + delta;
                }
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        initNum();
                    }

                }, timeBlikFalse);
            }
        }
    }

    /**
     * Same steps as onClickPPP1 for answer slot 5, arrRes[5].
     */
    public void onClickPPP6(View view) {
        count = 0;
        if (flagClickibel) {
            flagClickibel = false;
            if (currentArrRes[5] == trueVal) {
                arrRes[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (time1 > minAllTime) {
                    time1 = Math.max(time1 - delta, minAllTime);
                }
                result++;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                }else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        if (result == maxRes) {
                            clickLast();
                        } else {
                            initNum();
                        }
                    }

                }, timeBlikTrue);

            } else {
                arrRes[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                arrRes[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (time1 < maxTime) {
                    time1 = time1 + delta;
                }
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        initNum();
                    }
                }, timeBlikFalse);
            }
        }
    }

    /**
     * Same steps as onClickPPP1 for answer slot 6, arrRes[6].
     */
    public void onClickPPP7(View view) {
        count = 0;
        if (flagClickibel) {
            flagClickibel = false;
            if (currentArrRes[6] == trueVal) {
                arrRes[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (time1 > minAllTime) {
                    time1 = Math.max(time1 - delta, minAllTime);
                }
                result++;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                }else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        if (result == maxRes) {
                            clickLast();
                        } else {
                            initNum();
                        }
                    }

                }, timeBlikTrue);

            } else {
                arrRes[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                arrRes[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (time1 < maxTime) {
                    time1 = time1 + delta;
                }
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        initNum();
                    }
                }, timeBlikFalse);
            }
        }
    }

    /**
     * Same steps as onClickPPP1 for answer slot 7, arrRes[7].
     */
    public void onClickPPP8(View view) {
        count = 0;
        if (flagClickibel) {
            flagClickibel = false;
            if (currentArrRes[7] == trueVal) {
                arrRes[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (time1 > minAllTime) {
                    time1 = Math.max(time1 - delta, minAllTime);
                }
                result++;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                }else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        if (result == maxRes) {
                            clickLast();
                        } else {
                            initNum();
                        }
                    }

                }, timeBlikTrue);

            } else {
                arrRes[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                arrRes[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (time1 < maxTime) {
                    time1 = time1 + delta;
                }
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        initNum();
                    }
                }, timeBlikFalse);
            }
        }
    }

    /**
     * Same steps as onClickPPP1 for answer slot 8, arrRes[8], the last image.
     */
    public void onClickPPP9(View view) {
        count = 0;
        if (flagClickibel) {
            flagClickibel = false;
            if (currentArrRes[8] == trueVal) {
                arrRes[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (time1 > minAllTime) {
                    time1 = Math.max(time1 - delta, minAllTime);
                }
                result++;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                }else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        if (result == maxRes) {
                            clickLast();
                        } else {
                            initNum();
                        }
                    }

                }, timeBlikTrue);

            } else {
                arrRes[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
                arrRes[trueLoc].setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_true));
                if (time1 < maxTime) {
                    time1 = time1 + delta;
                }
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        initNum();
                    }
                }, timeBlikFalse);
            }
        }
    }

    /**
     * Resets the nine image frames to the plain rectangle, removing the feedback colours of the
     * previous answer; initNum runs it first in each round.
     */
    public void initBackground() {
        for (int i = 0; i < arrRes.length; i++) {
            arrRes[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
        }
    }


    /**
     * Every 500 ms shows mm:ss and stores the detailed time string and milliseconds that clickLast
     * records.
     */
    private Runnable timer = new Runnable() {
        public void run() {

            // Measured from starttime, so it covers all rounds and any time the activity was
            // stopped.
            long millis = System.currentTimeMillis() - starttime;
            int seconds = (int) (millis / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;

            // Example: 65432 ms gives 65 seconds, so 1 minute and 5 seconds, shown as "01:05".
            tvTimer.setText(String.format("%02d:%02d", minutes, seconds));

            String minuteZero = "";
            String secondsZero = "";
            String millisZero = "";
            if (minutes < 10) {
                minuteZero = "0";
            }
            if (seconds < 10) {
                secondsZero = "0";
            }


            minuteZero = minuteZero + String.valueOf(minutes) + ":";
            secondsZero = secondsZero + String.valueOf(seconds) + ":";

            // The last part is the last three digits of the total milliseconds: 65432 gives
            // "01:05:432", while a value under 1000, e.g. 45, is used as it stands, giving
            // "00:00:45".
            String m = String.valueOf(millis);
            if (m.length() > 3) {
                millisZero = TextUtils.substring(m, m.length() - 3, m.length());
            } else {
                millisZero = m;

            }
            resTimerS = minuteZero + secondsZero + millisZero;
            globalTime=millis;

            // Reposts itself, so the clock runs until a removeCallbacks on timerHandler.
            timerHandler.postDelayed(this, 500);
        }
    };

    /**
     * Each call posts one step on a fresh local Handler and reposts itself on mHandler, both after
     * time1; the step is posted first with the same delay, so it runs before the queued repeat,
     * and on the last step clearing mHandler drops that repeat.
     */
    public Runnable runFall = new Runnable() {
        public void run() {

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        // count was reset to 0 and row 0 shown just before runFall started, so the
                        // first step hides row 0 and shows row 1; each later step moves the visible
                        // word one row on.
                        count++;
                        arrMlw1[count - 1][orderId].setVisibility(View.INVISIBLE);
                        arrMlw1[count][orderId].setVisibility(View.VISIBLE);
                        // With currCount 10, rows 0..10 are shown in turn; at count 11 the step
                        // has just hidden row 10 and shown row 11, so row 11 is hidden again and
                        // the answers unlock.
                        if (count > currCount) {
                            mHandler.removeCallbacks(null);
                            mHandler.removeCallbacksAndMessages(null);
                            mHandler.removeCallbacks(runFall);
                            handler.removeCallbacks(null);
                            handler.removeCallbacksAndMessages(null);
                            arrMlw1[count][orderId].setVisibility(View.INVISIBLE);
                            showingWords = false;
                            flagClickibel = true;
                            visibleArrRes();
                        }


                    } catch (Exception e) {
                        // Any exception in a step stops the repeats.
                        mHandler.removeCallbacks(null);
                        mHandler.removeCallbacksAndMessages(runFall);
                    }

                }
            }, time1);
            // Reposting this same runnable is what lets onStop and clickLast cancel it through
            // mHandler.
            mHandler.postDelayed(this, time1);

        }
    };


    /**
     * Cancels the handlers and closes the database helper before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        timerHandler.removeCallbacksAndMessages(timer);
        mHandler.removeCallbacksAndMessages(runFall);
        handler1.removeCallbacksAndMessages(null);
        mDBHelper.close();
        super.onDestroy();
    }

    /**
     * Opens StartFindWords without a "res" extra and without writing a history row.
     */
    public void onClickExit(View view) {
        Intent intent1 = new Intent(this, StartFindWords.class);
        startActivity(intent1);
    }
    /**
     * Nothing is suspended here; the handlers are stopped in onStop.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }


}
