/*
 * Shows the saved table options as localized labels and offers actions to start the exercise, open
 * settings, view history, show or hide a description panel, rate the app or leave. onCreate does
 * all setup in a fixed order: banner ad, interstitial creation and preload, reading and
 * normalizing the stored options, then binding views and choosing texts by whether the device
 * language is "ru". Leaving by back or the exit view goes through onResourcesLoaded, which shows
 * the preloaded interstitial when it is ready and otherwise opens MainActivity directly. The
 * interstitial's close listener also opens MainActivity, so both paths end on the same screen.
 */
package melvolia.wix.httpnachumt.speed_reading;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class ShulteTable extends Activity {
    /**
     * Name of the private preferences file and the keys read in onCreate; the int stored under
     * each key picks which label is shown for that option.
     */
    public static final  String APP_PREFERENCES         = "mysettings";
    public static final  String APP_PREFERENCES_SIZE    = "sizy";
    public static final  String APP_PREFERENCES_TYPE    = "type";
    public static final  String APP_PREFERENCES_DIRECK  = "direct";
    public static final  String APP_PREFERENCES_MIX     = "mix";
    public static final  String APP_PREFERENCES_COLOR   = "color";
    public static final  String APP_PREFERENCES_POINT   = "point";
    public static final  String APP_PREFERENCES_VIB     = "vib";
    public static final  String APP_PREFERENCES_PR      = "pr";
    int typePr = 1;
    private              TextView descT, descTextT1,descTextT2,descTextT3, resTimerT, nameSizeTS, valueSizeTS, nameTypeT, valueTypeT, historyT, rateAppT;
    private              TextView nameDirectT, valueDirectT, nameMixT, valueMixT, namePointT, valuePointT, nameColorT, valueColorT, nameVibT, valueVibT;
    private              String resTimerS;
    /**
     * Current option values. Java zeroes these fields, so an option with no stored key stays 0.
     * Size takes 0 to 3, type and direction take 0 to 2, and mix, color, point and vibration take
     * 0 or 1 after the checks in onCreate.
     */
    int sizeTab, typeTab, directionTab,mixTab,colorTab,pointTab,vibrationTab;
    private              SharedPreferences mSettings;
    private              Button setTS;
    private              RelativeLayout descR;
    private ImageView noDescV, btnV;
    private static final String INTESTITIAL_AD_UNIT = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final String AD_UNIT = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    /**
     * Created in setupInterstaitialAd, preloaded during onCreate and shown only from
     * onResourcesLoaded when the user leaves this screen.
     */
    private              InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shulse_table);
        // The banner request is separate from the interstitial below and has no listener, so a
        // failed banner load does not affect anything else on this screen.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);
        // баннер ---------------------
        MobileAds.initialize(this, AD_UNIT);
        // титер -----------------------------------
        setupInterstaitialAd();
        loadInterstaitialAd();

        // для съохранения настриек передаем им знание. Если увас настроечки пустые то запиши 0.---------------------
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        // Each read is guarded by contains, so a missing key leaves the field at 0, the same value
        // getInt's fallback would give.
        if(mSettings.contains(APP_PREFERENCES_SIZE)) {
            // прочитай настройки и запиши в кудаот сто хранице
            sizeTab = mSettings.getInt(APP_PREFERENCES_SIZE,0);
        }
        if(mSettings.contains(APP_PREFERENCES_TYPE)) {
            // прочитай настройки и запиши в кудаот сто хранице
            typeTab = mSettings.getInt(APP_PREFERENCES_TYPE,0);
        }
        if(mSettings.contains(APP_PREFERENCES_DIRECK)) {
            // прочитай настройки и запиши в кудаот сто хранице
            directionTab = mSettings.getInt(APP_PREFERENCES_DIRECK, 0);
        }
        if(mSettings.contains(APP_PREFERENCES_MIX)) {
            // прочитай настройки и запиши в кудаот сто хранице
            mixTab = mSettings.getInt(APP_PREFERENCES_MIX, 0);
        }
        if(mSettings.contains(APP_PREFERENCES_COLOR)) {
            // прочитай настройки и запиши в кудаот сто хранице
            colorTab = mSettings.getInt(APP_PREFERENCES_COLOR, 0);
        }
        if(mSettings.contains(APP_PREFERENCES_POINT)) {
            // прочитай настройки и запиши в кудаот сто хранице
            pointTab = mSettings.getInt(APP_PREFERENCES_POINT, 0);
        }
        if(mSettings.contains(APP_PREFERENCES_VIB)) {
            // прочитай настройки и запиши в кудаот сто хранице
            vibrationTab = mSettings.getInt(APP_PREFERENCES_VIB, 0);
        }

        // Any stored flag other than 1, for example 5 or -1, becomes 0 in memory only, so the
        // yes/no switches further down always match one of their two cases.
        if (mixTab !=1 ){
            mixTab =0;
        }
        if (colorTab !=1 ){
            colorTab =0;
        }
        if (pointTab !=1 ){
            pointTab =0;
        }
        if (vibrationTab !=1 ){
            vibrationTab =0;
        }

        // Logged after the flags are clamped but before size, type and direction are range-checked
        // by the switches below.
        Log.d("My log time = ", " sizeTab = " + sizeTab + " TypeTab = " + typeTab + " directionTab = " +
                directionTab + " mixTab = " + mixTab + " pointTab = " + pointTab + " vibrationTab = "
                + vibrationTab ); // Log = System.out.println
        // id --------------------------------------------
        resTimerT = findViewById(R.id.resultTimer);
        setTS = findViewById(R.id.name_set_shulte);
        nameSizeTS = findViewById(R.id.name_size_shulte);
        valueSizeTS = findViewById(R.id.size_shulte);
        descT =findViewById(R.id.desc);
        descTextT1 = findViewById(R.id.desc_text1);
        descTextT2 = findViewById(R.id.desc_text2);
        descTextT3 = findViewById(R.id.desc_text3);
        noDescV =findViewById(R.id.no_desc);
        btnV =findViewById(R.id.btn);
        // The play image is set here for both languages, so the language branches below do not
        // touch it.
        btnV.setImageResource(R.drawable.play);
        descR=findViewById(R.id.work_scrol);
        historyT =findViewById(R.id.history);
        rateAppT =findViewById(R.id.rate_app);


        // выбор языка --------------------------------------------------------------------
        String w = getResources().getConfiguration().locale.getLanguage();
        if (w.equals("ru")) {
            setTS.setText(R.string.name_set_ru);
            nameSizeTS.setText(R.string.name_size_ru);
            descT.setText(R.string.btn_desc_ru);
            descTextT1.setText(R.string.text_desc1_ru);
            // The description texts, the close image and the scroll area start hidden;
            // onClickDescS shows them and onClickDescSNo hides them again.
            descTextT1.setVisibility(View.INVISIBLE);
            descTextT2.setText(R.string.text_desc2_ru);
            descTextT2.setVisibility(View.INVISIBLE);
            descTextT3.setText(R.string.text_desc3_ru);
            descTextT3.setVisibility(View.INVISIBLE);
            noDescV.setImageResource(R.drawable.no_desc);
            noDescV.setVisibility(View.INVISIBLE);
            descR.setVisibility(View.INVISIBLE);
            historyT.setText(R.string.btn_history_ru);
            rateAppT.setText(R.string.rate_app_ru);

        } else {
            setTS.setText(R.string.name_set);
            nameSizeTS.setText(R.string.name_size);
            descT.setText(R.string.btn_desc);
            descTextT1.setText(R.string.text_desc1);
            descTextT1.setVisibility(View.INVISIBLE);
            descTextT2.setText(R.string.text_desc2);
            descTextT2.setVisibility(View.INVISIBLE);
            descTextT3.setText(R.string.text_desc3);
            descTextT3.setVisibility(View.INVISIBLE);
            noDescV.setImageResource(R.drawable.no_desc);
            noDescV.setVisibility(View.INVISIBLE);
            descR.setVisibility(View.INVISIBLE);
            descT.setText(R.string.btn_desc);
            historyT.setText(R.string.btn_history);
            rateAppT.setText(R.string.rate_app);
        }

        // выбор величины таблици ------------------------------------------------------------------------------------------------------------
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
            default:
                valueSizeTS.setText(R.string.size1);
                sizeTab = 0;
                break;
        }
        // выбор типа таблици --- по умолчанию числа---------------------------------------------------------------------------------------------------------
        nameTypeT = findViewById(R.id.name_type_shulte);
        valueTypeT = findViewById(R.id.type_shulte);
        if (w.equals("ru")) {
            nameTypeT.setText(R.string.name_tipe_ru);
            // Out-of-range values, for example 5, show the numbers label and write 0 back with
            // apply, which saves in the background, so the next launch reads a valid type.
            switch (typeTab) {
                case 0:
                    valueTypeT.setText(R.string.numbers_ru);
                    break;
                case 1:
                    valueTypeT.setText(R.string.leterss_en_ru);
                    break;
                case 2:
                    valueTypeT.setText(R.string.leterss_ru_ru);
                    break;
                default:
                    valueTypeT.setText(R.string.numbers_ru);
                    typeTab = 0;
                    // Запишем в настройки сброшенное значение
                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putInt(APP_PREFERENCES_TYPE, typeTab);
                    editor.apply(); // Зафиксируем изменения
                    break;
            }
        } else {
            nameTypeT.setText(R.string.name_tipe);
            switch (typeTab) {
                case 0:
                    valueTypeT.setText(R.string.numbers);
                    break;
                case 1:
                    valueTypeT.setText(R.string.leterss_en);
                    break;
                case 2:
                    valueTypeT.setText(R.string.leterss_ru);
                    break;
                default:
                    valueTypeT.setText(R.string.numbers);
                    typeTab = 0;
                    // Запишем в настройки сброшенное значение
                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putInt(APP_PREFERENCES_TYPE, typeTab);
                    editor.apply(); // Зафиксируем изменения
                    break;
            }
        }
        // выбор направления таблици --- по умолчанию возростание---------------------------------------------------------------------------------------------------------
        nameDirectT = findViewById(R.id.name_direction_shulte);
        valueDirectT = findViewById(R.id.direction_shulte);
        if (w.equals("ru")) {
            nameDirectT.setText(R.string.name_direction_ru);
            // 0, 1 and 2 select the ascending, descending and random labels. Other values fall
            // back to ascending and store 0 the same way as the type option.
            switch (directionTab) {
                case 0:
                    valueDirectT.setText(R.string.asc_ru);
                    break;
                case 1:
                    valueDirectT.setText(R.string.desc_ru);
                    break;
                case 2:
                    valueDirectT.setText(R.string.random_n_ru);
                    break;
                default:
                    valueDirectT.setText(R.string.asc_ru);
                    directionTab = 0;
                    // Запишем в настройки сброшенное значение
                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putInt(APP_PREFERENCES_DIRECK, directionTab);
                    editor.apply(); // Зафиксируем изменения
                    break;
            }
        } else {
            nameDirectT.setText(R.string.name_direction);
            switch (directionTab) {
                case 0:
                    valueDirectT.setText(R.string.asc);
                    break;
                case 1:
                    valueDirectT.setText(R.string.desc);
                    break;
                case 2:
                    valueDirectT.setText(R.string.random_n);
                    break;
                default:
                    valueDirectT.setText(R.string.asc);
                    directionTab = 0;
                    // Запишем в настройки сброшенное значение
                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putInt(APP_PREFERENCES_DIRECK, directionTab);
                    editor.apply(); // Зафиксируем изменения
                    break;
            }
        }
        // опции смешения, цвета, точки и вибрации ------------------------------------------------------------------------------------------
        nameMixT = findViewById(R.id.mix_table);
        valueMixT = findViewById(R.id.mix_val);
        nameColorT = findViewById(R.id.color_table_sh);
        valueColorT = findViewById(R.id.color_val_sh);
        namePointT = findViewById(R.id.point_table_sh);
        valuePointT = findViewById(R.id.point_val_sh);
        nameVibT = findViewById(R.id.vib_table_sh);
        valueVibT = findViewById(R.id.vib_val_sh);
        if (w.equals("ru")) {
            nameMixT.setText(R.string.name_mix_ru);
            namePointT.setText(R.string.center_point_ru);
            nameVibT.setText(R.string.vibration_ru);
            nameColorT.setText(R.string.color_ru);
        } else {
            nameMixT.setText(R.string.name_mix);
            namePointT.setText(R.string.center_point);
            nameVibT.setText(R.string.vibration);
            nameColorT.setText(R.string.color);
        }
        // There is no default case, because the clamping earlier in onCreate leaves only 0 or 1,
        // so exactly one case always runs. The same holds for the color, point and vibration
        // switches.
        switch (mixTab){
            case 0:
                if (w.equals("ru")) {
                    valueMixT.setText(R.string.no_ru);
                } else {
                    valueMixT.setText(R.string.no);
                }
                break;
            case 1:
                if (w.equals("ru")) {
                    valueMixT.setText(R.string.yes_ru);
                } else {
                    valueMixT.setText(R.string.yes);
                }
                break;
        }
        switch (colorTab){
            case 0:
                if (w.equals("ru")) {
                    valueColorT.setText(R.string.no_ru);
                } else {
                    valueColorT.setText(R.string.no);
                }
                break;
            case 1:
                if (w.equals("ru")) {
                    valueColorT.setText(R.string.yes_ru);
                } else {
                    valueColorT.setText(R.string.yes);
                }
                break;
        }
        switch (pointTab){
            case 0:
                if (w.equals("ru")) {
                    valuePointT.setText(R.string.no_ru);
                } else {
                    valuePointT.setText(R.string.no);
                }
                break;
            case 1:
                if (w.equals("ru")) {
                    valuePointT.setText(R.string.yes_ru);
                } else {
                    valuePointT.setText(R.string.yes);
                }
                break;
        }
        switch (vibrationTab){
            case 0:
                if (w.equals("ru")) {
                    valueVibT.setText(R.string.no_ru);
                } else {
                    valueVibT.setText(R.string.no);
                }
                break;
            case 1:
                if (w.equals("ru")) {
                    valueVibT.setText(R.string.yes_ru);
                } else {
                    valueVibT.setText(R.string.yes);
                }
                break;
        }

        // The result text is set only when the launching intent carries extras. The "res" value is
        // cast to String, so any other type stored under that key would throw ClassCastException
        // here.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null){
            String itogTimer = (String) extras.get("res"); // ключевое значение = res
            resTimerT.setText(itogTimer);
        }
    }


    /**
     * Public with a single View parameter, the form an onClick attribute in a layout requires; the
     * same holds for the other onClick methods below.
     */
    public void onClickBtn(View view){
        Intent intent1 = new Intent(ShulteTable.this, Pr1.class);
        startActivity(intent1);

    }
    public void onClickHistory(View v){
        Intent intent1 = new Intent(ShulteTable.this,History.class);
        startActivity(intent1);
    }
    /**
     * Opens the same settings screen as onClickSetName; the two differ only in the logged click
     * number, which tells them apart in the log.
     */
    public void onClickSet(View v){
        Log.d("My log ", " click = 1"); // Log = System.out.println
        Intent intent1 = new Intent(ShulteTable.this, SetShulteTable.class);
        startActivity(intent1);
    }
    public void onClickSetName(View v){
        Log.d("My log ", " click = 2"); // Log = System.out.println
        Intent intent1 = new Intent(ShulteTable.this, SetShulteTable.class);
        startActivity(intent1);

    }

    /**
     * Swaps panels: shows the description texts, scroll area and close image, and hides history,
     * the play button and rate so they cannot be tapped through the panel.
     */
    public void onClickDescS(View v){
        descTextT1.setVisibility(View.VISIBLE);
        descTextT2.setVisibility(View.VISIBLE);
        descTextT3.setVisibility(View.VISIBLE);
        descR.setVisibility(View.VISIBLE);
        noDescV.setVisibility(View.VISIBLE);
        historyT.setVisibility(View.INVISIBLE);
        btnV.setVisibility(View.INVISIBLE);
        rateAppT.setVisibility(View.INVISIBLE);
    }
    /**
     * Exact reverse of onClickDescS, so alternating the two calls always returns the screen to its
     * starting visibility.
     */
    public void onClickDescSNo(View v){
        descTextT1.setVisibility(View.INVISIBLE);
        descTextT2.setVisibility(View.INVISIBLE);
        descTextT3.setVisibility(View.INVISIBLE);
        descR.setVisibility(View.INVISIBLE);
        noDescV.setVisibility(View.INVISIBLE);
        historyT.setVisibility(View.VISIBLE);
        btnV.setVisibility(View.VISIBLE);
        rateAppT.setVisibility(View.VISIBLE);
    }
    // rate_app----------------------------------------------
    public void onClickRateApp(View v){
        // ACTION_VIEW with a market: URI lets an installed store app open the listing for this
        // package.
        Intent playMarket = new Intent(Intent.ACTION_VIEW);
        // When no installed app handles market: links, the same store page opens as a web link.
        playMarket.setData(Uri.parse("market://details?id=melvolia.wix.httpnachumt.speed_reading"));
        try {
            startActivity(playMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=melvolia.wix.httpnachumt.speed_reading")));
        }
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not finish this activity. It opens
        // MainActivity (after the interstitial if one is ready), and this screen stays below it in
        // the back stack.
        onResourcesLoaded();
    }
    /**
     * Same exit path as the back button, so both ways of leaving this screen behave the same.
     */
    public void onClickExit(View v) {onResourcesLoaded();}
    @Override
    protected void onPause() {
        super.onPause();

    }
    private void setupInterstaitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(INTESTITIAL_AD_UNIT);
        // Closing the ad opens MainActivity, which completes the exit begun in onResourcesLoaded
        // when an ad was ready.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                showHomeActivity();
            }
        });
    }

    private void loadInterstaitialAd() {
        // Skips a second request while one is pending or an ad is already loaded. This runs only
        // from onCreate, so an ad that has been shown and closed is not reloaded while this
        // activity instance lives.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    private void onResourcesLoaded() {
        // isLoaded is false while the load is still pending or after it failed, and in that case
        // the user goes home at once instead of waiting for an ad.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            showHomeActivity();
        }
    }

    private void showHomeActivity() {
        // Opened from two places: here directly, and from the ad listener after the interstitial
        // closes.
        Intent homeIntent = new Intent(this, MainActivity.class);
        startActivity(homeIntent);
    }
}
