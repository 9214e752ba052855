/*
 * An Android screen that shows the stored results for whichever exercise and settings are
 * currently saved in shared preferences. onCreate reads those settings into int fields, builds the
 * key string tPr from them, and sets every label in Russian or the default language. It then calls
 * runList last, which opens the database, fills the best and average times and the result list,
 * and collects up to 20 chart points. The click handlers switch between the list and the chart,
 * show or hide a delete prompt, delete this key's rows and reopen the screen, or return to an
 * exercise screen, all relying on the tPr, mDb and entriesFirst that onCreate and runList
 * prepared.
 */
package melvolia.wix.httpnachumt.speed_reading;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class History extends Activity {


    /**
     * Settings of the selected exercise, read in onCreate; each stays 0 when its key is absent
     * from preferences, and several of them become digits of tPr.
     */
    int sizeTab;
    int typeTab;
    int directionTab;
    int mixTab;
    int colorTab;
    int pointTab;
    int vibrationTab;

    /**
     * Selects the exercise; the switches in onCreate and onClickExit handle only 1 to 7, so other
     * values set no key, no labels and no exit target.
     */
    int typePr;

    /**
     * Opened in runList and used again by onClickYes for the delete; onDestroy closes the helper
     * that owns it.
     */
    private SQLiteDatabase mDb;
    private DatabaseHelper mDBHelper;

    /**
     * Bound to the newest-first rows cursor, and created only when that query returns at least one
     * row.
     */
    SimpleCursorAdapter userAdapter;
    ListView userList;

    private static final String AD_UNIT = "ca-app-pub-0000000000000000~0000000000";
    private static final String INTESTITIAL_AD_UNIT = "ca-app-pub-0000000000000000/0000000000";


    private int[] arrSize = {R.string.size1, R.string.size2, R.string.size3, R.string.size4};
    private TextView[] arrSizeV = new TextView[4];

    /**
     * Reused as scratch text: it holds the formatted best time, then is overwritten by the
     * formatted average.
     */
    private String resTimerS;
    int resMin;

    private TextView namePrT, nameSizeTS, valueSizeTS, nameTypeT, valueTypeT, nameDirectT, valueDirectT, nameMixT, valueMixT, nameColorT, valueColorT, bestResultT, valueResultT,
            btnResultT, btnGraphicT, averageResultT, valueAverageResultT,
            nameAlertT;

    /**
     * Delete prompt overlay: it is shown and hidden only by swapping these images between real
     * drawables and the blank drawable, not by changing visibility.
     */
    private ImageView bgrClear, btnYes, btnNo;

    /**
     * Looked up on the first chart click rather than in onCreate.
     */
    private LineChart chart;

    ArrayList<Entry> entries = new ArrayList<>();
    /**
     * Chart points filled once by runList and read on every chart click; nothing clears the list,
     * so a second runList on the same instance would append more points.
     */
    ArrayList<Entry> entriesFirst = new ArrayList<>();
    int[] sec = new int[50];


    // Key of the exercise and its settings, used to select rows of the history table
    private String tPr;


    /**
     * Preferences file name and the keys read in onCreate; a missing key leaves the matching field
     * at 0.
     */
    public static final String APP_PREFERENCES = "mysettings";
    public static final String APP_PREFERENCES_PR = "pr";

    public static final String APP_PREFERENCES_SIZE = "sizy";

    public static final String APP_PREFERENCES_TYPE = "type";
    public static final String APP_PREFERENCES_DIRECK = "direct";
    public static final String APP_PREFERENCES_MIX = "mix";
    public static final String APP_PREFERENCES_COLOR = "color";
    public static final String APP_PREFERENCES_POINT = "point";
    public static final String APP_PREFERENCES_VIB = "vib";
    private SharedPreferences mSettings;


    /**
     * Order matters here: settings must be read before the key and labels are built, and userList
     * must be found before runList, which sets its adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.history);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        // Starts the banner ad request; nothing waits for it to load.
        mAdView.loadAd(adRequest);

        // The contains checks only guard each read; with the default of 0 a missing key and a
        // stored 0 give the same value.
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        if (mSettings.contains(APP_PREFERENCES_PR)) {
            typePr = mSettings.getInt(APP_PREFERENCES_PR, 0);
        }
        if (mSettings.contains(APP_PREFERENCES_SIZE)) {
            sizeTab = mSettings.getInt(APP_PREFERENCES_SIZE, 0);
        }
        if (mSettings.contains(APP_PREFERENCES_TYPE)) {
            typeTab = mSettings.getInt(APP_PREFERENCES_TYPE, 0);
        }
        if (mSettings.contains(APP_PREFERENCES_DIRECK)) {
            directionTab = mSettings.getInt(APP_PREFERENCES_DIRECK, 0);
        }
        if (mSettings.contains(APP_PREFERENCES_MIX)) {
            mixTab = mSettings.getInt(APP_PREFERENCES_MIX, 0);
        }
        if (mSettings.contains(APP_PREFERENCES_COLOR)) {
            colorTab = mSettings.getInt(APP_PREFERENCES_COLOR, 0);
        }
        if (mSettings.contains(APP_PREFERENCES_POINT)) {
            pointTab = mSettings.getInt(APP_PREFERENCES_POINT, 0);
        }
        if (mSettings.contains(APP_PREFERENCES_VIB)) {
            vibrationTab = mSettings.getInt(APP_PREFERENCES_VIB, 0);
        }

        namePrT = findViewById(R.id.name_pr_h);
        nameSizeTS = findViewById(R.id.name_size_shulte_h);
        valueSizeTS = findViewById(R.id.size_shulte_h);
        nameTypeT = findViewById(R.id.name_type_shulte_h);
        valueTypeT = findViewById(R.id.type_shulte_h);
        nameDirectT = findViewById(R.id.name_direction_shulte_h);
        valueDirectT = findViewById(R.id.direction_shulte_h);
        nameMixT = findViewById(R.id.name_mix_h);
        valueMixT = findViewById(R.id.value_mix_h);
        nameColorT = findViewById(R.id.name_color_h);
        valueColorT = findViewById(R.id.value_color_h);
        bestResultT = findViewById(R.id.name_best_resut);
        valueResultT = findViewById(R.id.value_best_resut);
        averageResultT = findViewById(R.id.name_average_resut);
        valueAverageResultT = findViewById(R.id.value_average_resut);
        btnResultT = findViewById(R.id.btn_result);
        btnGraphicT = findViewById(R.id.btn_graphic);

        nameAlertT = findViewById(R.id.mame_alert);
        bgrClear = findViewById(R.id.bg_alert);
        btnYes = findViewById(R.id.yes_all);
        btnNo = findViewById(R.id.no_all);

        // A language of "ru" selects the resources ending in _ru; any other language uses the
        // default resources.
        String lang = getResources().getConfiguration().locale.getLanguage();

        // The key is the exercise number followed by its setting digits and is later put unquoted
        // into SQL; for example typePr 1, sizeTab 2, typeTab 0, directionTab 1, mixTab 0, colorTab
        // 1 gives "120101".
        switch (typePr){
            case 1:
                tPr = Integer.toString(typePr) + Integer.toString(sizeTab) + Integer.toString(typeTab) + Integer.toString(directionTab)
                        + Integer.toString(mixTab) + Integer.toString(colorTab);

                // Four size labels, for sizeTab 0 to 3; any other value leaves the view text
                // unchanged.
                switch (sizeTab){
                    case 0:
                        valueSizeTS.setText(R.string.size1);
                        break;
                    case 1:
                        valueSizeTS.setText(R.string.size2);
                        break;
                    case 2:
                        valueSizeTS.setText(R.string.size3);
                        break;
                    case 3:
                        valueSizeTS.setText(R.string.size4);
                        break;
                }

                if (lang.equals("ru")) {
                    nameTypeT.setText(R.string.name_tipe_ru);
                    // typeTab picks the symbol set label for values 0 to 2; other values leave it
                    // unchanged.
                    switch (typeTab){
                        case 0:
                            valueTypeT.setText(R.string.numbers_ru);
                            break;
                        case 1:
                            valueTypeT.setText(R.string.leterss_en_ru);
                            break;
                        case 2:
                            valueTypeT.setText(R.string.leterss_ru_ru);
                            break;
                    }
                } else {
                    nameTypeT.setText(R.string.name_tipe);
                    switch (typeTab){
                        case 0:
                            valueTypeT.setText(R.string.numbers);
                            break;
                        case 1:
                            valueTypeT.setText(R.string.leterss_en);
                            break;
                        case 2:
                            valueTypeT.setText(R.string.leterss_ru);
                            break;
                    }
                }

                if (lang.equals("ru")) {
                    nameDirectT.setText(R.string.name_direction_ru);
                    nameMixT.setText(R.string.name_mix_ru);
                    // default comes first but only runs when mixTab is not 1, so 0 or any
                    // unexpected value shows "no".
                    switch (mixTab){
                        default:
                            valueMixT.setText(R.string.no_ru);
                            break;
                        case 1:
                            valueMixT.setText(R.string.yes_ru);
                            break;
                    }
                    nameColorT.setText(R.string.color_ru);
                    // Same rule as mix: only colorTab 1 shows "yes".
                    switch (colorTab){
                        default:
                            valueColorT.setText(R.string.no_ru);
                            break;
                        case 1:
                            valueColorT.setText(R.string.yes_ru);
                            break;
                    }
                    bestResultT.setText(R.string.best_result_ru);
                    averageResultT.setText(R.string.average_result_ru);
                    btnResultT.setText(R.string.btn_result_ru);
                    btnGraphicT.setText(R.string.btn_grahpic_ru);

                    // directionTab 0, 1 and 2 map to the asc, desc and random_n labels; other
                    // values leave the text unchanged.
                    switch (directionTab){
                        case 0:
                            valueDirectT.setText(R.string.asc_ru);
                            break;
                        case 1:
                            valueDirectT.setText(R.string.desc_ru);
                            break;
                        case 2:
                            valueDirectT.setText(R.string.random_n_ru);
                            break;
                    }
                } else {
                    nameDirectT.setText(R.string.name_direction);
                    nameMixT.setText(R.string.name_mix);
                    switch (mixTab){
                        default:
                            valueMixT.setText(R.string.no);
                            break;
                        case 1:
                            valueMixT.setText(R.string.yes);
                            break;
                    }
                    nameColorT.setText(R.string.color);
                    switch (colorTab){
                        default:
                            valueColorT.setText(R.string.no);
                            break;
                        case 1:
                            valueColorT.setText(R.string.yes);
                            break;
                    }
                    bestResultT.setText(R.string.best_result);
                    averageResultT.setText(R.string.average_result);
                    btnResultT.setText(R.string.btn_result);
                    btnGraphicT.setText(R.string.btn_grahpic);

                    // Default-language twin of the Russian block above, with the same case
                    // mapping.
                    switch (directionTab){
                        case 0:
                            valueDirectT.setText(R.string.asc);
                            break;
                        case 1:
                            valueDirectT.setText(R.string.desc);
                            break;
                        case 2:
                            valueDirectT.setText(R.string.random_n);
                            break;
                    }
                }
                break;
            // Only the size setting is part of the key here, e.g. typePr 2 with sizeTab 1 gives
            // "21"; this exercise offers three sizes, 0 to 2.
            case 2:
                tPr = Integer.toString(typePr) + Integer.toString(sizeTab);

                if (lang.equals("ru")) {
                    switch (sizeTab){
                        case 0:
                            valueSizeTS.setText(R.string.size1fw_ru);
                            break;
                        case 1:
                            valueSizeTS.setText(R.string.size2fw_ru);
                            break;
                        case 2:
                            valueSizeTS.setText(R.string.size3fw_ru);
                            break;
                    }
                    bestResultT.setText(R.string.best_result_ru);
                    averageResultT.setText(R.string.average_result_ru);
                    btnResultT.setText(R.string.btn_result_ru);
                    btnGraphicT.setText(R.string.btn_grahpic_ru);
                } else {
                    switch (sizeTab){
                        case 0:
                            valueSizeTS.setText(R.string.size1fw);
                            break;
                        case 1:
                            valueSizeTS.setText(R.string.size2fw);
                            break;
                        case 2:
                            valueSizeTS.setText(R.string.size3fw);
                            break;
                    }
                    bestResultT.setText(R.string.best_result);
                    averageResultT.setText(R.string.average_result);
                    btnResultT.setText(R.string.btn_result);
                    btnGraphicT.setText(R.string.btn_grahpic);
                }
                break;
            // Same key shape as case 2, e.g. typePr 3 with sizeTab 0 gives "30", with its own
            // three size labels.
            case 3:
                tPr = Integer.toString(typePr) + Integer.toString(sizeTab);

                if (lang.equals("ru")) {
                    switch (sizeTab){
                        case 0:
                            valueSizeTS.setText(R.string.size1mem_w_ru);
                            break;
                        case 1:
                            valueSizeTS.setText(R.string.size2mem_w_ru);
                            break;
                        case 2:
                            valueSizeTS.setText(R.string.size3mem_w_ru);
                            break;
                    }
                    bestResultT.setText(R.string.best_result_ru);
                    averageResultT.setText(R.string.average_result_ru);
                    btnResultT.setText(R.string.btn_result_ru);
                    btnGraphicT.setText(R.string.btn_grahpic_ru);
                } else {
                    switch (sizeTab){
                        case 0:
                            valueSizeTS.setText(R.string.size1mem_w);
                            break;
                        case 1:
                            valueSizeTS.setText(R.string.size2mem_w);
                            break;
                        case 2:
                            valueSizeTS.setText(R.string.size3mem_w);
                            break;
                    }
                    bestResultT.setText(R.string.best_result);
                    averageResultT.setText(R.string.average_result);
                    btnResultT.setText(R.string.btn_result);
                    btnGraphicT.setText(R.string.btn_grahpic);
                }
                break;

            // These exercises have no settings shown, so the key is the exercise number with a
            // fixed "0", e.g. typePr 5 gives "50".
            case 4:
            case 5:
            case 6:
            case 7:

                tPr = Integer.toString(typePr) + "0";

                if (lang.equals("ru")) {

                    bestResultT.setText(R.string.best_result_ru);
                    averageResultT.setText(R.string.average_result_ru);
                    btnResultT.setText(R.string.btn_result_ru);
                    btnGraphicT.setText(R.string.btn_grahpic_ru);
                } else {

                    bestResultT.setText(R.string.best_result);
                    averageResultT.setText(R.string.average_result);
                    btnResultT.setText(R.string.btn_result);
                    btnGraphicT.setText(R.string.btn_grahpic);
                }
                break;
        }



        // Sets the exercise title; there is no case for values outside 1 to 7, so the title keeps
        // its layout text.
        switch (typePr){
            case 1:
                if (lang.equals("ru")) {
                    namePrT.setText(R.string.name_set_ru);
                } else {
                    namePrT.setText(R.string.name_set);
                }
                break;
            case 2:
                if (lang.equals("ru")) {
                    namePrT.setText(R.string.find_the_word_ru);
                } else {
                    namePrT.setText(R.string.find_the_word);
                }
                break;
            case 3:
                if (lang.equals("ru")) {
                    namePrT.setText(R.string.memorize_the_words_ru);
                } else {
                    namePrT.setText(R.string.memorize_the_words);
                }
                break;
            case 4:
                if (lang.equals("ru")) {
                    namePrT.setText(R.string.find_correct_signature_ru);
                } else {
                    namePrT.setText(R.string.find_correct_signature);
                }
                break;
            case 5:
                if (lang.equals("ru")) {
                    namePrT.setText(R.string.find_picture_ru);
                } else {
                    namePrT.setText(R.string.find_picture);
                }
                break;
            case 6:
                if (lang.equals("ru")) {
                    namePrT.setText(R.string.find_picture_last_word_ru);
                } else {
                    namePrT.setText(R.string.find_picture_last_word);
                }
                break;
            case 7:
                if (lang.equals("ru")) {
                    namePrT.setText(R.string.finding_word_text_ru);
                } else {
                    namePrT.setText(R.string.finding_word_text);
                }
                break;

        }


        // The size heading is set only when typePr is below 4, since cases 4 to 7 have no size
        // setting to display.
        if (lang.equals("ru")) {
           if (typePr < 4){
               nameSizeTS.setText(R.string.name_size_ru);
           }
        } else {
            if (typePr < 4){
                nameSizeTS.setText(R.string.name_size);
            }
        }


        userList = findViewById(R.id.userList);

        runList();
    }



    /**
     * Called only from onCreate, after tPr is set: it opens the database, then runs four queries
     * filtered by tPr for best time, average time, the row list and the chart points.
     */
    private void runList() {

        mDBHelper = new DatabaseHelper(this);

        try {
            // An IOException here becomes an Error, which ends the activity instead of showing an
            // empty screen.
            mDBHelper.updateDataBase();
        } catch (IOException mIOException) {
            throw new Error("UnableToUpdateDatabase");
        }

        try {
            mDb = mDBHelper.getWritableDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }


            try {
                Log.d("My log ", " tPrTemp =  H1 " + tPr);
                // An aggregate query returns exactly one row, so moveToFirst always succeeds and
                // column 0 holds the minimum millis for this key.
                Cursor cursorTime = mDb.rawQuery("SELECT MIN(millis) FROM history  WHERE type_pr = " + tPr , null);
                cursorTime.moveToFirst();
                int resultIntMin = cursorTime.getInt(0);
                cursorTime.close();
                // Splits the total into minutes, seconds and a last three digits field; for
                // example 83456 ms gives 1 minute, 23 seconds and "456", shown as "01:23:456".
                int minutes = (resultIntMin / 1000) / 60;
                int seconds = (resultIntMin / 1000) % 60;
                String minutesStringMin = String.valueOf(minutes);

                if (minutes < 10) {
                    minutesStringMin = "0" + minutesStringMin;
                }

                String secondsStringMin = String.valueOf(seconds);

                if (seconds < 10) {
                    secondsStringMin = "0" + secondsStringMin;
                }

                String milliString = String.valueOf(resultIntMin);
                String del;

                // The last field is the last three digits of the raw total, not a padded
                // remainder: 61005 gives "005", but 45 has no more than three digits and is used
                // whole, giving "00:00:45".
                if (milliString.length() > 3) {
                    del = TextUtils.substring(milliString, milliString.length() - 3, milliString.length());
                } else {
                    del = milliString;
                }
                resTimerS = minutesStringMin + ":" + secondsStringMin + ":" + del;
                valueResultT.setText(resTimerS);


                Log.d("My log ", " tPr =  H2 " + tPr);
                // Same formatting as the best time, applied to AVG(millis), which is read back as
                // an int by getInt.
                Cursor cursorTimeAverage = mDb.rawQuery("SELECT AVG(millis) FROM history  WHERE type_pr = " + tPr , null);
                cursorTimeAverage.moveToFirst();
                int resultIntAverage = cursorTimeAverage.getInt(0);
                cursorTimeAverage.close();
                int minutesAv = (resultIntAverage / 1000) / 60;
                int secondsAv = (resultIntAverage / 1000) % 60;
                String minutesStringAv = String.valueOf(minutesAv);

                if (minutesAv < 10) {
                    minutesStringAv = "0" + minutesStringAv;
                }

                String secondsStringAv = String.valueOf(secondsAv);

                if (secondsAv < 10) {
                    secondsStringAv = "0" + secondsStringAv;
                }

                String milliStringAv = String.valueOf(resultIntAverage);
                String milAv;

                if (milliStringAv.length() > 3) {
                    milAv = TextUtils.substring(milliStringAv, milliStringAv.length() - 3, milliStringAv.length());
                } else {
                    milAv = milliStringAv;
                }
                resTimerS = minutesStringAv + ":" + secondsStringAv + ":" + milAv;
                valueAverageResultT.setText(resTimerS);


                // Newest first by _id; this cursor is not closed here because the adapter keeps
                // reading from it.
                Cursor cursor = mDb.rawQuery("SELECT * FROM history  WHERE type_pr = " + tPr + " ORDER BY _id DESC ", null);

                cursor.moveToFirst();
                if (cursor!=null && cursor.getCount()>0) {
                    // Columns are taken by position, 2 to line_date and 3 to line_time, so the
                    // table's column order decides what each list line shows.
                    String[] headers = new String[]{cursor.getColumnName(2), cursor.getColumnName(3)};
                    userAdapter = new SimpleCursorAdapter(this, R.layout.result_line, cursor, headers, new int[]{R.id.line_date, R.id.line_time});

                    userList.setAdapter(userAdapter);

                }


                // A second query without ORDER BY, used only for the chart points and closed once
                // they are read.
                Cursor cursor1 = mDb.rawQuery("SELECT * FROM history  WHERE type_pr = " + tPr, null);
                cursor1.moveToFirst();

                int columnIndex = cursor1.getColumnIndex("millis");

                // g is both the x value of the next point and the count of points added so far.
                int g = 0;

                // Chart points: at most the last 20 results, oldest first, in seconds
                if (cursor1.moveToPosition(Math.max(0, cursor1.getCount() - 20))) {
                    // Reading starts at count - 20 (or 0), so with 35 rows it reads rows 15 to 34
                    // and with 5 rows it reads all 5; with no rows moveToPosition(0) fails and no
                    // point is added.
                    for (int i=0;i<cursor1.getCount();i++){
                        // Integer division truncates to whole seconds, e.g. 83456 ms plots as 83.
                        // The x value is the point's position, 0 to 19.
                        int h = cursor1.getInt(columnIndex) / 1000;
                        entriesFirst.add(new Entry(g,h));
                        cursor1.moveToNext();
                        g++;
                        // Stops after 20 points, since the loop bound alone is the full row count
                        // and would otherwise run past the last row.
                        if (g > 19) {
                            break;
                        }
                    }
                }
                cursor1.close();

            } catch (SQLException mSQLException) {
            }

    }


    /**
     * Highlights the chart tab, hides the list and rebuilds the chart from entriesFirst on every
     * click; the new LineData replaces whatever the chart showed before.
     */
    public void onClickBtnGraphic(View view) {

        btnResultT.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_no));
        btnGraphicT.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
        userList.setVisibility(View.INVISIBLE);

        chart = findViewById(R.id.chart);

        LineDataSet dataSet = new LineDataSet(entriesFirst, "LAST 20 RESULTS");
        // Draws a smoothed curve through the points with a black fill under it; the legend label
        // is a fixed English string in both languages.
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(Color.BLACK);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        LineData data = new LineData(dataSets);
        // invalidate is needed so the chart redraws with the data just set.
        chart.setData(data);
        chart.invalidate();

    }

    /**
     * Highlights the list tab and shows the list again; the chart data is left as it is.
     */
    public void onClickBtnResult(View view) {
        btnResultT.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_list));
        btnGraphicT.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_no));

        userList.setVisibility(View.VISIBLE);

    }


    /**
     * Shows the delete prompt by giving the overlay and both buttons real images and setting the
     * question text in the current language.
     */
    public void onClickAlert(View view) {
        bgrClear.setImageResource(R.drawable.rec);
        String lang = getResources().getConfiguration().locale.getLanguage();
        if (lang.equals("ru")) {
            nameAlertT.setText(R.string.alert_hist_ru);
        } else {
            nameAlertT.setText(R.string.alert_hist);
        }
        btnYes.setImageResource(R.drawable.yes);
        btnNo.setImageResource(R.drawable.no);
    }

    /**
     * Hides the prompt the same way it was shown, by blank images and empty text; no data changes.
     */
    public void onClickNo(View view) {
        bgrClear.setImageResource(R.drawable.blank);
        btnYes.setImageResource(R.drawable.blank);
        btnNo.setImageResource(R.drawable.blank);
        nameAlertT.setText("");
    }

    /**
     * Hides the prompt, deletes every history row whose type_pr matches tPr, then starts a new
     * History so its onCreate rebuilds the labels, times, list and chart from the emptied table.
     */
    public void onClickYes(View view) {
        bgrClear.setImageResource(R.drawable.blank);
        btnYes.setImageResource(R.drawable.blank);
        btnNo.setImageResource(R.drawable.blank);
        nameAlertT.setText("");

        try {
            Log.d("My log ", " tPr =  H5 " + tPr);
            mDb.delete(" history ", "type_pr = " + tPr,null);

        } catch (SQLException mSQLException) {
        }
        Intent intent = new Intent(this, History.class);
        startActivity(intent);

    }



    /**
     * mDBHelper is always set here, because onCreate always calls runList, which creates it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDBHelper.close();
    }

    /**
     * Exercise 1 returns to ShulteTable and 2 to 7 to StartFindWords; the intent variable declared
     * in case 1 is in scope for the later cases and is assigned before use there.
     */
    public void onClickExit(View view) {
        switch (typePr){
            case 1:

                    Intent intent = new Intent(this, ShulteTable.class);
                    startActivity(intent);

                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                intent = new Intent(this, StartFindWords.class);
                startActivity(intent);
                break;
        }

    }

}
