/*
 * A start screen for one of several games, chosen by the int saved under "pr". onCreate reads the
 * saved game, size, language and vibration values from private shared preferences. It then picks
 * the matching description view and fills every label with Russian strings when the device
 * language is "ru" and with default strings otherwise. It also shows any "res" result passed in
 * the launching intent. Click handlers open the settings screen, the game, the history or the
 * store page, and toggle a description panel. Back and Exit show a preloaded interstitial ad if
 * one is ready, and MainActivity opens when the ad closes or right away when no ad is ready.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

/**
 * The layout wires its click handlers by name to the public onClick methods below, so each must
 * keep its (View) signature.
 */
public class StartFindWords extends Activity {
    // онлайн реклама
    private static final String AD_UNIT = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    private static final String INTESTITIAL_AD_UNIT = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Created in setupInterstaitialAd and loaded once in onCreate; onResourcesLoaded reads it to
     * decide whether to show the ad before going home.
     */
    private InterstitialAd interstitialAd;
    // Код экран описание
    private ImageView noDescV;
    /**
     * Description panel; it starts invisible and only onClickDescS makes it visible.
     */
    private RelativeLayout descR;
    private TextView descT;
    private TextView nameStart;
    /**
     * Which description view this is depends on prTab (desc_text02 to desc_text07), so every later
     * use assumes prTab was 2 to 7.
     */
    private TextView textDesc;
    // Настройки
    private TextView setTS;
    private TextView nameSizeTS;
    private TextView valueSizeTS;
    private TextView nameVibT, valueVibT;
    // Общие
    private TextView historyT;
    private ImageView btnStartV;
    private TextView langNameT,langValT;
    /**
     * Language choice: 1 to 4 map to the en, ru, uk and heb labels, and any other value is reset
     * to 1 and saved.
     */
    int langTab;
    private TextView rateApp;

    // Для сохранения настроек
    public static final String APP_PREFERENCES = "mysettings";
    public static final String APP_PREFERENCES_PR = "pr";
    public static final String APP_PREFERENCES_SIZE = "sizy";
    public static final String APP_PREFERENCES_LANG = "lang";
    public static final String APP_PREFERENCES_VIB = "vib";
    /**
     * Selects the game: 2 to 7 each pick a description, a title and a game activity in onClickBtn.
     */
    int prTab;
    int typePr;
    /**
     * Board size index 0 to 2, shown only for games 2 and 3; any other value there is reset to 0
     * and written back.
     */
    int sizeTab;
    int typeTab;
    /**
     * 0 shows "no" and 1 shows "yes"; any other value leaves the vibration value label unchanged.
     */
    int vibrationTab;
    int mixTab;
    int pointTab;
    private SharedPreferences mSettings;
    /**
     * Shows the result string handed over in the "res" intent extra.
     */
    private TextView resTimerT;

    // Указатель на массив
    private TextView[] arrSizeV = new TextView[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold every id looked up below, because these views are used without null
        // checks.
        setContentView(R.layout.statr_find_words);

        // Добавляем  и загружаем онлайн баннер
        AdView mAdView = findViewById(R.id.adView);
        // The banner is requested right after the layout is set, before MobileAds.initialize is
        // called a few lines further down.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .build();
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this, AD_UNIT);

        // ------  Настраиваем онлайн рекламу
        // Создаем рекламное объявление
        setupInterstaitialAd();
        // Загружаем рекламное объявление
        loadInterstaitialAd();
        // ------

        // Будем получить сохраненные данные
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);

        // Проверяем есть ли вообще контент
        if (mSettings.contains(APP_PREFERENCES_PR)) {
            // Получаем пред. значения
            prTab = mSettings.getInt(APP_PREFERENCES_PR, 0);
        }
        // Logs the game id that was read, which is 0 when no "pr" value was saved.
        Log.d("My log ", " prTab = " + prTab);
        if (mSettings.contains(APP_PREFERENCES_SIZE)) {
            // Получаем пред. значения
            sizeTab = mSettings.getInt(APP_PREFERENCES_SIZE, 0);
        }
        if (mSettings.contains(APP_PREFERENCES_LANG)) {
            // Получаем пред. значения
            langTab = mSettings.getInt(APP_PREFERENCES_LANG, 0);
        }
        if (mSettings.contains(APP_PREFERENCES_VIB)) {
            // Получаем пред. значения
            vibrationTab = mSettings.getInt(APP_PREFERENCES_VIB, 0);
        }

        // Код описание
        descT = findViewById(R.id.desc02);
        // Only games 2 to 7 have a description view; every later textDesc call depends on one of
        // these cases having matched.
        switch (prTab) {
            case 2:
                textDesc = findViewById(R.id.desc_text02); break;
            case 3:
                textDesc = findViewById(R.id.desc_text03); break;
            case 4:
                textDesc = findViewById(R.id.desc_text04); break;
            case 5:
                textDesc = findViewById(R.id.desc_text05); break;
            case 6:
                textDesc = findViewById(R.id.desc_text06); break;
            case 7:
                textDesc = findViewById(R.id.desc_text07); break;
        }
        noDescV = findViewById(R.id.no_desc02);
        descR = findViewById(R.id.work_scrol02);
        // The panel stays hidden until the user asks for the description.
        descR.setVisibility(View.INVISIBLE);

        // Код результатов
        resTimerT = findViewById(R.id.resultTimer_fw);

        // Код коммент
        nameStart = findViewById(R.id.name_start);

        // Код Настройки
        setTS = findViewById(R.id.name_set_shulte_fw);
        nameSizeTS = findViewById(R.id.name_size_shulte_fw);
        valueSizeTS = findViewById(R.id.size_shulte_fw);

        // Общие
        historyT = findViewById(R.id.history_fw);
        btnStartV = findViewById(R.id.btn_start02);
        langNameT = findViewById(R.id.lang);
        langValT = findViewById(R.id.lang_val);
        rateApp = findViewById(R.id.rate_app);

        // На каком языке заданы настройки
        Locale locale = this.getResources().getConfiguration().locale;
        // Only the exact language code "ru" picks the Russian strings; every other locale,
        // including uk and he, uses the default strings.
        String language = locale.getLanguage();

        // переводим , если русский
        // Код описание
        if (language.equals("ru")) {
            descT.setText(R.string.btn_desc_ru);
        } else {
            descT.setText(R.string.btn_desc);
        }
        noDescV.setImageResource(R.drawable.no_desc);
        // видимость
        noDescV.setVisibility(View.INVISIBLE);
        // Описание
        textDesc.setText("");

        // название игры на экране Start
        switch (prTab) {
            // Game 2 hides its description text at once; onClickDescS makes it visible again
            // together with the panel.
            case 2:
                if (language.equals("ru")) {
                    nameStart.setText(R.string.find_the_word_ru);
                    textDesc.setText(R.string.desc02_ru);
                } else {
                    nameStart.setText(R.string.find_the_word);
                    textDesc.setText(R.string.desc02);
                }
                textDesc.setVisibility(View.INVISIBLE);
                break;
            // In games 3 to 7 the break inside the else branch and the break after the if both
            // leave the switch, so each language ends the case the same way.
            case 3: // запоминание
                if (language.equals("ru")) {
                    nameStart.setText(R.string.memorize_the_words_ru);
                    textDesc.setText(R.string.desc03_ru); } else {
                    nameStart.setText(R.string.memorize_the_words);
                    textDesc.setText(R.string.desc03); break;
                }
                break;
            case 4: // загадочный рисунок
                if (language.equals("ru")) {
                    nameStart.setText(R.string.find_correct_signature_ru);
                    textDesc.setText(R.string.desc04_ru); } else {
                    nameStart.setText(R.string.find_correct_signature);
                    textDesc.setText(R.string.desc04); break;
                }
                break;
            case 5: // поиск рисунков
                if (language.equals("ru")) {
                    nameStart.setText(R.string.find_picture_ru);
                    textDesc.setText(R.string.desc05_ru); } else {
                    nameStart.setText(R.string.find_picture);
                    textDesc.setText(R.string.desc05); break;
                }
                break;
            case 6: // запоминание двух рисов
                if (language.equals("ru")) {
                    nameStart.setText(R.string.find_picture_last_word_ru);
                    textDesc.setText(R.string.desc06_ru); } else {
                    nameStart.setText(R.string.find_picture_last_word);
                    textDesc.setText(R.string.desc06); break;
                }
                break;
            case 7: // поиск слова 7
                if (language.equals("ru")) {
                    nameStart.setText(R.string.finding_word_text_ru);
                    textDesc.setText(R.string.desc07_ru); } else {
                    nameStart.setText(R.string.finding_word_text);
                    textDesc.setText(R.string.desc07); break;
                }
                break;
        }

        // Язык
        switch (langTab) {
            // Example: on a first run no "lang" key exists, so langTab is 0, the default case sets
            // it to 1 and shows English, and the write below saves 1.
            case 1:
                langValT.setText(R.string.lan_en); break;
            case 2:
                langValT.setText(R.string.lan_ru); break;
            case 3:
                langValT.setText(R.string.lan_uk); break;
            case 4:
                langValT.setText(R.string.lan_heb); break;
            default:
                langTab = 1;
                langValT.setText(R.string.lan_en); break;
        }
        // Запоминаем данные
        SharedPreferences.Editor editor = mSettings.edit();
        // Writes langTab back every time, so a missing or out-of-range value is stored as its
        // corrected 1; apply saves it asynchronously.
        editor.putInt(APP_PREFERENCES_LANG, langTab);
        editor.apply();

        // Настройки
        if (language.equals("ru")) {
            setTS.setText(R.string.name_set_ru); // Настройки
            // The size label is set only when prTab is below 4, which among the handled games
            // means 2 and 3, the same games the size switch below covers.
            if (prTab < 4)  {
                nameSizeTS.setText(R.string.name_size_ru);
            }
            langNameT.setText(R.string.language_ru);
        } else {
            setTS.setText(R.string.name_set);
            if (prTab < 4)  {
                nameSizeTS.setText(R.string.name_size);
            }
            langNameT.setText(R.string.language);
        }

        // Кнока старта
        btnStartV.setImageResource(R.drawable.play);

        // ^ Размер поля
        switch (prTab) {
            // Maps the saved index to a label: 0 gives size1fw, 1 gives size2fw and 2 gives
            // size3fw. A stored 5 falls to default, shows size1fw, and saves 0 so the next start
            // reads a valid index.
            case 2:
                // Установим последнее значение
                if (language.equals("ru")) {
                    switch (sizeTab) {
                        case 1: valueSizeTS.setText(R.string.size2fw_ru); break;
                        case 2: valueSizeTS.setText(R.string.size3fw_ru); break;
                        case 0: valueSizeTS.setText(R.string.size1fw_ru); break;
                        default:
                            valueSizeTS.setText(R.string.size1fw_ru);
                            sizeTab = 0;
                            // A fresh editor is taken for this write; the earlier one has already
                            // been applied.
                            editor = mSettings.edit();
                            editor.putInt(APP_PREFERENCES_SIZE, sizeTab);
                            editor.apply(); break;
                    }
                } else {
                    switch (sizeTab) {
                        case 1: valueSizeTS.setText(R.string.size2fw); break;
                        case 2: valueSizeTS.setText(R.string.size3fw); break;
                        case 0: valueSizeTS.setText(R.string.size1fw); break;
                        default:
                            valueSizeTS.setText(R.string.size1fw);
                            sizeTab = 0;
                            editor = mSettings.edit();
                            editor.putInt(APP_PREFERENCES_SIZE, sizeTab);
                            editor.apply(); break;
                    }
                } break;
            // Same mapping as game 2 but with the memorize-words size labels; games 4 to 7 leave
            // the size value label unchanged.
            case 3:
                // Установим последнее значение
                if (language.equals("ru")) {
                    switch (sizeTab) {
                        case 1: valueSizeTS.setText(R.string.size2mem_w_ru); break;
                        case 2: valueSizeTS.setText(R.string.size3mem_w_ru); break;
                        case 0: valueSizeTS.setText(R.string.size1mem_w_ru); break;
                        default:
                            valueSizeTS.setText(R.string.size1mem_w_ru);
                            sizeTab = 0;
                            editor = mSettings.edit();
                            editor.putInt(APP_PREFERENCES_SIZE, sizeTab);
                            editor.apply(); break;
                    }
                } else {
                    switch (sizeTab) {
                        case 1: valueSizeTS.setText(R.string.size2mem_w); break;
                        case 2: valueSizeTS.setText(R.string.size3mem_w); break;
                        case 0: valueSizeTS.setText(R.string.size1mem_w); break;
                        default:
                            valueSizeTS.setText(R.string.size1mem_w);
                            sizeTab = 0;
                            editor = mSettings.edit();
                            editor.putInt(APP_PREFERENCES_SIZE, sizeTab);
                            editor.apply(); break;
                    }
                } break;
        }

        // Вибрация
        nameVibT = findViewById(R.id.vib_table_sh_fw);
        valueVibT = findViewById(R.id.vib_val_sh_fw);
        if (language.equals("ru")) {
            nameVibT.setText(R.string.vibration_ru);
        } else {
            nameVibT.setText(R.string.vibration);
        }
        // Only 0 and 1 are handled, so the label keeps its layout text for any other stored value.
        switch (vibrationTab) {
            case 0:
                if (language.equals("ru")) {
                    valueVibT.setText(R.string.no_ru);
                } else {
                    valueVibT.setText(R.string.no);
                }
                break;
            case 1:
                if (language.equals("ru")) {
                    valueVibT.setText(R.string.yes_ru);
                } else {
                    valueVibT.setText(R.string.yes);
                }
                break;
        }

        // The same ids are looked up again and give the same views as earlier in this method.
        resTimerT = findViewById(R.id.resultTimer_fw);
        historyT = findViewById(R.id.history_fw);
        if (language.equals("ru")) {
            historyT.setText(R.string.btn_history_ru);
            rateApp.setText(R.string.rate_app_ru);
        } else {
            historyT.setText(R.string.btn_history);
            rateApp.setText(R.string.rate_app);
        }

        // Получаем аргументы , которые нам передали
        Bundle extras = getIntent().getExtras();
        // getExtras is null when the screen is opened without extras, so the result label then
        // keeps its layout text. A "res" value that is not a String would fail on the cast.
        if(extras != null) {
            String res = (String) extras.get("res");
            // Делаем изменения
            resTimerT.setText(res);
        }
    }

    /**
     * Games 5, 6 and 7 use the SetMemLastWord settings screen, and every other value, 2 to 4
     * included, uses SetStartFindWords.
     */
    public void onClickSetStart(View v) {
        if (prTab > 4) {
            // класс для активации настроек для первого окна двойного запоминания
            Intent intent = new Intent(this, SetMemLastWord.class);
            startActivity(intent);
        } else {
            // класс для активации настроек для первого окна игр
            Intent intent = new Intent(this, SetStartFindWords.class);
            startActivity(intent);
        }
    }

    /**
     * Opens the game activity for the saved prTab; for a value outside 2 to 7 nothing starts.
     */
    public void onClickBtn(View v) {
        switch (prTab) {
            case 2:
                // класс для активации окна игры 2
                Intent intent = new Intent(this, FindWords.class);
                startActivity(intent); break;
            case 3:
                // класс для активации окна игры 3
                Intent intent2 = new Intent(this, MemorizeWords.class);
                startActivity(intent2); break;
            case 4:
                // класс для активации окна игры 4
                Intent intent3 = new Intent(this, PicWord.class);
                startActivity(intent3); break;
            case 5:
                // класс для активации окна игры 5
                Intent intent4 = new Intent(this, MemWord.class);
                startActivity(intent4); break;
            case 6:
                // класс для активации окна игры 6
                Intent intent5 = new Intent(this, MemLastWord.class);
                startActivity(intent5); break;
            case 7:
                // класс для активации окна игры 7
                Intent intent6 = new Intent(this, Finding_The_Word_In_Text.class);
                startActivity(intent6); break;
        }
    }

    /**
     * Opens the History screen; this activity stays where it is.
     */
    public void onClickHistory(View v) {
        // класс для активации окна истории/результатов
        Intent intent2 = new Intent(this, History.class);
        startActivity(intent2);
    }

    public void onClickRateApp(View v) {
        // The store page is looked up by this package name, so it must stay equal to the app's own
        // package id. When no installed app handles market: links, the same page opens as a web
        // link.
        final String appPackageName = "melvolia.wix.httpnachumt.speed_reading";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * super is not called, so Back does not close this activity by default; it takes the same
     * ad-then-home path as the Exit button.
     */
    @Override
    public void onBackPressed() {
        // Запустить нужный класс
        onResourcesLoaded();
    }

    /**
     * Bound to the Exit view; it leaves through the interstitial path just like Back.
     */
    public void onClickExit(View view) {
        onResourcesLoaded();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Shows the description panel, its text and the close icon, and hides start, history and rate.
     * onClickDescSNo sets each of these six views back the other way.
     */
    public void onClickDescS(View v) {
        // кнока с текстом не видна
        textDesc.setVisibility(View.VISIBLE);
        descR.setVisibility(View.VISIBLE);
        noDescV.setVisibility(View.VISIBLE);
        btnStartV.setVisibility(View.INVISIBLE);
        historyT.setVisibility(View.INVISIBLE);
        rateApp.setVisibility(View.INVISIBLE);
    }

    /**
     * Exact inverse of onClickDescS, restoring the start screen.
     */
    public void onClickDescSNo(View v) {
        textDesc.setVisibility(View.INVISIBLE);
        descR.setVisibility(View.INVISIBLE);
        noDescV.setVisibility(View.INVISIBLE);
        btnStartV.setVisibility(View.VISIBLE);
        historyT.setVisibility(View.VISIBLE);
        rateApp.setVisibility(View.VISIBLE);
    }

    // Функция для подготовки рекламы
    private void setupInterstaitialAd() {
        // Must run before loadInterstaitialAd, which uses this object without a null check.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(INTESTITIAL_AD_UNIT);
        // The listener makes closing the ad the moment MainActivity opens, so leaving waits until
        // the user dismisses the ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Запустить нужный класс
                showHomeActivity();
            }
        });
    }

    // Загрузка объявления
    private void loadInterstaitialAd() {
        // Starts a request only when none is in flight and none is ready, so repeated calls do not
        // ask for a second ad.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            final AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    // Событие, которое вызывается в onBackPressed, и onClickExit,
    private void onResourcesLoaded() {
        // An ad that has not finished loading, for example on a slow network, is skipped and the
        // user goes straight home; the listener then never fires for this exit.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            showHomeActivity();
        }
    }
    // Открыть нужную активность
    private void showHomeActivity() {
        // Starts MainActivity without calling finish, so this activity is not closed by this
        // method.
        Intent intent = new Intent(StartFindWords.this, MainActivity.class);
        startActivity(intent);
    }
}
