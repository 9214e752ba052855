/*
 * Runs a timed find-the-word exercise. A board of 18, 24 or 30 words is filled from rows of the
 * words01 table, and a picture from one of those rows is shown. The player must tap the cell that
 * holds that same row's text. onCreate reads the size, vibration and language settings, shuffles
 * the row ids, binds the chosen layout, fills the cells, shows the first picture and starts a
 * half-second timer. Each cell's click method checks the tap against the current target and, after
 * a correct tap, schedules clickTrue for the next picture or clickLast after the final cell.
 * clickLast stops the timer, writes a row to the history table, saves the exercise type in
 * preferences and opens StartFindWords with the time.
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
 * Game state lives in fields, not parameters. number, the numCurr arrays and the numCurrTroe
 * arrays together decide which cell is correct, and only the set that matches sizeTab is ever
 * filled. None of the onClick methods is called from inside this class. Each one takes the tapped
 * View, does not use it, and works from a cell index fixed in its own body.
 */
public class FindWords extends Activity {


    /**
     * Every query reassigns this field; each cursor is closed right after its row is read.
     */
    Cursor userCursor; //курсор для работы с таблицами БД

    //Константы для работы с SharedPreferences
    public static final String APP_PREFERENCES = "mysettings";
    /**
     * This class never reads this key; clickLast writes typePr under it after the result row has
     * been inserted.
     */
    public static final String APP_PREFERENCES_PR = "pr"; // Тип упражнения
    /**
     * Read once in onCreate. 0 selects the 18-cell board, 1 the 24-cell board and 2 the 30-cell
     * board; a missing key leaves sizeTab at its starting value of 0.
     */
    public static final String APP_PREFERENCES_SIZE = "sizy"; // Размер таблицы
    /**
     * Read once in onCreate into vibrationTab. Only the stored value 1 makes a correct tap call
     * shakeItBaby.
     */
    public static final String APP_PREFERENCES_VIB = "vib"; // Включена вибрация?
    /**
     * Read once in onCreate into langTab, which picks the text column in initCurrent1/2/3: 2, 3
     * and 4 give columns 3, 4 and 5, and any other value gives column 2.
     */
    public static final String APP_PREFERENCES_LANG = "lang"; // Язык
    /**
     * Opened in onCreate before any read and reused by clickLast for its write, so clickLast
     * depends on onCreate having run first.
     */
    private SharedPreferences mSettings; //SharedPreferences

    /**
     * Chosen once in onCreate and used by every later switch. The layout, the filled arrays, the
     * next picture in clickTrue and the type_pr value in history therefore all follow the same
     * value for the life of the activity.
     */
    int sizeTab; // Размер таблицы из настроек, по умолчанию = 0
    int vibrationTab = 0; // Вибрация (да/нет) из настроек
    /**
     * Stays 0 when the key is absent, which sends initCurrent1/2/3 to their default branch, column
     * 2.
     */
    int langTab; // Язык упражнения из настроек

    private Handler handler = new Handler();
    /**
     * Total elapsed milliseconds as of the latest timer tick. clickLast stores it in the millis
     * column, so the saved value can trail the moment of the last tap by up to about one 500 ms
     * tick.
     */
    private long globalTime; // служит для передачи текущего времени в итоге в БД

    /**
     * Created during activity construction on the main thread, so the timer Runnable it runs may
     * touch tvTimer directly.
     */
    private Handler timerHandler = new Handler(); // хронометр, останавливается в методе clickLast
    /**
     * Holds the mm:ss:ms text built by the timer. It is null until the first tick runs; clickLast
     * both stores it in history and passes it to StartFindWords as the res extra.
     */
    private String resTimerS;
    /**
     * Assigned near the end of onCreate, just before the first timer post, because the Runnable
     * writes to it on every tick.
     */
    private TextView tvTimer;
    /**
     * Opened in onCreate and replaced by a fresh helper in clickLast. mDb is the handle that every
     * words01 query and the history insert go through.
     */
    private DatabaseHelper mDBHelper;
    private SQLiteDatabase mDb;
    /**
     * Scratch slot between runSelectScreen and its callers: runSelectScreen decodes into it, and
     * each caller then hands it to picV straight away.
     */
    private Bitmap bt = null;

    /**
     * Shows the picture of the current target row; it is refreshed in onCreate for round 0 and in
     * clickTrue for each later round.
     */
    private ImageView picV; // Для показа изображения
    /**
     * Must equal the number of ids shuffled in initArrNum. Values 1..260 are used as _id in the
     * queries, and the count must be at least 30 so the largest board can be filled.
     */
    int allCount = 260; // Количество всех записей в БД
    /**
     * The arrays below are sized from these three values when the object is built, and onCreate
     * binds exactly 18, 24 or 30 views. Any change here must match the layouts and the
     * one-method-per-cell click handlers. number is the current round, counted from 0.
     */
    int currentCount1 = 18, currentCount2 = 24, currentCount3 = 30, number = 0; // currentCount1/2/3 - Количество от выбора размера таблицы, number - для того, чтобы по элементам массива пробежать
    /**
     * Written as the leading digit of type_pr, followed by sizeTab; for example 2 with sizeTab 1
     * gives "21". It is also saved under APP_PREFERENCES_PR.
     */
    int typePr = 2; // равно номеру упражнения в БД.
    /**
     * Only the array that matches sizeTab is bound in onCreate. The other two keep null slots, and
     * each group of click methods indexes just one of them.
     */
    private TextView[] arrFw1 = new TextView[currentCount1];
    private TextView[] arrFw2 = new TextView[currentCount2];
    private TextView[] arrFw3 = new TextView[currentCount3];
    /**
     * After initArrNum this is a shuffled permutation of 1..allCount. Its first 18, 24 or 30
     * entries become the board, so no _id appears twice.
     */
    int[] num = new int[allCount]; // сначала идёт генерация случайных чисел от 1 до всего количества записей в БД
    /**
     * numCurrN[k] is the words01 _id shown in cell k of that board, copied from the front of num.
     */
    int[] numCurr1 = new int[currentCount1], numCurr2 = new int[currentCount2], numCurr3 = new int[currentCount3];
    /**
     * A shuffled order of cell indexes 0..N-1. numCurrTroeN[number] is the cell that is correct in
     * the current round, and numCurrN of that cell is the row whose picture is shown.
     */
    int[] numCurrTroe1 = new int[currentCount1], numCurrTroe2 = new int[currentCount2], numCurrTroe3 = new int[currentCount3];

    /**
     * Set once in onCreate and not reset in onRestart, so the elapsed time keeps counting from
     * creation across a stop and restart.
     */
    private long starttime = 0L;
    int num_name;
    /**
     * Set by a correct tap and cleared when clickTrue starts the next round; while it is set, the
     * click methods ignore taps. After the last round it stays set.
     */
    boolean answered;
    /**
     * Set in clickLast, so onRestart does not start the timer again after the exercise ended.
     */
    boolean finished;

    // обновляет хронометр каждые полсекунды и сохраняет время в формате мм:сс:мс
    private Runnable timer = new Runnable() {
        @Override
        public void run() {
            // Elapsed time comes from the wall-clock difference, not from counting ticks, so a
            // late tick does not shift the result. For example, 75432 ms gives seconds 75, then
            // minutes 1 and seconds 15.
            long millis = System.currentTimeMillis() - starttime;
            int seconds = (int) (millis / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;
            // The screen shows only minutes and seconds, for example "01:15". Minutes are not
            // capped at 59, so past 99 minutes that field grows to three digits.
            tvTimer.setText(String.format("%02d:%02d", minutes, seconds));

            // Manual zero padding gives the same two-digit minute and second text as the %02d
            // display above; for example, 7 minutes becomes "07".
            String min = String.valueOf(minutes);
            if (minutes < 10) {
                min = "0" + min;
            }
            String sec = String.valueOf(seconds);
            if (seconds < 10) {
                sec = "0" + sec;
            }
            // The millisecond part is the last three characters of the total. For example, 75432
            // gives "432" and 12045 gives "045". Below 1000 ms the whole number is kept without
            // padding, so 45 stays "45".
            String ms = String.valueOf(millis);
            if (ms.length() > 3) {
                ms = TextUtils.substring(ms, ms.length() - 3, ms.length());
            }
            // For 75432 ms this yields "01:15:432", the string saved in the time column.
            resTimerS = min + ":" + sec + ":" + ms;
            globalTime = millis;

            // Re-posting itself keeps the tick chain alive. removeCallbacks in onStop and
            // clickLast is what ends the chain, and onRestart starts it again unless the exercise
            // has finished.
            timerHandler.postDelayed(this, 500);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // Settings must be loaded before the layout switch below, because sizeTab picks the
        // layout.
        mSettings = getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE);

        // Each read is guarded by contains, so a key that was never written keeps the field's
        // starting value of 0.
        if (mSettings.contains(APP_PREFERENCES_SIZE)) {
            sizeTab = mSettings.getInt(APP_PREFERENCES_SIZE, 0);
        }

        if (mSettings.contains(APP_PREFERENCES_VIB)) {
            vibrationTab = mSettings.getInt(APP_PREFERENCES_VIB, 0);
        }

        if (mSettings.contains(APP_PREFERENCES_LANG)) {
            langTab = mSettings.getInt(APP_PREFERENCES_LANG, 0);
        }

        // Each case binds exactly as many views as its array holds, in id order. arrFwN[k] is
        // therefore cell k, and the click method numbered k+1 in the matching group (onClickN,
        // onClickNN or onClickNNN) tests that same index.
        switch (sizeTab) { // заливаем свой шаблон, где количество и форма views зависит от выбора пользователя
            case 0:{
                // Layout and array belong together: find_words1 supplies the ids fw1..fw18 that
                // fill the 18 slots of arrFw1.
                setContentView(R.layout.find_words1); // 18 слов в поле
                arrFw1[0] = findViewById(R.id.fw1);
                arrFw1[1] = findViewById(R.id.fw2);
                arrFw1[2] = findViewById(R.id.fw3);
                arrFw1[3] = findViewById(R.id.fw4);
                arrFw1[4] = findViewById(R.id.fw5);
                arrFw1[5] = findViewById(R.id.fw6);
                arrFw1[6] = findViewById(R.id.fw7);
                arrFw1[7] = findViewById(R.id.fw8);
                arrFw1[8] = findViewById(R.id.fw9);
                arrFw1[9] = findViewById(R.id.fw10);
                arrFw1[10] = findViewById(R.id.fw11);
                arrFw1[11] = findViewById(R.id.fw12);
                arrFw1[12] = findViewById(R.id.fw13);
                arrFw1[13] = findViewById(R.id.fw14);
                arrFw1[14] = findViewById(R.id.fw15);
                arrFw1[15] = findViewById(R.id.fw16);
                arrFw1[16] = findViewById(R.id.fw17);
                arrFw1[17] = findViewById(R.id.fw18);
                break;
            }
            case 1:{
                // find_words2 supplies fww1..fww24 for the 24 slots of arrFw2, which
                // onClickNN1..onClickNN24 index.
                setContentView(R.layout.find_words2); // 24 слова в поле
                arrFw2[0] = findViewById(R.id.fww1);
                arrFw2[1] = findViewById(R.id.fww2);
                arrFw2[2] = findViewById(R.id.fww3);
                arrFw2[3] = findViewById(R.id.fww4);
                arrFw2[4] = findViewById(R.id.fww5);
                arrFw2[5] = findViewById(R.id.fww6);
                arrFw2[6] = findViewById(R.id.fww7);
                arrFw2[7] = findViewById(R.id.fww8);
                arrFw2[8] = findViewById(R.id.fww9);
                arrFw2[9] = findViewById(R.id.fww10);
                arrFw2[10] = findViewById(R.id.fww11);
                arrFw2[11] = findViewById(R.id.fww12);
                arrFw2[12] = findViewById(R.id.fww13);
                arrFw2[13] = findViewById(R.id.fww14);
                arrFw2[14] = findViewById(R.id.fww15);
                arrFw2[15] = findViewById(R.id.fww16);
                arrFw2[16] = findViewById(R.id.fww17);
                arrFw2[17] = findViewById(R.id.fww18);
                arrFw2[18] = findViewById(R.id.fww19);
                arrFw2[19] = findViewById(R.id.fww20);
                arrFw2[20] = findViewById(R.id.fww21);
                arrFw2[21] = findViewById(R.id.fww22);
                arrFw2[22] = findViewById(R.id.fww23);
                arrFw2[23] = findViewById(R.id.fww24);
                break;
            }
            case 2:{
                // find_words3 supplies fwww1..fwww30 for the 30 slots of arrFw3, which
                // onClickNNN1..onClickNNN30 index.
                setContentView(R.layout.find_words3); // 30 слов в поле
                Log.d("My log init array name" , " sizeTab = 2 " + sizeTab);
                arrFw3[0] = findViewById(R.id.fwww1);
                arrFw3[1] = findViewById(R.id.fwww2);
                arrFw3[2] = findViewById(R.id.fwww3);
                arrFw3[3] = findViewById(R.id.fwww4);
                arrFw3[4] = findViewById(R.id.fwww5);
                arrFw3[5] = findViewById(R.id.fwww6);
                arrFw3[6] = findViewById(R.id.fwww7);
                arrFw3[7] = findViewById(R.id.fwww8);
                arrFw3[8] = findViewById(R.id.fwww9);
                arrFw3[9] = findViewById(R.id.fwww10);
                arrFw3[10] = findViewById(R.id.fwww11);
                arrFw3[11] = findViewById(R.id.fwww12);
                arrFw3[12] = findViewById(R.id.fwww13);
                arrFw3[13] = findViewById(R.id.fwww14);
                arrFw3[14] = findViewById(R.id.fwww15);
                arrFw3[15] = findViewById(R.id.fwww16);
                arrFw3[16] = findViewById(R.id.fwww17);
                arrFw3[17] = findViewById(R.id.fwww18);
                arrFw3[18] = findViewById(R.id.fwww19);
                arrFw3[19] = findViewById(R.id.fwww20);
                arrFw3[20] = findViewById(R.id.fwww21);
                arrFw3[21] = findViewById(R.id.fwww22);
                arrFw3[22] = findViewById(R.id.fwww23);
                arrFw3[23] = findViewById(R.id.fwww24);
                arrFw3[24] = findViewById(R.id.fwww25);
                arrFw3[25] = findViewById(R.id.fwww26);
                arrFw3[26] = findViewById(R.id.fwww27);
                arrFw3[27] = findViewById(R.id.fwww28);
                arrFw3[28] = findViewById(R.id.fwww29);
                arrFw3[29] = findViewById(R.id.fwww30);
                Log.d("My log init array name" , " sizeTab 3 = " + sizeTab);
                break;
            }
        }


        // Looked up after the switch, so it resolves in whichever layout was just set.
        picV = findViewById(R.id.pic_fw);

        // создаем обработчик базы
        mDBHelper = new DatabaseHelper(this);
        // updateDataBase runs before the database is opened. An IOException here is rethrown as an
        // Error, so onCreate never continues without its data.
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

        // Must run before the switch below. Every initCurrArrNum copies from num, and every later
        // _id lookup depends on that copy.
        initArrNum(); // заливаем массив случайными числами в количестве всех записей в БД

        switch (sizeTab) {
            // Order matters here. The cell ids are copied first, the cells are filled from them,
            // the target order is shuffled, and only then is the first picture loaded, because
            // runSelectScreen needs both numCurr1 and numCurrTroe1. number is still 0, so the
            // picture comes from row numCurr1[numCurrTroe1[0]].
            case 0:{ // Построение таблицы с 18 элементами
                initCurrArrNum1(); // построение массива из случайных чисел только для выводимых 18 элементов
                initCurrent1(); // заполнение полей текстом из БД, используя initCurrArrNum1()
                initArrNumTrue1(); // числа для проверки правильного ответа
                // Example: if numCurrTroe1[0] is 5 and numCurr1[5] is 117, row 117's picture is
                // shown and the correct cell is arrFw1[5], which initCurrent1 filled from that
                // same row.
                runSelectScreen(numCurr1[numCurrTroe1[number]]); // загружаем картинку, которую нужно найти
                // Shows whatever bt holds after the call, which is still null if this first query
                // threw SQLException.
                picV .setImageBitmap(bt);
                break;
            }
            case 1:{ // Построение таблицы с 24 элементами
                // Same four steps in the same order as case 0, using the 24-entry arrays.
                initCurrArrNum2();
                initCurrent2();
                initArrNumTrue2();
                runSelectScreen(numCurr2[numCurrTroe2[number]]);
                picV .setImageBitmap(bt);
                break;
            }
            case 2:{ // Построение таблицы с 30 элементами
                // Same four steps again with the 30-entry arrays; this is the case that needs
                // allCount to be at least 30.
                initCurrArrNum3();
                initCurrent3();
                initArrNumTrue3();
                runSelectScreen(numCurr3[numCurrTroe3[number]]);
                picV .setImageBitmap(bt);
                break;
            }
        }


        // The timer starts last, so elapsed time counts from when the board and first picture are
        // ready. Posting with delay 0 from onCreate still runs the first tick only after onCreate
        // returns.
        tvTimer = findViewById(R.id.mtextTimer);
        starttime = System.currentTimeMillis();
        timerHandler.postDelayed(timer, 0);

    }


    /**
     * Loads the picture for one words01 row into bt. Nothing is returned, so callers read bt right
     * after the call.
     */
    private void runSelectScreen(int ind) { // функция для получения выводимой картинки
        // Only SQLException is caught. In that case bt keeps its earlier value, so the caller
        // shows the previous picture again, or null on the first call.
        try{
            // ind always comes from num, an int from 1 to 260, so the concatenation only builds a
            // numeric id.
            String sql = "SELECT * FROM words01 WHERE _id = " + ind;
            // rawQuery with no selection arguments runs the built SQL as given, and moveToFirst
            // places the cursor on the single row with that _id.
            userCursor = mDb.rawQuery(sql, null);
            userCursor.moveToFirst();
            byte[] byteArray = userCursor.getBlob(1); // поле с картинкой (нулевое это id числа)
            // The cursor is closed as soon as the blob has been read, before the decode.
            userCursor.close();
            // BitmapFactory returns null for bytes it cannot decode, and that null is what picV
            // then receives.
            bt = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        }
        catch (SQLException mSQLException) {
        }
    }

    /**
     * Fills num with 1..260 in order, then shuffles it in place.
     */
    public void initArrNum(){ // заливаем массив всех чисел с таблицы
        // Seeds num with the ids 1..260 in order, so that after the shuffle every entry is a
        // different row id; index 0 starts at 1 and index 259 at 260.
        for (int i = 0; i < num.length; i++){
            num[i] = i + 1;
        }
        // запускаем рандом по порядку всех чисел в массиве
        Random rnd = new Random();
        // i runs from 259 down to 1, and index = nextInt(i) lies in 0..i-1, so position i is
        // always swapped with a lower position, never with itself. For example, i = 259 picks from
        // 0..258. With this bound the result is one single cycle, and no value ends at its own
        // index.
        for (int i = num.length - 1; i > 0; i--)
        {
            int index = rnd.nextInt(i);
            // Three-step swap through a. For example, with i = 259 and index 42, num[259] and
            // num[42] trade values, and position 259 is not visited again.
            int a = num[i];
            num[i] = num[index];
            num[index] = a;
        }
    }

    /**
     * Takes the first 18 shuffled ids. num holds no duplicates, so the 18 cells get 18 different
     * rows.
     */
    public void initCurrArrNum1(){
        for(int i = 0; i < numCurr1.length; i++) {
            numCurr1[i] = num[i];
        }
    }

    /**
     * Takes the first 24 shuffled ids, again all different, one per cell of the 24-cell board.
     */
    public void initCurrArrNum2(){
        for(int i = 0; i < numCurr2.length; i++){
            numCurr2[i] = num[i];
        }
    }

    /**
     * Takes the first 30 shuffled ids. This is the largest prefix read from num, which is why
     * allCount must be at least 30.
     */
    public void initCurrArrNum3(){
        for(int i = 0; i < numCurr3.length; i++){
            numCurr3[i] = num[i];
        }
    }

    /**
     * Builds the order in which the 18 cells become the target: it fills 0..17, then shuffles with
     * the same downward nextInt(i) swap as initArrNum.
     */
    public void initArrNumTrue1(){ // заполняем и рандомим массив нужного размера
        for(int i = 0; i < numCurrTroe1.length; i++) {
            numCurrTroe1[i] = i;
        }
        Random rnd = new Random();
        // index is drawn from 0..i-1, so no cell keeps its own position. numCurrTroe1[k] never
        // equals k: cell 0 is never the first target, and cell k is never the target in round k.
        // Being a permutation, the array makes each cell the target in exactly one of the 18
        // rounds.
        for (int i = numCurrTroe1.length - 1; i > 0; i--)
        {
            int index = rnd.nextInt(i);
            int a = numCurrTroe1[i];
            numCurrTroe1[i] = numCurrTroe1[index];
            numCurrTroe1[index] = a;
        }

    }

    /**
     * Target order for the 24-cell board: 0..23 shuffled so that each cell is the answer in
     * exactly one round.
     */
    public void initArrNumTrue2(){
        for(int i = 0; i < numCurrTroe2.length; i++){
            numCurrTroe2[i] = i;
        }
        Random rnd = new Random();
        // i starts at 23. The last swap, at i = 1, always exchanges positions 1 and 0, because
        // nextInt(1) can only return 0.
        for (int i = numCurrTroe2.length - 1; i > 0; i--)
        {
            int index = rnd.nextInt(i);
            int a = numCurrTroe2[i];
            numCurrTroe2[i] = numCurrTroe2[index];
            numCurrTroe2[index] = a;
        }
    }

    /**
     * Target order for the 30-cell board: 0..29 shuffled the same way, with no index left at its
     * own position.
     */
    public void initArrNumTrue3(){
        for(int i = 0; i < numCurrTroe3.length; i++){
            numCurrTroe3[i] = i;
        }
        Random rnd = new Random();
        // With 30 entries there are 29 swaps, from i = 29 down to i = 1, each with a lower
        // position.
        for (int i = numCurrTroe3.length - 1; i > 0; i--)
        {
            int index = rnd.nextInt(i);
            int a = numCurrTroe3[i];
            numCurrTroe3[i] = numCurrTroe3[index];
            numCurrTroe3[index] = a;
        }
    }

    /**
     * Fills each of the 18 cells with the text of its row, one query per cell, and picks the
     * column from langTab.
     */
    public void initCurrent1(){ // Заполняем текст из БД, используя большой массив и curr1 запрос
        for(int i = 0, j = 0; i < numCurr1.length; i++) {
            try {
                // Uses the same _id that the picture lookup later uses for this cell, so cell text
                // and picture come from one row.
                String sql = "SELECT * FROM words01 WHERE _id = " + numCurr1[i];
                userCursor = mDb.rawQuery(sql, null);
                userCursor.moveToFirst();

                // Example: langTab 3 reads column 4. A language value of 0 or 1, or a missing
                // setting, falls to the default column 2.
                switch (langTab){ // выбираем столбец с текстом по языку из настроек
                    case 2:{
                        arrFw1[j].setText(userCursor.getString(3));
                        break;
                    }
                    case 3:{
                        arrFw1[j].setText(userCursor.getString(4));
                        break;
                    }
                    case 4:{
                        arrFw1[j].setText(userCursor.getString(5));
                        break;
                    }
                    default:{ // для остальных значений берём второй столбец
                        arrFw1[j].setText(userCursor.getString(2));
                        break;
                    }
                }
                userCursor.close();
                j++;
            }
            catch (SQLException mSQLException) {
            }
        }
    }

    /**
     * Same per-cell fill for the 24-cell board, writing into arrFw2.
     */
    public void initCurrent2(){
        for(int i = 0, j = 0; i < numCurr2.length; i++) {
            try {
                // One query per cell; the 24 queries run on the main thread during onCreate.
                String sql = "SELECT * FROM words01 WHERE _id = " + numCurr2[i];
                userCursor = mDb.rawQuery(sql, null);
                userCursor.moveToFirst();

                switch (langTab){ // выбираем столбец с текстом по языку из настроек
                    case 2:{
                        arrFw2[j].setText(userCursor.getString(3));
                        break;
                    }
                    case 3:{
                        arrFw2[j].setText(userCursor.getString(4));
                        break;
                    }
                    case 4:{
                        arrFw2[j].setText(userCursor.getString(5));
                        break;
                    }
                    default:{ // для остальных значений берём второй столбец
                        arrFw2[j].setText(userCursor.getString(2));
                        break;
                    }
                }
                userCursor.close();
                j++;
            }
            catch (SQLException mSQLException) {
            }
        }
    }

    /**
     * Same per-cell fill for the 30-cell board, writing into arrFw3.
     */
    public void initCurrent3(){
        for(int i = 0, j = 0; i < numCurr3.length; i++) {
            try {
                String sql = "SELECT * FROM words01 WHERE _id = " + numCurr3[i];
                userCursor = mDb.rawQuery(sql, null);
                userCursor.moveToFirst();

                // The column mapping matches the other two boards, so a language setting gives the
                // same column at every size.
                switch (langTab){ // выбираем столбец с текстом по языку из настроек
                    case 2:{
                        arrFw3[j].setText(userCursor.getString(3));
                        break;
                    }
                    case 3:{
                        arrFw3[j].setText(userCursor.getString(4));
                        break;
                    }
                    case 4:{
                        arrFw3[j].setText(userCursor.getString(5));
                        break;
                    }
                    default:{ // для остальных значений берём второй столбец
                        arrFw3[j].setText(userCursor.getString(2));
                        break;
                    }
                }
                userCursor.close();
                j++;
            }
            catch (SQLException mSQLException) {
            }
        }

    }




    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the timer halts tvTimer and resTimerS updates while the activity is hidden.
        // starttime is kept, so on return the display jumps to the full time since creation.
        timerHandler.removeCallbacks(timer); // останавливаем таймер
        handler.removeCallbacks(null);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Starts the timer again that onStop removed, unless clickLast already ended the exercise.
        if (!finished) {
            timerHandler.postDelayed(timer, 0);
        }
    }

    /**
     * Ends the exercise. It is reached from the delayed Runnable of a click method once number has
     * reached the last round.
     */
    public void clickLast(){
        // The timer is removed first, so resTimerS and globalTime keep the last tick's values for
        // the insert and the extra below.
        timerHandler.removeCallbacks(timer); // остановка
        finished = true;
        Calendar calendar = Calendar.getInstance();
        // The pattern gives year-month-day and 24-hour time with seconds, in the default time zone
        // that Calendar.getInstance uses.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(calendar.getTime());
        Log.d("My log " , " date = " + date + " resTimerS = " + resTimerS + " millis = " + globalTime);

// opening database
        mDBHelper.close();
        // The helper is closed and rebuilt, running updateDataBase again, before the insert writes
        // through the new mDb. The same IOException-to-Error rule as in onCreate applies.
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
//Inserting Data to database
        String tPr = Integer.toString(typePr) + Integer.toString(sizeTab);
        Log.d("My log " , " tPr =  Pr1 " + tPr );
        // SQLiteDatabase.insert reports failure by returning -1 instead of throwing, so the method
        // still goes on to the preference write and the next screen.
        ContentValues values = new ContentValues();
        values.put("type_pr", tPr);
        values.put("date", date);
        values.put("time", resTimerS);
        values.put("millis", globalTime);
        mDb.insert("history", null, values);
        Log.d("My log " , " tPr =  Pr11 " + tPr );

        SharedPreferences.Editor editor = mSettings.edit();
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.putInt(APP_PREFERENCES_PR, typePr); // тип последнего упражнения
        editor.apply();

        Intent home = new Intent(this, StartFindWords.class);
        // StartFindWords receives the last tick's time text under the key res.
        home.putExtra("res", resTimerS);
        startActivity(home);
    }

    /**
     * Moves to the next round. number advances first, so the picture loaded is the next target in
     * numCurrTroe order, and answered is cleared so that taps count again.
     */
    public void clickTrue(){
        // Callers only get here while number is below the last index, at most 16 for 18 cells, so
        // after the increment it is still a valid array index.
        number++;
        answered = false;
        // Same sizeTab switch as onCreate, so the arrays read here are the ones that were filled.
        switch (sizeTab) {
            case 0: {
                runSelectScreen(numCurr1[numCurrTroe1[number]]); // загружаем следующую картинку
                picV .setImageBitmap(bt);
                break;
            }
            case 1:{
                runSelectScreen(numCurr2[numCurrTroe2[number]]);
                picV .setImageBitmap(bt);
                break;
            }
            case 2:{
                runSelectScreen(numCurr3[numCurrTroe3[number]]);
                picV .setImageBitmap(bt);
                break;
            }
        }
    }

    //vibrate phone on correct answer
    private void shakeItBaby() {
            // VibrationEffect needs API 26; older versions use the plain duration call. Either way
            // the pulse lasts 150 ms, the same as the feedback delay in the click methods.
            if (Build.VERSION.SDK_INT >= 26) {
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(150);
            }


        }

    /**
     * Handler for arrFw1[0], the view bound to R.id.fw1 on the 18-cell board. The other 17 methods
     * of this group follow the same pattern, each with its own fixed index.
     */
    public void onClickN1(View view){ // только для размера 0, а там для 18 элементов
        // Wrong taps are ignored during the same window, so no red flash can appear while the
        // green one is pending.
        if (answered) return;
        // Compares view references. Each slot holds a different view, so this is true exactly when
        // numCurrTroe1[number] is 0, and the shuffle makes that impossible while number is 0.
        if(arrFw1[0] == arrFw1[numCurrTroe1[number]]){
            // Green feedback stays for the 150 ms delay below, then the Runnable restores the
            // plain rectangle.
            arrFw1[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            // Only the exact value 1 vibrates; 0 or any other stored number skips it.
            if(vibrationTab == 1){
                shakeItBaby();
            }
            // number is only advanced inside the delayed runnable, so answered makes every tap in
            // the next 150 ms return at once instead of queueing a second runnable.
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    // Last-round test: with 18 cells the rounds run 0..17. At number 17 the
                    // condition is false and clickLast runs; every earlier round goes to
                    // clickTrue.
                    if(number < currentCount1 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            // Wrong tap: a red background for 150 ms and nothing else. number, answered and the
            // timer are untouched, so mistakes only cost time.
            arrFw1[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                    public void run() {
                        arrFw1[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    }
            }, 150);
        }
    }

    /**
     * Handler for arrFw1[1], bound to R.id.fw2. The View argument is unused, and index 1 is fixed
     * in the body.
     */
    public void onClickN2(View view){
        if (answered) return;
        // True only when numCurrTroe1[number] is 1. Since the target order has no fixed points,
        // cell 1 is never the answer in round 1.
        if( arrFw1[1] == arrFw1[numCurrTroe1[number]]){
            arrFw1[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    // number is read when the Runnable fires. answered kept further taps out, so
                    // it still has its value from the tap, and 17 is the round that ends the run.
                    if(number < currentCount1 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw1[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw1[2], bound to R.id.fw3 on the 18-cell board.
     */
    public void onClickN3(View view){
        if (answered) return;
        // Correct when numCurrTroe1[number] is 2. For example, numCurrTroe1 = {2, ...} makes this
        // the first target, with the picture of row numCurr1[2].
        if( arrFw1[2] == arrFw1[numCurrTroe1[number]]){
            arrFw1[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount1 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw1[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw1[3], bound to R.id.fw4.
     */
    public void onClickN4(View view){
        if (answered) return;
        // Correct when numCurrTroe1[number] is 3; that never happens in round 3, because no index
        // of the target order holds its own value.
        if( arrFw1[3] == arrFw1[numCurrTroe1[number]]){
            arrFw1[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    // At number 16 this still calls clickTrue, which moves to round 17; only a
                    // correct tap at number 17 reaches clickLast.
                    if(number < currentCount1 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw1[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw1[4], bound to R.id.fw5.
     */
    public void onClickN5(View view){
        if (answered) return;
        // Correct when numCurrTroe1[number] is 4; cell 4 is the answer in exactly one of the 18
        // rounds.
        if( arrFw1[4] == arrFw1[numCurrTroe1[number]]){
            arrFw1[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount1 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw1[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw1[5], bound to R.id.fw6.
     */
    public void onClickN6(View view){
        if (answered) return;
        // Matches the example in onCreate: with numCurrTroe1[0] = 5, this is the first cell that
        // turns green.
        if( arrFw1[5] == arrFw1[numCurrTroe1[number]]){
            arrFw1[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount1 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            // The red state is cleared by its own Runnable 150 ms later, separate from any green
            // Runnable.
            arrFw1[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw1[6], bound to R.id.fw7.
     */
    public void onClickN7(View view){
        if (answered) return;
        // Correct when numCurrTroe1[number] is 6; never in round 6.
        if( arrFw1[6] == arrFw1[numCurrTroe1[number]]){
            arrFw1[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount1 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw1[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw1[7], bound to R.id.fw8.
     */
    public void onClickN8(View view){
        if (answered) return;
        // Correct when numCurrTroe1[number] is 7, meaning this cell's row is the one whose picture
        // picV shows.
        if( arrFw1[7] == arrFw1[numCurrTroe1[number]]){
            arrFw1[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount1 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw1[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw1[8], bound to R.id.fw9.
     */
    public void onClickN9(View view){
        if (answered) return;
        // Correct when numCurrTroe1[number] is 8; never in round 8.
        if( arrFw1[8] == arrFw1[numCurrTroe1[number]]){
            arrFw1[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount1 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw1[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw1[9], bound to R.id.fw10, the first two-digit id of this board.
     */
    public void onClickN10(View view){
        if (answered) return;
        // Correct when numCurrTroe1[number] is 9, one below the number in the method name.
        if( arrFw1[9] == arrFw1[numCurrTroe1[number]]){
            arrFw1[9].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[9].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount1 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw1[9].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[9].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw1[10], bound to R.id.fw11.
     */
    public void onClickN11(View view){
        if (answered) return;
        // Correct when numCurrTroe1[number] is 10; never in round 10.
        if( arrFw1[10] == arrFw1[numCurrTroe1[number]]){
            arrFw1[10].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[10].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount1 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw1[10].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[10].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw1[11], bound to R.id.fw12.
     */
    public void onClickN12(View view){
        if (answered) return;
        // Correct when numCurrTroe1[number] is 11; this cell's text came from row numCurr1[11].
        if( arrFw1[11] == arrFw1[numCurrTroe1[number]]){
            arrFw1[11].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[11].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount1 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw1[11].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[11].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw1[12], bound to R.id.fw13.
     */
    public void onClickN13(View view){
        if (answered) return;
        // Correct when numCurrTroe1[number] is 12; never in round 12.
        if( arrFw1[12] == arrFw1[numCurrTroe1[number]]){
            arrFw1[12].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[12].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount1 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw1[12].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[12].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw1[13], bound to R.id.fw14.
     */
    public void onClickN14(View view){
        if (answered) return;
        // Correct when numCurrTroe1[number] is 13; a tap in any other round only flashes red.
        if( arrFw1[13] == arrFw1[numCurrTroe1[number]]){
            arrFw1[13].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[13].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount1 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw1[13].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[13].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw1[14], bound to R.id.fw15.
     */
    public void onClickN15(View view){
        if (answered) return;
        // Correct when numCurrTroe1[number] is 14; never in round 14.
        if( arrFw1[14] == arrFw1[numCurrTroe1[number]]){
            arrFw1[14].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[14].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount1 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw1[14].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[14].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw1[15], bound to R.id.fw16.
     */
    public void onClickN16(View view){
        if (answered) return;
        // Correct when numCurrTroe1[number] is 15, so this cell is the target in exactly one
        // round.
        if( arrFw1[15] == arrFw1[numCurrTroe1[number]]){
            arrFw1[15].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[15].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount1 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw1[15].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[15].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw1[16], bound to R.id.fw17.
     */
    public void onClickN17(View view){
        if (answered) return;
        // Correct when numCurrTroe1[number] is 16; never in round 16.
        if( arrFw1[16] == arrFw1[numCurrTroe1[number]]){
            arrFw1[16].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[16].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount1 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw1[16].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[16].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw1[17], the last cell of the 18-cell board, bound to R.id.fw18.
     */
    public void onClickN18(View view){
        if (answered) return;
        // Correct when numCurrTroe1[number] is 17. Cell 17 is never the answer in the final round
        // 17, so this cell never ends the run itself.
        if( arrFw1[17] == arrFw1[numCurrTroe1[number]]){
            arrFw1[17].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[17].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    // Reached only in the round where this cell is the target, which is always
                    // before round 17, so this branch goes to clickTrue.
                    if(number < currentCount1 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw1[17].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw1[17].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[0] on the 24-cell board, bound to R.id.fww1. The 24 methods of this group
     * read arrFw2, numCurrTroe2 and currentCount2 instead of the 18-cell fields.
     */
    public void onClickNN1(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 0, which never happens in round 0, the first
        // picture.
        if(arrFw2[0] == arrFw2[numCurrTroe2[number]]){
            arrFw2[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    // With 24 cells the rounds run 0..23, so a correct tap at number 23 calls
                    // clickLast.
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[1], bound to R.id.fww2.
     */
    public void onClickNN2(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 1; the last shuffle swap puts position 1's value at
        // 0, so numCurrTroe2[0] is never 0.
        if( arrFw2[1] == arrFw2[numCurrTroe2[number]]){
            arrFw2[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[2], bound to R.id.fww3.
     */
    public void onClickNN3(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 2; never in round 2.
        if( arrFw2[2] == arrFw2[numCurrTroe2[number]]){
            arrFw2[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[3], bound to R.id.fww4.
     */
    public void onClickNN4(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 3, meaning row numCurr2[3] is the one pictured.
        if( arrFw2[3] == arrFw2[numCurrTroe2[number]]){
            arrFw2[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[4], bound to R.id.fww5.
     */
    public void onClickNN5(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 4; never in round 4.
        if( arrFw2[4] == arrFw2[numCurrTroe2[number]]){
            arrFw2[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[5], bound to R.id.fww6.
     */
    public void onClickNN6(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 5; exactly one of the 24 rounds has this cell as
        // target.
        if( arrFw2[5] == arrFw2[numCurrTroe2[number]]){
            arrFw2[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[6], bound to R.id.fww7.
     */
    public void onClickNN7(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 6; never in round 6.
        if( arrFw2[6] == arrFw2[numCurrTroe2[number]]){
            arrFw2[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[7], bound to R.id.fww8.
     */
    public void onClickNN8(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 7; for example, numCurrTroe2 = {7, ...} makes this
        // the first green cell.
        if( arrFw2[7] == arrFw2[numCurrTroe2[number]]){
            arrFw2[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[8], bound to R.id.fww9.
     */
    public void onClickNN9(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 8; never in round 8.
        if( arrFw2[8] == arrFw2[numCurrTroe2[number]]){
            arrFw2[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[9], bound to R.id.fww10.
     */
    public void onClickNN10(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 9; this cell's text came from row numCurr2[9].
        if( arrFw2[9] == arrFw2[numCurrTroe2[number]]){
            arrFw2[9].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[9].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[9].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[9].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[10], bound to R.id.fww11.
     */
    public void onClickNN11(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 10; never in round 10.
        if( arrFw2[10] == arrFw2[numCurrTroe2[number]]){
            arrFw2[10].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[10].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[10].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[10].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[11], bound to R.id.fww12.
     */
    public void onClickNN12(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 11, one below the number in the method name.
        if( arrFw2[11] == arrFw2[numCurrTroe2[number]]){
            arrFw2[11].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[11].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[11].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[11].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[12], bound to R.id.fww13.
     */
    public void onClickNN13(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 12; never in round 12.
        if( arrFw2[12] == arrFw2[numCurrTroe2[number]]){
            arrFw2[12].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[12].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[12].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[12].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[13], bound to R.id.fww14.
     */
    public void onClickNN14(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 13; in any other round a tap only flashes red.
        if( arrFw2[13] == arrFw2[numCurrTroe2[number]]){
            arrFw2[13].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[13].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[13].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[13].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[14], bound to R.id.fww15.
     */
    public void onClickNN15(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 14; never in round 14.
        if( arrFw2[14] == arrFw2[numCurrTroe2[number]]){
            arrFw2[14].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[14].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[14].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[14].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[15], bound to R.id.fww16.
     */
    public void onClickNN16(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 15; the test runs only after the answered guard
        // lets the tap through.
        if( arrFw2[15] == arrFw2[numCurrTroe2[number]]){
            arrFw2[15].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[15].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[15].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[15].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[16], bound to R.id.fww17.
     */
    public void onClickNN17(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 16; never in round 16.
        if( arrFw2[16] == arrFw2[numCurrTroe2[number]]){
            arrFw2[16].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[16].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[16].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[16].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[17], bound to R.id.fww18. Index 17 is the last cell on the 18 board, but
     * here six more follow.
     */
    public void onClickNN18(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 17; never in round 17.
        if( arrFw2[17] == arrFw2[numCurrTroe2[number]]){
            arrFw2[17].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[17].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    // The end test uses currentCount2, so at number 17 this board still calls
                    // clickTrue, unlike the 18-cell board.
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[17].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[17].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[18], bound to R.id.fww19.
     */
    public void onClickNN19(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 18; never in round 18.
        if( arrFw2[18] == arrFw2[numCurrTroe2[number]]){
            arrFw2[18].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[18].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[18].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[18].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[19], bound to R.id.fww20.
     */
    public void onClickNN20(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 19, meaning row numCurr2[19] is pictured.
        if( arrFw2[19] == arrFw2[numCurrTroe2[number]]){
            arrFw2[19].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[19].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[19].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[19].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[20], bound to R.id.fww21.
     */
    public void onClickNN21(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 20; never in round 20.
        if( arrFw2[20] == arrFw2[numCurrTroe2[number]]){
            arrFw2[20].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[20].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[20].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[20].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[21], bound to R.id.fww22.
     */
    public void onClickNN22(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 21; exactly one round has this as the target.
        if( arrFw2[21] == arrFw2[numCurrTroe2[number]]){
            arrFw2[21].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[21].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[21].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[21].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[22], bound to R.id.fww23.
     */
    public void onClickNN23(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 22; never in round 22.
        if( arrFw2[22] == arrFw2[numCurrTroe2[number]]){
            arrFw2[22].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[22].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[22].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[22].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw2[23], the last cell of the 24-cell board, bound to R.id.fww24.
     */
    public void onClickNN24(View view){
        if (answered) return;
        // Correct when numCurrTroe2[number] is 23. It is never the answer in the final round 23,
        // so a correct tap here always leads to clickTrue.
        if( arrFw2[23] == arrFw2[numCurrTroe2[number]]){
            arrFw2[23].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[23].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount2 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw2[23].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw2[23].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[0] on the 30-cell board, bound to R.id.fwww1. This group reads arrFw3,
     * numCurrTroe3 and currentCount3.
     */
    public void onClickNNN1(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 0; never in round 0, the first picture shown.
        if(arrFw3[0] == arrFw3[numCurrTroe3[number]]){
            arrFw3[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    // With 30 cells the rounds run 0..29, so only a correct tap at number 29
                    // reaches clickLast.
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[1], bound to R.id.fwww2.
     */
    public void onClickNNN2(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 1; never in round 1.
        if( arrFw3[1] == arrFw3[numCurrTroe3[number]]){
            arrFw3[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[2], bound to R.id.fwww3.
     */
    public void onClickNNN3(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 2, meaning row numCurr3[2] is pictured.
        if( arrFw3[2] == arrFw3[numCurrTroe3[number]]){
            arrFw3[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[3], bound to R.id.fwww4.
     */
    public void onClickNNN4(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 3; never in round 3.
        if( arrFw3[3] == arrFw3[numCurrTroe3[number]]){
            arrFw3[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[4], bound to R.id.fwww5.
     */
    public void onClickNNN5(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 4; exactly one of the 30 rounds has this cell as
        // target.
        if( arrFw3[4] == arrFw3[numCurrTroe3[number]]){
            arrFw3[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[4].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[5], bound to R.id.fwww6.
     */
    public void onClickNNN6(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 5; never in round 5.
        if( arrFw3[5] == arrFw3[numCurrTroe3[number]]){
            arrFw3[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[5].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[6], bound to R.id.fwww7.
     */
    public void onClickNNN7(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 6; for example, numCurrTroe3 = {6, ...} makes this
        // the first green cell.
        if( arrFw3[6] == arrFw3[numCurrTroe3[number]]){
            arrFw3[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[6].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[7], bound to R.id.fwww8.
     */
    public void onClickNNN8(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 7; never in round 7.
        if( arrFw3[7] == arrFw3[numCurrTroe3[number]]){
            arrFw3[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[7].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[8], bound to R.id.fwww9.
     */
    public void onClickNNN9(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 8; this cell's text came from row numCurr3[8].
        if( arrFw3[8] == arrFw3[numCurrTroe3[number]]){
            arrFw3[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[8].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[9], bound to R.id.fwww10.
     */
    public void onClickNNN10(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 9; never in round 9.
        if( arrFw3[9] == arrFw3[numCurrTroe3[number]]){
            arrFw3[9].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[9].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[9].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[9].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[10], bound to R.id.fwww11.
     */
    public void onClickNNN11(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 10, one below the number in the method name.
        if( arrFw3[10] == arrFw3[numCurrTroe3[number]]){
            arrFw3[10].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[10].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[10].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[10].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[11], bound to R.id.fwww12.
     */
    public void onClickNNN12(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 11; never in round 11.
        if( arrFw3[11] == arrFw3[numCurrTroe3[number]]){
            arrFw3[11].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[11].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[11].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[11].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[12], bound to R.id.fwww13.
     */
    public void onClickNNN13(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 12; in every other round a tap only flashes red.
        if( arrFw3[12] == arrFw3[numCurrTroe3[number]]){
            arrFw3[12].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[12].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[12].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[12].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[13], bound to R.id.fwww14.
     */
    public void onClickNNN14(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 13; never in round 13.
        if( arrFw3[13] == arrFw3[numCurrTroe3[number]]){
            arrFw3[13].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[13].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[13].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[13].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[14], bound to R.id.fwww15.
     */
    public void onClickNNN15(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 14, meaning row numCurr3[14] is pictured.
        if( arrFw3[14] == arrFw3[numCurrTroe3[number]]){
            arrFw3[14].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[14].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[14].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[14].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[15], bound to R.id.fwww16.
     */
    public void onClickNNN16(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 15; never in round 15.
        if( arrFw3[15] == arrFw3[numCurrTroe3[number]]){
            arrFw3[15].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[15].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[15].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[15].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[16], bound to R.id.fwww17.
     */
    public void onClickNNN17(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 16; exactly one round has this cell as target.
        if( arrFw3[16] == arrFw3[numCurrTroe3[number]]){
            arrFw3[16].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[16].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[16].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[16].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[17], bound to R.id.fwww18.
     */
    public void onClickNNN18(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 17; never in round 17.
        if( arrFw3[17] == arrFw3[numCurrTroe3[number]]){
            arrFw3[17].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[17].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    // The test uses currentCount3, so round 17 continues here, while on the
                    // 18-cell board the same round ends the run.
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[17].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[17].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[18], bound to R.id.fwww19.
     */
    public void onClickNNN19(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 18; never in round 18.
        if( arrFw3[18] == arrFw3[numCurrTroe3[number]]){
            arrFw3[18].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[18].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[18].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[18].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[19], bound to R.id.fwww20.
     */
    public void onClickNNN20(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 19; this cell's text came from row numCurr3[19].
        if( arrFw3[19] == arrFw3[numCurrTroe3[number]]){
            arrFw3[19].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[19].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[19].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[19].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[20], bound to R.id.fwww21.
     */
    public void onClickNNN21(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 20; never in round 20.
        if( arrFw3[20] == arrFw3[numCurrTroe3[number]]){
            arrFw3[20].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[20].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[20].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[20].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[21], bound to R.id.fwww22.
     */
    public void onClickNNN22(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 21, meaning row numCurr3[21] is pictured.
        if( arrFw3[21] == arrFw3[numCurrTroe3[number]]){
            arrFw3[21].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[21].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[21].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[21].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[22], bound to R.id.fwww23.
     */
    public void onClickNNN23(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 22; never in round 22.
        if( arrFw3[22] == arrFw3[numCurrTroe3[number]]){
            arrFw3[22].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[22].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[22].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[22].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[23], bound to R.id.fwww24. Index 23 is the last cell on the 24 board, but
     * here six more follow.
     */
    public void onClickNNN24(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 23; never in round 23.
        if( arrFw3[23] == arrFw3[numCurrTroe3[number]]){
            arrFw3[23].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[23].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    // At number 23 the 24-cell board would end, but with currentCount3 this still
                    // calls clickTrue.
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[23].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[23].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[24], bound to R.id.fwww25.
     */
    public void onClickNNN25(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 24; exactly one of the 30 rounds has this cell as
        // target.
        if( arrFw3[24] == arrFw3[numCurrTroe3[number]]){
            arrFw3[24].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[24].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[24].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[24].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[25], bound to R.id.fwww26.
     */
    public void onClickNNN26(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 25; never in round 25.
        if( arrFw3[25] == arrFw3[numCurrTroe3[number]]){
            arrFw3[25].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[25].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[25].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[25].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[26], bound to R.id.fwww27.
     */
    public void onClickNNN27(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 26; this cell's text came from row numCurr3[26].
        if( arrFw3[26] == arrFw3[numCurrTroe3[number]]){
            arrFw3[26].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[26].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[26].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[26].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[27], bound to R.id.fwww28.
     */
    public void onClickNNN28(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 27; never in round 27.
        if( arrFw3[27] == arrFw3[numCurrTroe3[number]]){
            arrFw3[27].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[27].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[27].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[27].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[28], bound to R.id.fwww29.
     */
    public void onClickNNN29(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 28, meaning row numCurr3[28] is pictured.
        if( arrFw3[28] == arrFw3[numCurrTroe3[number]]){
            arrFw3[28].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[28].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            arrFw3[28].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[28].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }

    /**
     * Handler for arrFw3[29], the last cell of the 30-cell board, bound to R.id.fwww30.
     */
    public void onClickNNN30(View view){
        if (answered) return;
        // Correct when numCurrTroe3[number] is 29. It is never the answer in the final round 29,
        // so a correct tap here always leads to clickTrue.
        if( arrFw3[29] == arrFw3[numCurrTroe3[number]]){
            arrFw3[29].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_ok));
            if(vibrationTab == 1){
                shakeItBaby();
            }
            answered = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[29].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                    if(number < currentCount3 - 1){
                        clickTrue();
                    }
                    else{
                        clickLast();
                    }
                }
            }, 150);
        }
        else {
            // As in every wrong branch, only this cell's background changes; the target picture
            // and round stay as they were.
            arrFw3[29].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_false));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    arrFw3[29].setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle));
                }
            }, 150);
        }
    }



    /**
     * Leaves by starting StartFindWords without the res extra and without writing history. The
     * timer is not removed here; onStop removes it once this activity is no longer visible.
     */
    public void onClickExit(View view) {
        Intent intent = new Intent(this, StartFindWords.class);
        startActivity(intent);
    }

    /**
     * Only calls super. The timer keeps ticking while the activity is paused but still visible,
     * and is removed only in onStop or clickLast.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

}
