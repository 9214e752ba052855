package melvolia.wix.httpnachumt.speed_reading;

import static melvolia.wix.httpnachumt.speed_reading.ShulteTable.APP_PREFERENCES;
import static melvolia.wix.httpnachumt.speed_reading.ShulteTable.APP_PREFERENCES_SIZE;
import static melvolia.wix.httpnachumt.speed_reading.ShulteTable.APP_PREFERENCES_TYPE;
import static melvolia.wix.httpnachumt.speed_reading.ShulteTable.APP_PREFERENCES_DIRECK;
import static melvolia.wix.httpnachumt.speed_reading.ShulteTable.APP_PREFERENCES_MIX;
import static melvolia.wix.httpnachumt.speed_reading.ShulteTable.APP_PREFERENCES_COLOR;
import static melvolia.wix.httpnachumt.speed_reading.ShulteTable.APP_PREFERENCES_POINT;
import static melvolia.wix.httpnachumt.speed_reading.ShulteTable.APP_PREFERENCES_VIB;
import static melvolia.wix.httpnachumt.speed_reading.ShulteTable.APP_PREFERENCES_PR;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

/**
 * Schulte table exercise. It shows a size x size table of shuffled symbols and a line with the
 * symbol to find next. When every symbol has been found in order, the elapsed time is written to
 * table history and ShulteTable opens with it.
 */
public class Pr1 extends Activity {

    private SharedPreferences mSettings;

    private static final String ABC_EN = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    // Russian capitals A..YA with YO after YE, 33 letters
    private static final String ABC_RU = "\u0410\u0411\u0412\u0413\u0414\u0415\u0401\u0416\u0417\u0418\u0419"
            + "\u041A\u041B\u041C\u041D\u041E\u041F\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428"
            + "\u0429\u042A\u042B\u042C\u042D\u042E\u042F";

    int typePr = 1; // exercise number in the database
    int sizeTab, typeTab, directionTab, mixTab, colorTab, pointTab, vibrationTab;
    int side; // 3..6 cells per row and column
    int count; // side * side symbols
    int number = 0; // how many symbols have been found

    private TextView[] cells = new TextView[36]; // the 6x6 grid of the layout, row by row
    private int[] cellSym; // index of the symbol shown in each visible cell
    private int[] order; // symbol indexes in the order they must be found
    private TextView nextT, tvTimer;

    private Handler handler = new Handler(); // cell flashes
    private Handler timerHandler = new Handler(); // stopwatch, stopped in clickLast
    private long starttime = 0L;
    private long globalTime;
    private String resTimerS;
    private DatabaseHelper mDBHelper;
    private SQLiteDatabase mDb;
    private Random rnd = new Random();

    // updates the stopwatch every half second
    private Runnable timer = new Runnable() {
        @Override
        public void run() {
            updateTime();
            timerHandler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pr1);

        mSettings = getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE);
        sizeTab = mSettings.getInt(APP_PREFERENCES_SIZE, 0);
        typeTab = mSettings.getInt(APP_PREFERENCES_TYPE, 0);
        directionTab = mSettings.getInt(APP_PREFERENCES_DIRECK, 0);
        mixTab = mSettings.getInt(APP_PREFERENCES_MIX, 0);
        colorTab = mSettings.getInt(APP_PREFERENCES_COLOR, 0);
        pointTab = mSettings.getInt(APP_PREFERENCES_POINT, 0);
        vibrationTab = mSettings.getInt(APP_PREFERENCES_VIB, 0);
        // Out-of-range values fall back to the first option, as ShulteTable shows them
        if (sizeTab < 0 || sizeTab > 3) sizeTab = 0;
        if (typeTab < 0 || typeTab > 2) typeTab = 0;
        if (directionTab < 0 || directionTab > 2) directionTab = 0;

        side = sizeTab + 3;
        count = side * side;

        if (getResources().getConfiguration().locale.getLanguage().equals("ru")) {
            ((TextView) findViewById(R.id.next_name)).setText(R.string.find_next_ru);
        }
        nextT = findViewById(R.id.next_symbol);
        tvTimer = findViewById(R.id.timer_pr1);
        if (pointTab == 1) {
            findViewById(R.id.point_pr1).setVisibility(View.VISIBLE);
        }

        // Rows and cells beyond the chosen size are hidden, so the weights spread the rest
        LinearLayout table = findViewById(R.id.table_pr1);
        for (int r = 0; r < 6; r++) {
            LinearLayout row = (LinearLayout) table.getChildAt(r);
            if (r >= side) {
                row.setVisibility(View.GONE);
            }
            for (int c = 0; c < 6; c++) {
                cells[r * 6 + c] = (TextView) row.getChildAt(c);
                if (c >= side) {
                    cells[r * 6 + c].setVisibility(View.GONE);
                }
            }
        }

        order = new int[count];
        for (int i = 0; i < count; i++) {
            order[i] = directionTab == 1 ? count - 1 - i : i;
        }
        if (directionTab == 2) {
            shuffle(order);
        }
        cellSym = new int[count];
        for (int i = 0; i < count; i++) {
            cellSym[i] = i;
        }
        shuffle(cellSym);
        fillTable();
        nextT.setText(symbol(order[number]));

        starttime = System.currentTimeMillis();
        timerHandler.postDelayed(timer, 0);
    }

    // Numbers run from 1; letters past the alphabet's end go on as double letters (..., Z, AA, AB, ...)
    private String symbol(int k) {
        if (typeTab == 0) {
            return String.valueOf(k + 1);
        }
        String abc = typeTab == 1 ? ABC_EN : ABC_RU;
        int n = abc.length();
        if (k < n) {
            return abc.substring(k, k + 1);
        }
        return abc.substring(k / n - 1, k / n) + abc.substring(k % n, k % n + 1);
    }

    // Fisher-Yates shuffle in place
    private void shuffle(int[] a) {
        for (int i = a.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            int t = a[i];
            a[i] = a[index];
            a[index] = t;
        }
    }

    // Writes the symbols into the visible cells; with color 1 each symbol keeps its own colour
    private void fillTable() {
        for (int i = 0; i < count; i++) {
            TextView cell = cells[(i / side) * 6 + i % side];
            cell.setText(symbol(cellSym[i]));
            if (colorTab == 1) {
                cell.setTextColor(Color.HSVToColor(new float[]{cellSym[i] * 360f / count, 1f, 0.8f}));
            } else {
                cell.setTextColor(Color.BLACK);
            }
        }
    }

    // Elapsed time: the timer shows mm:ss, resTimerS keeps mm:ss:ms as FindWords builds it
    private void updateTime() {
        long millis = System.currentTimeMillis() - starttime;
        int seconds = (int) (millis / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        tvTimer.setText(String.format("%02d:%02d", minutes, seconds));

        String min = String.valueOf(minutes);
        if (minutes < 10) {
            min = "0" + min;
        }
        String sec = String.valueOf(seconds);
        if (seconds < 10) {
            sec = "0" + sec;
        }
        String ms = String.valueOf(millis);
        if (ms.length() > 3) {
            ms = TextUtils.substring(ms, ms.length() - 3, ms.length());
        }
        resTimerS = min + ":" + sec + ":" + ms;
        globalTime = millis;
    }

    // Shared handler of all cells: a right tap moves on at once, the flash lasts 150 ms
    public void onClickCell(View view) {
        if (number >= count) {
            return;
        }
        int index = -1;
        for (int i = 0; i < count; i++) {
            if (cells[(i / side) * 6 + i % side] == view) {
                index = i;
            }
        }
        if (index < 0) {
            return;
        }
        final TextView cell = (TextView) view;
        if (cellSym[index] == order[number]) {
            cell.setBackgroundResource(R.drawable.rectangle_ok);
            if (vibrationTab == 1) {
                shakeItBaby();
            }
            number++;
            if (number == count) {
                clickLast();
                return;
            }
            nextT.setText(symbol(order[number]));
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cell.setBackgroundResource(R.drawable.rectangle);
                    if (mixTab == 1) {
                        shuffle(cellSym);
                        fillTable();
                    }
                }
            }, 150);
        } else {
            cell.setBackgroundResource(R.drawable.rectangle_false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cell.setBackgroundResource(R.drawable.rectangle);
                }
            }, 150);
        }
    }

    /**
     * Ends the exercise: stops the timer, writes one history row, stores pr and opens ShulteTable
     * with the time string.
     */
    public void clickLast() {
        timerHandler.removeCallbacks(timer);
        updateTime(); // the real end time, not the last tick's
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(calendar.getTime());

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
        // The same key that History builds for exercise 1
        String tPr = Integer.toString(typePr) + Integer.toString(sizeTab) + Integer.toString(typeTab)
                + Integer.toString(directionTab) + Integer.toString(mixTab) + Integer.toString(colorTab);
        ContentValues values = new ContentValues();
        values.put("type_pr", tPr);
        values.put("date", date);
        values.put("time", resTimerS);
        values.put("millis", globalTime);
        mDb.insert("history", null, values);
        mDBHelper.close();

        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_PR, typePr); // last exercise type
        editor.apply();

        Intent home = new Intent(this, ShulteTable.class);
        home.putExtra("res", resTimerS);
        startActivity(home);
    }

    //vibrate phone on correct answer
    private void shakeItBaby() {
        if (Build.VERSION.SDK_INT >= 26) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(150);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        timerHandler.removeCallbacks(timer); // stop the timer
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (number < count) {
            timerHandler.postDelayed(timer, 0); // the exercise goes on: restart the timer
        }
    }

    public void onClickExit(View view) {
        Intent intent = new Intent(this, ShulteTable.class);
        startActivity(intent);
    }
}
