/*
 * Shows and edits integer settings kept in the private "mysettings" preferences. onCreate reads
 * them into fields, picks labels by device language and by prTab, and checks the matching radio
 * buttons and the vibration box. onRadioButtonClicked and the checkbox listener only change the
 * fields, and nothing is stored until onPause, onBackPressed or onClickExit writes seven keys
 * back. Both exit paths then start StartFindWords and finish this activity, so the fields and the
 * preferences file are the shared state, and each save repeats the same key list.
 */
package melvolia.wix.httpnachumt.speed_reading;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SetStartFindWords extends Activity {

    private static final String AD_UNIT = "ca-app-pub-0000000000000000~0000000000";
    private static final String INTESTITIAL_AD_UNIT = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Index of the checked size button: 0, 1 or 2 selects s1, s2 or s3. It stays 0 when the key is
     * absent, so s1 is checked on a first run unless prTab is 4.
     */
    int sizeTab;
    /**
     * typeTab, directionTab, mixTab and pointTab belong to the Schulte table settings. They are
     * loaded in onCreate and never changed here, so every save writes back what was stored (0 when
     * absent, as the Schulte screens read it).
     */
    int typeTab=9;
    int directionTab=9;
    int mixTab=9;
    int pointTab=9;
    /**
     * 1 to 4 selects sl1 to sl4. A value of 0, which is what an absent key leaves, checks no
     * language button.
     */
    int langTab;
    /**
     * Only 1 checks the vibration box on load. The listener writes back only 0 or 1.
     */
    int vibrationTab;
    /**
     * Chooses which label set the size buttons show (2, 3 or 4); any other value keeps the
     * layout's text. This class reads it but never writes it.
     */
    int prTab;


    /**
     * These are the stored key strings, which differ from the constant names. For example,
     * APP_PREFERENCES_SIZE is stored as "sizy", so any reader of these settings must use the
     * string values.
     */
    public static final String APP_PREFERENCES_TYPE = "type";
    public static final String APP_PREFERENCES_DIRECK = "direct";
    public static final String APP_PREFERENCES_MIX = "mix";
    public static final String APP_PREFERENCES_POINT = "point";
    public static final String APP_PREFERENCES_SIZE = "sizy";
    public static final String APP_PREFERENCES_VIB = "vib";
    public static final String APP_PREFERENCES_LANG = "lang";
    public static final String APP_PREFERENCES_PR = "pr";
    public static final String APP_PREFERENCES = "mysettings";


    private RadioButton s1,s2,s3,sl1,sl2,sl3,sl4;
    private RadioGroup sizeGroup,langGroup;

    private TextView nameSetT,nameSizeDroupT,vibrationTabT,nameLangT;
    private CheckBox pointBox,vibrationBox,mixCheckBox;

    private SharedPreferences mSettings;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("My log init array r1", " step =  step 1");
        setContentView(R.layout.set_start_find_words);
        Log.d("My log init array r1", " step =  step 2");
        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        mSettings = getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE);

        // Guarded reads keep the field's initial value when the key is absent. For these int
        // fields that value is 0, the same as the getInt default, so an absent key gives 0 either
        // way.
        if(mSettings.contains(APP_PREFERENCES_PR)) {
            // Получаем число из настроек
            prTab = mSettings.getInt(APP_PREFERENCES_PR, 0);

        }
        if(mSettings.contains(APP_PREFERENCES_SIZE)) {
            // Получаем число из настроек
            sizeTab = mSettings.getInt(APP_PREFERENCES_SIZE, 0);

        }
        if(mSettings.contains(APP_PREFERENCES_VIB)) {
            // Получаем число из настроек
            vibrationTab = mSettings.getInt(APP_PREFERENCES_VIB, 0);

        }
        if(mSettings.contains(APP_PREFERENCES_LANG)) {
            // Получаем число из настроек
            langTab = mSettings.getInt(APP_PREFERENCES_LANG, 0);

        }
        // Unguarded reads replace the 9 initializers with 0 when a key is absent, before any save
        // can write them.
        typeTab = mSettings.getInt(APP_PREFERENCES_TYPE, 0);
        directionTab = mSettings.getInt(APP_PREFERENCES_DIRECK, 0);
        mixTab = mSettings.getInt(APP_PREFERENCES_MIX, 0);
        pointTab = mSettings.getInt(APP_PREFERENCES_POINT, 0);
        nameSetT = findViewById(R.id.name_set_s);
        nameSizeDroupT = findViewById(R.id.name_size_group_s);
        nameLangT =findViewById(R.id.name_lang_s);
        vibrationTabT=findViewById(R.id.vib_s);
        s1 = findViewById(R.id.size1_s);
        s2 = findViewById(R.id.size2_s);
        s3 = findViewById(R.id.size3_s);
        sl1 = findViewById(R.id.lang1_s);
        sl2 = findViewById(R.id.lang2_s);
        sl3 = findViewById(R.id.lang3_s);
        sl4 = findViewById(R.id.lang4_s);


        //проверка языка
        if (getResources().getConfiguration().locale.getLanguage().equals("ru")) {
            nameSetT.setText(R.string.name_set_ru);

            // With prTab 4 the size heading keeps whatever text the layout gives it.
            if (prTab != 4 ) {
                nameSizeDroupT.setText(R.string.name_size_ru);
            }

            // For example, prTab 3 labels the three buttons with the size*mem_w_ru strings. prTab
            // 0 or 1 matches no case, so the layout's labels stay.
            switch (prTab) {
                case 2 :
                    s1.setText(R.string.size1fw_ru);
                    s2.setText(R.string.size2fw_ru);
                    s3.setText(R.string.size3fw_ru);
                    break;

                case 3 :
                    s1.setText(R.string.size1mem_w_ru);
                    s2.setText(R.string.size2mem_w_ru);
                    s3.setText(R.string.size3mem_w_ru);
                    break;
                case 4 :
                    s1.setText(R.string.ms1_ru);
                    s2.setText(R.string.ms2_ru);
                    s3.setText(R.string.ms3_ru);
                    break;

            }

            sl1.setText(R.string.lan_en);
            sl2.setText(R.string.lan_ru);
            sl3.setText(R.string.lan_uk);
            sl4.setText(R.string.lan_heb);
            nameLangT.setText(R.string.language_ru);
            vibrationTabT.setText(R.string.vibration_ru);
        } else {
            nameSetT.setText(R.string.name_set);
            if (prTab != 4 ) {
                nameSizeDroupT.setText(R.string.name_size);
            }
            switch (prTab) {
                case 2 :
                    s1.setText(R.string.size1fw);
                    s2.setText(R.string.size2fw);
                    s3.setText(R.string.size3fw);
                    break;

                case 3 :
                    s1.setText(R.string.size1mem_w);
                    s2.setText(R.string.size2mem_w);
                    s3.setText(R.string.size3mem_w);
                    break;
                case 4 :
                    s1.setText(R.string.ms1);
                    s2.setText(R.string.ms2);
                    s3.setText(R.string.ms3);
                    break;

            }

            nameLangT.setText(R.string.language);
            sl1.setText(R.string.lan_en);
            sl2.setText(R.string.lan_ru);
            sl3.setText(R.string.lan_uk);
            sl4.setText(R.string.lan_heb);
            vibrationTabT.setText(R.string.vibration);
        }

        vibrationBox = findViewById(R.id.vib_box_s);




        // With prTab 4 no size button is checked on load. A stored sizeTab outside 0–2 also leaves
        // all three unchecked.
        if (prTab != 4) {
            switch (sizeTab) {
                case 0:
                    s1.setChecked(true);
                    break;

                case 1:
                    s2.setChecked(true);
                    break;

                case 2:
                    s3.setChecked(true);
                    break;
            }
        }

        // Case order has no effect; each value maps to one button. A langTab of 0 or above 4
        // checks none.
        switch (langTab) {
            case 2:
                sl2.setChecked(true);
                break;

            case 1:
                sl1.setChecked(true);
                break;
            case 3:
                sl3.setChecked(true);
                break;
            case 4:
                sl4.setChecked(true);
                break;


        }


        // This runs before the listener is attached, so it changes only the view. vibrationTab
        // already holds 1.
        if (vibrationTab == 1) {
            vibrationBox.setChecked(true);
        }


        vibrationBox  = findViewById(R.id.vib_box_s);

        // The listener only updates the field; the value reaches preferences at the next save.
        vibrationBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    vibrationTab = 1;

                } else {
                    vibrationTab = 0;
                }
            }
        });


    }



    /**
     * Receives the clicked view and casts it to RadioButton, so any other view type would throw
     * ClassCastException. The view id is mapped to a value, and the checked guard means only a
     * button that ends up checked sets sizeTab or langTab. An id not listed changes nothing but
     * still reaches the log line.
     */
    public void onRadioButtonClicked(View view) {

        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.size1_s:
                if (checked) {
                    sizeTab = 0;
                }

                break;

            case R.id.size2_s:
                if (checked) {
                    sizeTab = 1;
                }

                break;

            case R.id.size3_s:
                if (checked) {
                    sizeTab = 2;
                }

                break;

            case R.id.lang1_s:
                if (checked) {
                    langTab = 1;
                }
                break;
            case R.id.lang2_s:
                if (checked) {
                    langTab = 2;
                }
                break;
            case R.id.lang3_s:
                if (checked) {
                    langTab = 3;
                }
                break;
            case R.id.lang4_s:
                if (checked) {
                    langTab = 4;
                }
                break;

        }

        // Logs langTab after every click, including size clicks.
        Log.d("My log init array r1", " step =  langTab set " + langTab);
    }

    /**
     * Saves every value, then opens StartFindWords and closes this screen.
     */
    public void onClickExit(View V) {
        // Each key goes through its own edit/apply pair. apply updates the in-memory preferences
        // at once and writes to disk in the background, so StartFindWords, started below in the
        // same process, reads the new values.
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_SIZE, sizeTab);
        editor.apply();

        editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_TYPE, typeTab);
        editor.apply();

        editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_DIRECK, directionTab);
        editor.apply();


        editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_MIX, mixTab);
        editor.apply();

        editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_POINT, pointTab);
        editor.apply();

        editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_VIB, vibrationTab);
        editor.apply();

        editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_LANG, langTab);
        editor.apply();

        // A fresh StartFindWords is started and this screen is finished. Finishing also runs
        // onPause, which writes the same seven values again.
        Intent intent1 = new Intent(SetStartFindWords.this, StartFindWords.class);
        startActivity(intent1);
        finish();

    }

    // дублируем действие при нажатии кнопки возврата назад - сохраняем сделанные выборы
    @Override
    public void onBackPressed() {
        // Same save as onClickExit. super is not called: a back press opens a new StartFindWords,
        // which shows the saved choices, and closes this screen.
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_SIZE, sizeTab);
        editor.apply();

        editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_TYPE, typeTab);
        editor.apply();

        editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_DIRECK, directionTab);
        editor.apply();


        editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_MIX, mixTab);
        editor.apply();

        editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_POINT, pointTab);
        editor.apply();

        editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_VIB, vibrationTab);
        editor.apply();

        editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_LANG, langTab);
        editor.apply();

        // As in onClickExit, the saved values are written a second time by onPause during finish.
        Intent intent1 = new Intent(SetStartFindWords.this, StartFindWords.class);
        startActivity(intent1);
        finish();

    }

    // сохраняем сделанные выборы
    protected void onPause() {
        // super runs first, then the same seven keys are saved. This covers leaving by any route
        // other than the two exit paths, such as the home button or another app taking over. The
        // key "pr" is not among the seven.
        super.onPause();
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_SIZE, sizeTab);
        editor.apply();

        editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_TYPE, typeTab);
        editor.apply();

        editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_DIRECK, directionTab);
        editor.apply();


        editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_MIX, mixTab);
        editor.apply();

        editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_POINT, pointTab);
        editor.apply();

        editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_VIB, vibrationTab);
        editor.apply();

        editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_LANG, langTab);
        editor.apply();
    }

}
