/*
 * Shows the stored language as one checked radio button and the stored vibration flag as a check
 * box, and keeps any changes in int fields until a save. Only langTab and vibrationTab can change
 * here. Size, type, direct, mix and point are written back exactly as loaded, and pr is read but
 * never written, so the exercise number stored by MainActivity survives. langTab changes through
 * onRadioButtonClicked, and vibrationTab through a listener set in onCreate. The exit button and
 * back both save and then start StartFindWords, and onPause saves again as the screen closes.
 */
package melvolia.wix.httpnachumt.speed_reading;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Settings screen with language (four radio buttons) and vibration. It loads pr, size, type,
 * direct, mix, point, vib and lang from "mysettings". On exit, back or pause it writes size, type,
 * direct, mix, point, vib and lang back.
 */
public class SetMemLastWord extends Activity {
    /**
     * Opened under the same file name as in MainActivity, so the lang and pr keys written there
     * are read here.
     */
    private SharedPreferences mSettings;
    public static final String APP_PREFERENCES = "mysettings";
    public static final String APP_PREFERENCES_LANG="lang";
    public static final String APP_PREFERENCES_VIB = "vib"; // Id настройки вибрации
    /**
     * The stored key is exactly "sizy"; any screen that shares this value must use the same
     * string.
     */
    public static final String APP_PREFERENCES_SIZE="sizy"; // Id настройки размера игрового поля
    public static final String APP_PREFERENCES_TYPE="type"; // Id настройки типа записи
    public static final String APP_PREFERENCES_POINT="point"; // Id настройки количества нужных точек
    public static final String APP_PREFERENCES_DIRECK="direct"; // Id настройки напровления слов записи
    public static final String APP_PREFERENCES_MIX="mix"; // Id настройки случайности
    public static final String APP_PREFERENCES_PR="pr"; //настройка для запуска програмы после закрытия на паузу

    private static final String AD_UNIT = "ca-app-pub-0000000000000000~0000000000";
    private static final String INTESTITIAL_AD_UNIT = "ca-app-pub-0000000000000000/0000000000";
    private TextView nameSetT;
    private TextView nameLangT;
   private TextView vibrationTabT;
    private TextView nameSizeDroupT;

    private RadioButton sl1;
    private RadioButton sl2;
    private RadioButton sl3;
    private RadioButton sl4;
    private RadioGroup langGroup;
    private CheckBox vibrationBox;
    private CheckBox mixCheckBox;
    private CheckBox pointBox;
    /**
     * These four are the Schulte table settings. They are loaded in onCreate and never changed
     * here, so every save writes back what was stored (0 when absent, as the Schulte screens read
     * it).
     */
    int typeTab = 9;
    int directionTab = 9;
    int mixTab = 9;
    int pointTab = 9;
    /**
     * 1 when vibration is on, 0 when off; it stays 0 if the key is missing, because the contains
     * check then skips the read.
     */
    int vibrationTab;
    int prTab;
    /**
     * 0 when no language was ever saved, otherwise 1 to 4, matching sl1 to sl4 in order.
     */
    int langTab;
    /**
     * Only carried from load to save; nothing on this screen changes it.
     */
    int sizeTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_start_find_words4);

        ///Реклама+++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        // These four reads are guarded by contains, so a missing key leaves the field at its Java
        // default of 0. That is the same result getInt's default of 0 gives for the four unguarded
        // reads below.
        if (mSettings.contains(APP_PREFERENCES_PR)) {
            prTab = mSettings.getInt(APP_PREFERENCES_PR, 0);
        }
        if (mSettings.contains(APP_PREFERENCES_SIZE)) {
            sizeTab= mSettings.getInt(APP_PREFERENCES_SIZE, 0);
        }
        if (mSettings.contains(APP_PREFERENCES_VIB)) {
            vibrationTab= mSettings.getInt(APP_PREFERENCES_VIB, 0);
        }
        if (mSettings.contains(APP_PREFERENCES_LANG)) { // ЯЗЫК
            langTab= mSettings.getInt(APP_PREFERENCES_LANG, 0);
        }
        // Read without a guard, so the field initializer is replaced even when the key is missing;
        // on a fresh install all four become 0.
        typeTab = mSettings.getInt(APP_PREFERENCES_TYPE, 0);
        directionTab = mSettings.getInt(APP_PREFERENCES_DIRECK, 0);
        mixTab = mSettings.getInt(APP_PREFERENCES_MIX, 0);
        pointTab = mSettings.getInt(APP_PREFERENCES_POINT, 0);

        nameSetT=findViewById(R.id.name_set_s4);
        nameLangT=findViewById(R.id.name_lang_s4);
        vibrationTabT = findViewById(R.id.vib_s4);
               //Явзыки нругппы+++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        sl1 = findViewById(R.id.lang1_s4);
        sl2 = findViewById(R.id.lang2_s4);
        sl3 = findViewById(R.id.lang3_s4);
        sl4 = findViewById(R.id.lang4_s4);

        //Определяемтип языка телефона
        String lenS = getResources().getConfiguration().locale.getLanguage();
        // Only the three headings switch language; the four option labels use the same resources
        // in both branches, so they do not depend on the locale.
        if (lenS.equals("ru"))  {
            nameSetT.setText(R.string.name_set_ru);
            sl1.setText(R.string.lan_en);
            sl2.setText(R.string.lan_ru);
            sl3.setText(R.string.lan_uk);
            sl4.setText(R.string.lan_heb);
            nameLangT.setText(R.string.language_ru);
            vibrationTabT.setText(R.string.vibration_ru);
        } else { //Если не русский язык, то
            nameSetT.setText(R.string.name_set);
            nameLangT.setText(R.string.language);
            sl1.setText(R.string.lan_en);
            sl2.setText(R.string.lan_ru);
            sl3.setText(R.string.lan_uk);
            sl4.setText(R.string.lan_heb);
            vibrationTabT.setText(R.string.vibration);
        }

                //ВИБРАЦИЯ+++++++++++++++++

        vibrationBox = findViewById(R.id.vib_box_s);
        vibrationBox = findViewById(R.id.vib_box_s4);
        // With langTab 0 (nothing saved yet), or any value outside 1 to 4, no button starts
        // checked, and langTab keeps that value until a button is tapped.
        switch (langTab) {
            case 1:
                sl1.setChecked(true);
                break;
            case 2:
                sl2.setChecked(true);
                break;
            case 3:
                sl3.setChecked(true);
                break;
            case 4:
                sl4.setChecked(true);
                break;
        }

        // Only the stored value 1 checks the box. Any other number leaves it unchecked, and the
        // field keeps that number until the box is toggled.
        if (vibrationTab == 1)
        {vibrationBox.setChecked(true);}

        vibrationBox = findViewById(R.id.vib_box_s4);
        // The listener is attached after the initial state is set, so restoring the box does not
        // call onCheckedChanged. Every later toggle sets vibrationTab to exactly 1 or 0.
        vibrationBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton,
                                         boolean isChecked) {
                if (isChecked) {
                    vibrationTab = 1;
                } else {
                    vibrationTab = 0;

                }
            }
        });
    }
    //Явзыки нругппы+++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            // Each case changes langTab only if the tapped button ends up checked, so the field
            // names the selected button; tapping the third gives 3. A view id outside these four
            // leaves langTab unchanged.
            case R.id.lang1_s4:
                if (checked)
                    langTab = 1;
                break;
            case R.id.lang2_s4:
                if (checked)
                    langTab = 2;
                break;
            case R.id.lang3_s4:
                if (checked)
                    langTab = 3;
                break;
            case R.id.lang4_s4:
                if (checked)
                    langTab = 4;
                break;

        }
    }
    //ВЫХОД изо всех настроек++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public void onClickExit(View view) {
        // Saves every setting, then opens StartFindWords and closes this screen.
        SharedPreferences.Editor editor = mSettings.edit();
        // Each key gets its own editor and apply, and all seven fields are written, including the
        // five this screen never changes. Example: with lang stored as 2, the user taps the fourth
        // button and exits; lang becomes 4 and the other six keys are rewritten with their loaded
        // values.
        editor.putInt(APP_PREFERENCES_SIZE, sizeTab);
        editor.apply();

        SharedPreferences.Editor editor2 = mSettings.edit();
        editor2.putInt(APP_PREFERENCES_TYPE, typeTab);
        editor2.apply();

        SharedPreferences.Editor editor3 = mSettings.edit();
        editor3.putInt(APP_PREFERENCES_DIRECK, directionTab);
        editor3.apply();

        SharedPreferences.Editor editor4 = mSettings.edit();
        editor4.putInt(APP_PREFERENCES_MIX, mixTab);
        editor4.apply();

        SharedPreferences.Editor editor5 = mSettings.edit();
        editor5.putInt(APP_PREFERENCES_POINT, pointTab);
        editor5.apply();
        //Coxpmнить Вибрация+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++3
        SharedPreferences.Editor editor6 = mSettings.edit();
        editor6.putInt(APP_PREFERENCES_VIB, vibrationTab);
        editor6.apply();
        //Coxpmнить Lang+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++3
        SharedPreferences.Editor editor2lang = mSettings.edit();
        editor2lang.putInt(APP_PREFERENCES_LANG, langTab);
        editor2lang.apply();

        // StartFindWords is started before finish, so it opens as this screen closes; finish then
        // leads to onPause, which writes the same seven values again.
        Intent intentMain = new Intent(this, StartFindWords.class);
        startActivity(intentMain);
        finish();
    }

    /**
     * super is not called: back saves, starts a new StartFindWords, which shows the saved choices,
     * and closes this screen.
     */
    @Override //НАЖАЛИ НАЗАД++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public void onBackPressed() {
        //Coxpмнить Размер числа+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++3
        SharedPreferences.Editor editor = mSettings.edit();
        // These are the same seven writes in the same order as onClickExit and onPause; a change
        // to the saved keys must be made in all three places.
        editor.putInt(APP_PREFERENCES_SIZE, sizeTab);
        editor.apply();
        //Coxpmнить Тип записи+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++3
        SharedPreferences.Editor editor2 = mSettings.edit();
        editor2.putInt(APP_PREFERENCES_TYPE, typeTab);
        editor2.apply();
        //Coxpmнить Направление записи чисел+++++++++++++++++++++++++++++++++++++++++++++++++++++3
        SharedPreferences.Editor editor3 = mSettings.edit();
        editor3.putInt(APP_PREFERENCES_DIRECK, directionTab);
        editor3.apply();
        //Coxpmнить Перемешать+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++3
        SharedPreferences.Editor editor4 = mSettings.edit();
        editor4.putInt(APP_PREFERENCES_MIX, mixTab);
        editor4.apply();
        //Coxpmнить Количество чисел+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++3
        SharedPreferences.Editor editor5 = mSettings.edit();
        editor5.putInt(APP_PREFERENCES_POINT, pointTab);
        editor5.apply();
        //Coxpmнить Вибрация+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++3
        SharedPreferences.Editor editor6 = mSettings.edit();
        editor6.putInt(APP_PREFERENCES_VIB, vibrationTab);
        editor6.apply();
        //Coxpmнить Lang+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++3
        SharedPreferences.Editor editor2lang = mSettings.edit();
        editor2lang.putInt(APP_PREFERENCES_LANG, langTab);
        editor2lang.apply();

        // The new StartFindWords is started after the writes, and apply has already updated the
        // in-memory preferences by then.
        Intent intentMain = new Intent(this, StartFindWords.class);
        startActivity(intentMain);
        finish();
    }

    //Сохраниrь на прощание+++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    @Override
    protected void onPause() {  //Останова (активти пока видится)+++++++++++++++++++++
        // Pause also runs when the screen is only covered or the app goes to the background, so
        // the choices are kept even when neither exit nor back is used.
        super.onPause();
        //Coxpмнить Размер числа+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++3
        SharedPreferences.Editor editor = mSettings.edit();
        // Writes happen even when nothing changed: untouched fields rewrite the loaded values, and
        // keys that were missing are now stored as 0.
        editor.putInt(APP_PREFERENCES_SIZE, sizeTab);
        editor.apply();
        //Coxpmнить Тип записи+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++3
        SharedPreferences.Editor editor2 = mSettings.edit();
        editor2.putInt(APP_PREFERENCES_TYPE, typeTab);
        editor2.apply();
        //Coxpmнить Направление записи чисел+++++++++++++++++++++++++++++++++++++++++++++++++++++3
        SharedPreferences.Editor editor3 = mSettings.edit();
        editor3.putInt(APP_PREFERENCES_DIRECK, directionTab);
        editor3.apply();
        //Coxpmнить Перемешать+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++3
        SharedPreferences.Editor editor4 = mSettings.edit();
        editor4.putInt(APP_PREFERENCES_MIX, mixTab);
        editor4.apply();
        //Coxpmнить Количество чисел+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++3
        SharedPreferences.Editor editor5 = mSettings.edit();
        editor5.putInt(APP_PREFERENCES_POINT, pointTab);
        editor5.apply();
        //Coxpmнить Вибрация+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++3
        SharedPreferences.Editor editor6 = mSettings.edit();
        editor6.putInt(APP_PREFERENCES_VIB, vibrationTab);
        editor6.apply();
        //Coxpmнить Lang+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++3
        SharedPreferences.Editor editor2lang = mSettings.edit();
        // The lang value saved here can later be replaced by MainActivity, which writes its
        // locale-derived value each time it pauses.
        editor2lang.putInt(APP_PREFERENCES_LANG, langTab);
        editor2lang.apply();
    }


}//End class++++++++++++++++++++++++++++++++++++
