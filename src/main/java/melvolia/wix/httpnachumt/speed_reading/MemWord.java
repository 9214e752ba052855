/*
 * Runs a timed word-to-picture memory drill: each round briefly flashes one word, then shows nine
 * pictures, and the player taps the one that matches. onCreate opens the words01 database, loads
 * one word column chosen by the lang setting and starts the clock. initNum sets up each round,
 * runFall reveals and then hides the word, and the nine onClickPPP handlers score the pick and
 * schedule the next step through handler1. Right picks shorten the display time time1 and wrong
 * ones lengthen it, and after maxRes right picks clickLast saves the elapsed time to the history
 * table and opens StartFindWords. Shared fields carry the round state between these steps, and
 * onStop and onRestart pause and resume the three handlers.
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;

public class MemWord extends Activity {
    /**
     * Slot, from 0 to 8, that initCurrArrRes picks at random to hold the round's answer; trueVal
     * is the _id shown in that slot.
     */
    int trueSlot;
    private Bitmap bt;
    private ImageView picTemp;
    private TextView tvTimer;
    Cursor userCursor;
    /**
     * Number of rows expected in words01. It sizes allStringWords and num, and initArrNum shuffles
     * the indices 0 to allCount - 1.
     */
    int allCount = 260;
    TextView resT;
    /**
     * Right picks needed to end the session. maxResS holds the same number as text for the score
     * label; wrong picks never lower result.
     */
    int maxRes = 14;
    int result;
    /**
     * Tick counter for runFall within a round: 0 means the word has not been shown yet, and 1
     * means the next tick hides it.
     */
    int count = 0;
    /**
     * Milliseconds between runFall ticks, so also roughly how long the word stays visible. Right
     * picks subtract delta while it is above minAllTime, and wrong ones add delta while it is
     * below maxTime, so from 450 it only takes the values 150, 250, 350, 450 and 550.
     */
    int time1 = 450;
    int maxTime = 500;
    /**
     * Delay in milliseconds before the next step after a right pick (timeBlikTrue) or a wrong one
     * (timeBlikFalse); the coloured frames stay on screen meanwhile.
     */
    int timeBlikTrue = 600;
    int timeBlikFalse = 1500;
    int minAllTime = 150;
    int delta = 100;
    private DatabaseHelper mDBHelper;
    private SQLiteDatabase mDb;
    private SharedPreferences mSettings;
    public static final String APP_PREFERENCES = "mysettings";
    public static final String APP_PREFERENCES_PR = "pr";
    public static final String APP_PREFERENCES_VIB = "vib";
    public static final String APP_PREFERENCES_LANG = "lang";
    public static final String APP_PREFERENCES_SIZE = "sizy";
    private TextView wordT;
    private String tName;
    /**
     * Slot of the answer, found by fintTrueLocation; a wrong pick uses it to outline the right
     * picture.
     */
    int trueLoc;
    int trueVal;
    int vibrationTab;
    int langTab;
    private TextView wordsPerMinuteT;
    private long globalTime;
    /**
     * Device language code read in onCreate; "ru" selects the Russian labels, and every other
     * value selects English.
     */
    String lenS;
    /**
     * Elapsed time as mm:ss:mmm, rewritten by each timer tick; clickLast saves it and passes it
     * on.
     */
    private String resTimerS;
    String tempRes;
    TextView mTimer;
    /**
     * clickLast stores this with "0" appended, giving "50", in the type_pr column.
     */
    int typePr = 5;
    private String[] allStringWords = new String[allCount];
    /**
     * Ids shown in the nine picture slots of the current round, in slot order; arrRes holds the
     * nine ImageViews in the same order.
     */
    private int[] currentArrRes = new int[9];
    private ImageView[] arrRes = new ImageView[9];
    /**
     * After initArrNum, a shuffled list of the indices 0 to allCount - 1; its first nine entries,
     * each plus one, become the round's ids.
     */
    int[] num = new int[allCount];
    int sizeTab = 0;
    /**
     * Set once in onCreate; timer measures from it, so the clock keeps counting while the activity
     * is stopped.
     */
    private long starttime = 0;
    String maxResS = "14";
    String wordsPerMinuteS;
    /**
     * Lets only one pick through per round: a click handler clears it at once, and runFall sets it
     * again only when it hides the next round's word.
     */
    boolean flagClickibel = true;
    boolean flagClear = false;
    // True from the start of a round until runFall has hidden its word; finished is set by
    // clickLast.
    boolean showingWord = false;
    boolean finished = false;
    /**
     * mHandler carries the repeating runFall, timerHandler the clock tick, and handler1 the
     * delayed step after a pick. Keeping them apart lets onStop and clickLast cancel each kind on
     * its own.
     */
    private Handler mHandler = new Handler();
    private Handler timerHandler = new Handler();
    private Handler handler1 = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mem_words1);
        mSettings = getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE);
        // Each setting is read only when present, so a missing key leaves vibrationTab or langTab
        // at 0.
        if(mSettings.contains(APP_PREFERENCES_VIB)) {vibrationTab = mSettings.getInt(APP_PREFERENCES_VIB, 0);}
        if(mSettings.contains(APP_PREFERENCES_LANG)) {langTab = mSettings.getInt(APP_PREFERENCES_LANG, 0);}
        if(mSettings.contains(APP_PREFERENCES_LANG)) {langTab = mSettings.getInt(APP_PREFERENCES_LANG, 0);}
        wordT = findViewById(R.id.mlw);
        wordsPerMinuteT = findViewById(R.id.words_per_minute);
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
        tempRes = Integer.toString(result);
        resT.setText(tempRes);
        mDBHelper = new DatabaseHelper(this);
        try {
            // The database must be prepared before it is opened; an IOException here becomes an
            // Error rather than letting the drill run with no words.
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
        // The clock starts before the first round, so it includes the first word's display time.
        starttime = System.currentTimeMillis();
        // The clock starts before the first round and runs until clickLast or onStop removes it;
        // onRestart starts it again.
        timerHandler.postDelayed(timer, 0);
        lenS = getResources().getConfiguration().locale.getLanguage();
        // initAllWords must run before initNum, because initNum reads allStringWords for the first
        // round's word.
        initNumFromDb();
        initAllWords();
        initNum();

    }

    /**
     * Loads the word from every words01 row into allStringWords in _id order, taking the column
     * that langTab selects: langTab 2, 3 or 4 reads column 3, 4 or 5, and any other value reads
     * column 2. Index 0 holds the lowest _id's word, so with _id values 1 to 260 the word for id v
     * sits at v - 1, which initNum relies on.
     */
    public void initAllWords() {
        // column index of the word in the selected language
        int tab1 = 0;
        switch (langTab) {
            case 2:
                tab1 = 3;
                break;
            case 3:
                tab1 = 4;
                break;
            case 4:
                tab1 = 5;
                break;
            default:
                tab1 = 2;
                break;
        }
        tName = "";
        try {
            // Every branch runs the same query; only tab1, the column read below, differs.
            if (tab1 == 2) {
                userCursor = mDb.rawQuery("SELECT * FROM words01 ORDER BY _id ", null);
            } else if (tab1 == 3) {
                userCursor = mDb.rawQuery("SELECT * FROM words01 ORDER BY _id ", null);
            } else if (tab1 == 4) {
                userCursor = mDb.rawQuery("SELECT * FROM words01 ORDER BY _id ", null);
            } else if (tab1 == 5) {
                userCursor = mDb.rawQuery("SELECT * FROM words01 ORDER BY _id ", null);
            } else {
                userCursor = mDb.rawQuery("SELECT * FROM words01 ORDER BY _id ", null);
            }
            int row = 0;
            // The first row is read before the loop, and each moveToNext adds one more, so row
            // ends at the row count minus one.
            userCursor.moveToFirst();
            tName = userCursor.getString(tab1);
            allStringWords[row] = tName;
            while (userCursor.moveToNext()) {
                row++;
                tName = userCursor.getString(tab1);
                allStringWords[row] = tName;
            }
            userCursor.close();

        } catch (SQLException sqlEx) {

        }
    }

    /**
     * Fills num with each row's _id in the order the query returns them, since the query has no
     * ORDER BY.
     */
    public void initNumFromDb() {
        try {
            userCursor = mDb.rawQuery("SELECT * FROM words01 ", null);
            int row = 0;
            userCursor.moveToFirst();
            int tempNum = userCursor.getInt(userCursor.getColumnIndex("_id"));
            num[row] = tempNum;
            while (userCursor.moveToNext()) {
                row++;
                tempNum = userCursor.getInt(userCursor.getColumnIndex("_id"));
                num[row] = tempNum;
            }
            userCursor.close();
        } catch (SQLException sqlEx) {

        }
    }

    /**
     * Starts a round: it resets the frames, reshuffles, loads nine pictures and picks the answer,
     * hides the pictures, sets the hidden word, updates the speed label and then starts runFall.
     * It is called from onCreate, from the delayed step after each pick and from onRestart.
     */
    public void initNum() {
        mHandler.removeCallbacks(null);
        initBackground();
        initArrNum();
        initCurrArrRes();
        clearArrRes();
        // trueVal is an id from 1 to allCount, so trueVal - 1 indexes allStringWords; the word
        // stays invisible until runFall's first tick.
        wordT.setText(allStringWords[trueVal - 1]);
        wordT.setVisibility(View.INVISIBLE);
        // Integer steps turn time1 into a rounded rate. For 450: 450/10 = 45, 60000/45 = 1333,
        // /100 = 13, and times 10 gives 130. Likewise 150 gives 400, 250 gives 240 and 550 gives
        // 100.
        wordsPerMinuteS =  String.valueOf(Math.round(( 60000 / (time1 / 10)) / 100) * 10);
        if (lenS.equals("ru")) {
            wordsPerMinuteT.setText(wordsPerMinuteS + " в минуту");
        } else {
            wordsPerMinuteT.setText(wordsPerMinuteS + " words per minute");
        }
        fintTrueLocation();
        // count and showingWord must be reset before runFall runs, since its first tick shows the
        // word only when count is 0, and onRestart checks showingWord.
        count = 0;
        showingWord = true;
        runFall.run();
    }

    /**
     * Loads the picture blob from column 1 of the words01 row whose _id is ind and decodes it into
     * the shared field bt, which the caller reads straight after. On SQLException bt keeps its
     * previous bitmap.
     */
    private void runSelectScreen(int ind ) {

        try {
            userCursor = mDb.rawQuery("SELECT * FROM words01 WHERE _id = " + ind, null);
            userCursor.moveToFirst();
            byte[] imgByte = userCursor.getBlob(1);
            userCursor.close();
            bt = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
        } catch (SQLException sqlEx) {

        }
    }

    /**
     * Fills the nine slots with the ids num[i] + 1, so every id falls between 1 and allCount, and
     * sets each slot's picture through runSelectScreen. Because num is a permutation, the nine ids
     * are distinct.
     */
    public void initCurrArrRes() {
        for (int i = 0; i < currentArrRes.length; i++) {
            currentArrRes[i] = num[i] + 1;
            runSelectScreen(currentArrRes[i]);
            arrRes[i].setImageBitmap(bt);
        }
        Random r = new Random();
        // nextInt(9) gives 0 to 8, so any of the nine slots can hold the answer; the other eight
        // serve as the wrong choices.
        trueSlot = r.nextInt(8 + 1 - 0) + 0;
        trueVal = currentArrRes[trueSlot];
        Log.d("My log init array r1", " step =  trueVal " + trueVal);
    }

    /**
     * Reveal cycle with one tick every time1 ms: each run posts a one-off step on a fresh Handler
     * and reposts itself on mHandler, both after time1. The first step (count 0) shows the word;
     * the next, about time1 ms later, stops the cycle, hides the word and shows the nine pictures
     * for a pick. With time1 = 450, the word appears at 450 ms and hides at about 900 ms.
     */
    public Runnable runFall = new Runnable() {
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        if (count == 0) {
                            wordT.setVisibility(View.VISIBLE);
                            count++;
                        } else {
                            // Clearing everything on mHandler also drops the runFall reposted for
                            // this tick, since it was queued after this step, so no further ticks
                            // follow.
                            mHandler.removeCallbacks(null);
                            mHandler.removeCallbacksAndMessages(null);
                            mHandler.removeCallbacks(runFall);
                            handler.removeCallbacks(null);
                            handler.removeCallbacksAndMessages(null);
                            wordT.setVisibility(View.INVISIBLE);
                            // From here a tap is accepted, and onRestart no longer resumes the
                            // reveal.
                            showingWord = false;
                            flagClickibel = true;
                            visibleArrRes();
                        }
                    } catch (Exception e) {
                        mHandler.removeCallbacks(null);
                        mHandler.removeCallbacksAndMessages(runFall);
                    }

                }
            }, time1);
            mHandler.postDelayed(this, time1 );
        }
    };

    public void clearArrWords () {
        wordT.setVisibility(View.INVISIBLE);
    }

    public void clearArrRes () {
        for (int i = 0; i < arrRes.length; i++) {
            arrRes[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows and enables all nine pictures; only runFall calls it, once the word is hidden.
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
     * Resets num to 0 through allCount - 1 and shuffles it: walking down from the last index, each
     * position i swaps with a random j from 0 to i - 1. Every index still appears once, so the
     * first nine entries are distinct.
     */
    public void initArrNum() {
        for (int i = 0; i < num.length; i++) {
            num[i] = i;
        }

        Random random = new Random();
        for (int i = num.length - 1; i > 0; i--) {
            int j = random.nextInt(i);
            int temp = num[i];
            num[i] = num[j];
            num[j] = temp;
        }
        Log.d("My log init array r1", " step =  num " + Arrays.toString(num));
    }

    /**
     * Clock tick every 500 ms, measured from starttime. It shows mm:ss, keeps resTimerS as mm:ss
     * plus the last three digits of the total millis, and keeps globalTime as the raw millis. For
     * millis = 83456, the 83 seconds become 01:23 and resTimerS is 01:23:456.
     */
    private Runnable timer = new Runnable() {
        public void run() {
            long millis = System.currentTimeMillis() - starttime;
            int seconds = (int) (millis / 1000);
            int minutes = seconds / 60;
            seconds %= 60;
            tvTimer.setText(String.format("%02d:%02d", minutes, seconds));
            String strMin = String.valueOf(minutes);
            if (minutes < 10) {
                strMin = "0" + strMin;
            }
            String strSec = String.valueOf(seconds);
            if (seconds < 10) {
                strSec = "0" + strSec;
            }
            String strMil = String.valueOf(millis);
            // Below 1000 ms the string keeps fewer than three digits, so 45 ms gives 00:00:45.
            if (strMil.length() > 3) {
                strMil = TextUtils.substring(strMil, strMil.length() - 3, strMil.length());
            }
            resTimerS = strMin + ":" + strSec + ":" + strMil;
            globalTime = millis;
            timerHandler.postDelayed(this, 500);
        }
    };

    /**
     * Stops the clock, the reveal cycle and a pick's pending next step when the activity leaves the
     * screen; onRestart takes them up again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        timerHandler.removeCallbacks(timer);
        mHandler.removeCallbacks(runFall);
        mHandler.removeCallbacksAndMessages(null);
        handler1.removeCallbacks(null);
        handler1.removeCallbacksAndMessages(null);
    }

    /**
     * Takes up again what onStop stopped, unless the session has finished: the clock, and the
     * word display if it was still running, or else the next round (or the end of the session)
     * that a pick was waiting to start.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!finished) {
            // starttime is left unchanged, so the time spent stopped shows up in the clock.
            timerHandler.postDelayed(timer, 0);
            if (showingWord) {
                mHandler.postDelayed(runFall, 0);
            } else if (!flagClickibel) {
                // A pick was made and onStop cancelled its delayed step on handler1.
                if (result == maxRes) {
                    clickLast();
                } else {
                    initNum();
                }
            }
        }
    }

    /**
     * Vibrates for 150 ms, using VibrationEffect on API 26 and later and the plain millisecond
     * call on older versions.
     */
    private void shakeItBaby() {
        if (Build.VERSION.SDK_INT >= 26) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(150);
        }
    }

    /**
     * Ends the session: it stops the clock, the reveal cycle and any pending pick step, and sets
     * finished so onRestart resumes nothing. It then saves a history row and opens StartFindWords
     * with the final time in the res extra.
     */
    public void clickLast() {
        timerHandler.removeCallbacks(timer);
        mHandler.removeCallbacksAndMessages(runFall);
        handler1.removeCallbacksAndMessages(null);
        finished = true;
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate = sdf.format(cal.getTime());
        // The helper is closed and built again, with the same preparation step as onCreate, before
        // the history row is written.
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
        String typeTemp = Integer.toString(typePr) + "0";
        ContentValues newValues = new ContentValues();
        newValues.put("type_pr", typeTemp);
        newValues.put("date", strDate);
        // Both time values come from the last timer tick, so they can trail the real end by up to
        // 500 ms.
        newValues.put("time", resTimerS);
        newValues.put("millis", globalTime);
        mDb.insert("history", null, newValues);
        Intent intent = new Intent(this, StartFindWords.class);
        intent.putExtra("res", resTimerS);
        startActivity(intent);
    }

    /**
     * Stores in trueLoc the slot holding trueVal. The nine ids are distinct, so this is always
     * trueSlot.
     */
    public  void fintTrueLocation () {
        for (int i = 0; i < currentArrRes.length; i++) {
            if (currentArrRes[i] == trueVal) {
                trueLoc = i;
                break;
            }
        }
    }


    /**
     * Handles a tap on slot 0; onClickPPP2 to onClickPPP9 repeat it for slots 1 to 8. A right pick
     * marks the slot green, may vibrate, shortens time1, raises result and after timeBlikTrue ms
     * ends the session at maxRes or starts a round. A wrong pick marks it red, outlines the answer
     * through trueLoc, lengthens time1 and after timeBlikFalse ms starts a round, leaving result
     * unchanged.
     */
    public void onClickPPP1(View view) {
        count = 0;
        if (flagClickibel == true) {
            flagClickibel = false;
            if (currentArrRes[0] == trueVal) {
                arrRes[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                // For example, from 250 a right pick gives 150, and at 150 time1 stays put.
                if (time1 > minAllTime) {
                    time1 = time1 - delta;
                }
                result = result + 1;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
                    resT.setText(tempRes + " of " + maxResS);
                }
                // The maxRes check runs inside the delayed step, so on the fourteenth right pick
                // the session ends 600 ms after the tap.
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
                // This branch means slot 0 is not the answer, so trueLoc differs from 0 and the
                // two frames land on different pictures.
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
     * Same steps as onClickPPP1, for slot 1, the mlp2 picture.
     */
    public void onClickPPP2(View view) {
        count = 0;
        if (flagClickibel == true) {
            flagClickibel = false;
            if (currentArrRes[1] == trueVal) {
                arrRes[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (time1 > minAllTime) {
                    time1 = time1 - delta;
                }

                result = result + 1;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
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
     * Same steps as onClickPPP1, for slot 2, the mlp3 picture.
     */
    public void onClickPPP3(View view) {
        count = 0;
        if (flagClickibel == true) {
            flagClickibel = false;
            if (currentArrRes[2] == trueVal) {
                arrRes[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (time1 > minAllTime) {
                    time1 = time1 - delta;
                }

                result = result + 1;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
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
     * Same steps as onClickPPP1, for slot 3, the mlp4 picture.
     */
    public void onClickPPP4(View view) {
        count = 0;
        if (flagClickibel == true) {
            flagClickibel = false;
            if (currentArrRes[3] == trueVal) {
                arrRes[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (time1 > minAllTime) {
                    time1 = time1 - delta;
                }

                result = result + 1;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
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
     * Same steps as onClickPPP1, for slot 4, the mlp5 picture.
     */
    public void onClickPPP5(View view) {
        count = 0;
        if (flagClickibel == true) {
            flagClickibel = false;
            if (currentArrRes[4] == trueVal) {
                arrRes[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (time1 > minAllTime) {
                    time1 = time1 - delta;
                }

                result = result + 1;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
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
     * Same steps as onClickPPP1, for slot 5, the mlp6 picture.
     */
    public void onClickPPP6(View view) {
        count = 0;
        if (flagClickibel == true) {
            flagClickibel = false;
            if (currentArrRes[5] == trueVal) {
                arrRes[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (time1 > minAllTime) {
                    time1 = time1 - delta;
                }

                result = result + 1;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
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
     * Same steps as onClickPPP1, for slot 6, the mlp7 picture.
     */
    public void onClickPPP7(View view) {
        count = 0;
        if (flagClickibel == true) {
            flagClickibel = false;
            if (currentArrRes[6] == trueVal) {
                arrRes[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (time1 > minAllTime) {
                    time1 = time1 - delta;
                }

                result = result + 1;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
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
     * Same steps as onClickPPP1, for slot 7, the mlp8 picture.
     */
    public void onClickPPP8(View view) {
        count = 0;
        if (flagClickibel == true) {
            flagClickibel = false;
            if (currentArrRes[7] == trueVal) {
                arrRes[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (time1 > minAllTime) {
                    time1 = time1 - delta;
                }

                result = result + 1;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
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
     * Same steps as onClickPPP1, for slot 8, the mlp9 picture.
     */
    public void onClickPPP9(View view) {
        count = 0;
        if (flagClickibel == true) {
            flagClickibel = false;
            if (currentArrRes[8] == trueVal) {
                arrRes[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
                if (vibrationTab == 1) {
                    shakeItBaby();
                }
                if (time1 > minAllTime) {
                    time1 = time1 - delta;
                }

                result = result + 1;
                tempRes = Integer.toString(result);
                if (lenS.equals("ru")) {
                    resT.setText(tempRes + " из " + maxResS);
                } else {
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
     * Puts the plain rectangle frame back on all nine pictures, clearing the green, red or answer
     * frames left by the previous pick.
     */
    public void initBackground () {
        for (int i = 0; i < arrRes.length; i++) {
            arrRes[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
        }
    }

    /**
     * Cancels what the three handlers still hold and closes the database helper before the
     * activity goes away.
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
     * Opens StartFindWords without saving a history row; this activity's clock and handlers are
     * stopped by onStop once it leaves the screen.
     */
    public void onClickExit(View view) {
        Intent intent = new Intent(this, StartFindWords.class);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
