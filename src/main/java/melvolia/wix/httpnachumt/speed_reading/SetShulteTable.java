/*
 * A settings screen for a grid-reading exercise: it lets the user pick table size, symbol type and
 * display order, plus four on/off modes, and stores them in SharedPreferences. onCreate loads the
 * stored ints into the working fields, sets label text by device language, checks the matching
 * radio buttons and checkboxes, then attaches checkbox listeners. onRadioButtonClicked and those
 * listeners update the fields as the user taps. onClickExit, onBackPressed and onPause write all
 * seven fields back under the same keys, and the first two then open ShulteTable and close this
 * screen.
 */
package melvolia.wix.httpnachumt.speed_reading;

import android.app.Activity;
import android.content.Context;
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

public class SetShulteTable extends Activity {

    /**
     * Name of the preferences file and the seven keys under which each setting is stored as an
     * int; they are public, so the same names are usable outside this class.
     */
    public static final String APP_PREFERENCES = "mysettings"; // Настройки
    public static final String APP_PREFERENCES_SIZE = "sizy"; // Размер таблицы
    public static final String APP_PREFERENCES_TYPE = "type"; // Тип таблицы
    public static final String APP_PREFERENCES_DIRECK = "direct"; //Направление отображения значений
    public static final String APP_PREFERENCES_MIX = "mix"; //Режим смешения отображения значений
    public static final String APP_PREFERENCES_COLOR = "color"; //режим звета
    public static final String APP_PREFERENCES_POINT = "point"; //Отображение центральной точки
    public static final String APP_PREFERENCES_VIB = "vib"; //Режим вибрации

    /**
     * Assigned in onCreate before any save path can run; every read and write of the settings goes
     * through this one object.
     */
    private SharedPreferences mSettings;
    private RadioGroup sizeGroup, typeGroup, directGroup;
    /**
     * t1..t3 and d1..d3 are looked up with the same ids as numT, letersT, letersRuT, ascT, descT
     * and randomT, so the localized labels are set on these same radio buttons.
     */
    private RadioButton s1,s2,s3,s4,t1,t2,t3,d1,d2,d3; //размер, тип, направление
    private CheckBox mixCheckBox, colorCheckBox, pointBox, vibrationBox; //Чекбоксы
    private  TextView nameSetT, nameSizeDroupT, nameTipeGroupT, numT, letersT, letersRuT, nameTipeDirectionT,
            ascT, descT, randomT, mixTabT, colorTabT, pointTabT, vibrationTabT; //текст
    /**
     * Int codes rather than booleans: sizeTab 0..3 selects s1..s4, typeTab 0..2 selects num,
     * leterEn and leterRu, directionTab 0..2 selects asc, desc and random, and each of the four
     * modes is 1 for on and 0 for off.
     */
    int sizeTab, typeTab, directionTab, pointTab, mixTab, colorTab, vibrationTab; //Рабочие значения



    private static final String INTESTITIAL_AD_UNIT = "ca-app-pub-0000000000000000/0000000000";
    private static final String AD_UNIT = "ca-app-pub-0000000000000000~0000000000";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.set_shulse_table);

        // Loads a banner ad into the layout's adView; nothing else in the class depends on it.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        // A missing key leaves the field at Java's int default of 0, so a first launch checks the
        // first button of each group and leaves every checkbox off.
        if (mSettings.contains(APP_PREFERENCES_SIZE)) {  //Размер таблицы
            sizeTab =mSettings.getInt(APP_PREFERENCES_SIZE, 0);;
        }
        if (mSettings.contains(APP_PREFERENCES_TYPE)) {  // Тип таблицы
            typeTab =mSettings.getInt(APP_PREFERENCES_TYPE, 0);;
        }
        if (mSettings.contains(APP_PREFERENCES_DIRECK)) {  // Направление отображения значений
            directionTab =mSettings.getInt(APP_PREFERENCES_DIRECK, 0);;
        }
        if (mSettings.contains(APP_PREFERENCES_MIX)) {  //Режим смешения отображения значений
            mixTab =mSettings.getInt(APP_PREFERENCES_MIX, 0);;
        }
        // Only mixTab is reduced to 0 or 1 here: a stored 5 or -1 becomes 0, so the next save
        // writes 0 for it.
        if(mixTab!=1) mixTab=0;
        if (mSettings.contains(APP_PREFERENCES_COLOR)) {  //Режим цвета
            colorTab =mSettings.getInt(APP_PREFERENCES_COLOR, 0);;
        }
        if (mSettings.contains(APP_PREFERENCES_POINT)) {  //Режим отображения центральной точки
            pointTab =mSettings.getInt(APP_PREFERENCES_POINT, 0);;
        }
        if (mSettings.contains(APP_PREFERENCES_VIB)) {  //Режим вибрации
            vibrationTab =mSettings.getInt(APP_PREFERENCES_VIB, 0); ;
        }

        // Текст в окне
        nameSetT = findViewById(R.id.name_set);
        nameSizeDroupT = findViewById(R.id.name_size_group);
        nameTipeGroupT = findViewById(R.id.name_tipe_group);
        numT = findViewById(R.id.num);
        letersT = findViewById(R.id.leterEn);
        letersRuT = findViewById(R.id.leterRu);
        nameTipeDirectionT = findViewById(R.id.name_tipe_direction);
        ascT = findViewById(R.id.asc);
        descT = findViewById(R.id.desc);
        randomT = findViewById(R.id.random);
        mixTabT = findViewById(R.id.mix_tab);
        colorTabT = findViewById(R.id.color_tab);
        pointTabT = findViewById(R.id.show_point);
        vibrationTabT = findViewById(R.id.vib);

        //Определение языка
        String language = getResources().getConfiguration().locale.getLanguage();
        // Debug output of the detected language code.
        Log.d("My log ", " len = " + language);
        //Меняем языковую локализацию
        if(language.equals("ru")){
            nameSetT.setText(R.string.name_set_ru);
            nameSizeDroupT.setText(R.string.name_size_ru);
            nameTipeGroupT.setText(R.string.name_tipe_ru);
            numT.setText(R.string.numbers_ru);
            letersT.setText(R.string.leterss_en_ru);
            letersRuT.setText(R.string.leterss_ru_ru);
            nameTipeDirectionT.setText(R.string.name_direction_ru);
            ascT.setText(R.string.asc_ru);
            descT.setText(R.string.desc_ru);
            randomT.setText(R.string.random_n_ru);
            mixTabT.setText(R.string.name_mix_ru);
            colorTabT.setText(R.string.color_ru);
            pointTabT.setText(R.string.center_point_ru);
            vibrationTabT.setText(R.string.vibration_ru);

        }else {
            nameSetT.setText(R.string.name_set);
            nameSizeDroupT.setText(R.string.name_size);
            nameTipeGroupT.setText(R.string.name_tipe);
            numT.setText(R.string.numbers);
            letersT.setText(R.string.leterss_en);
            letersRuT.setText(R.string.leterss_ru);
            nameTipeDirectionT.setText(R.string.name_direction);
            ascT.setText(R.string.asc);
            descT.setText(R.string.desc);
            randomT.setText(R.string.random_n);
            mixTabT.setText(R.string.name_mix);
            colorTabT.setText(R.string.color);
            pointTabT.setText(R.string.center_point);
            vibrationTabT.setText(R.string.vibration);
        }

        mixCheckBox=findViewById(R.id.mix_check_box);
        colorCheckBox=findViewById(R.id.color_check_box);
        pointBox=findViewById(R.id.show_point_box);
        vibrationBox = findViewById(R.id.vib_box);

        //Кнопки на форме
        s1= findViewById(R.id.size1);
        s2= findViewById(R.id.size2);
        s3= findViewById(R.id.size3);
        s4= findViewById(R.id.size4);

        t1= findViewById(R.id.num);
        t2= findViewById(R.id.leterEn);
        t3= findViewById(R.id.leterRu);

        d1= findViewById(R.id.asc);
        d2= findViewById(R.id.desc);
        d3= findViewById(R.id.random);

        // Устанавливаем переключатель размера таблиц
        switch (sizeTab){
            case 0:{
                s1.setChecked(true);
                break;
            }
            case 1:{
                s2.setChecked(true);
                break;
            }
            case 2:{
                s3.setChecked(true);
                break;
            }
            case 3:{
                s4.setChecked(true);
                break;
            }
        } //Устанавливаем переключатель размера таблиц

        switch (typeTab){
            case 0:{
                t1.setChecked(true);
                break;
            }
            case 1:{
                t2.setChecked(true);
                break;
            }
            case 2:{
                t3.setChecked(true);
                break;
            }
        }
        switch (directionTab){
            case 0:{
                d1.setChecked(true);
                break;
            }
            case 1:{
                d2.setChecked(true);
                break;
            }
            case 2:{
                d3.setChecked(true);
                break;
            }
        }

        // These setChecked calls come before any listener is attached, so they fire nothing; the
        // fields already hold the values being shown.
        if(mixTab==1) mixCheckBox.setChecked(true);
        if(colorTab==1) colorCheckBox.setChecked(true);
        if(pointTab==1) pointBox.setChecked(true);
        if(vibrationTab==1) vibrationBox.setChecked(true);

        mixCheckBox=findViewById(R.id.mix_check_box);
        // Converts the checkbox state into the 1/0 code that the save methods store; each of the
        // following three listeners does the same for its own field.
        mixCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked)
                    mixTab=1;
                else
                    mixTab=0;
            }
        });

        colorCheckBox=findViewById(R.id.color_check_box);
        colorCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked)
                    colorTab=1;
                else
                    colorTab=0;
            }
        });

        pointBox=findViewById(R.id.show_point_box);
        pointBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked)
                    pointTab=1;
                else
                    pointTab=0;
            }
        });

        vibrationBox = findViewById(R.id.vib_box);
        vibrationBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked)
                    vibrationTab=1;
                else
                    vibrationTab=0;
            }
        });

    }

    //Выбор размера, типа и направления таблиц
    public void onRadioButtonClicked(View view) {
        // Casts the view to RadioButton, so it can only be used as the click handler of radio
        // buttons; passing any other view type throws ClassCastException.
        boolean checked = ((RadioButton) view).isChecked();
        // Each id assigns its group's code only when the button ends up checked; an id not listed
        // here changes nothing.
        switch(view.getId()) {
            case R.id.size1:
                if (checked){
                    sizeTab=0;
                }
                break;
            case R.id.size2:
                if (checked){
                    sizeTab=1;
                }
                break;
            case R.id.size3:
                if (checked) {
                    sizeTab=2;
                }
                break;
            case R.id.size4:
                if (checked) {
                    sizeTab=3;
                }
                break;
            case R.id.num:
                if (checked){
                    typeTab=0;
                }
                break;
            case R.id.leterEn:
                if (checked) {
                    typeTab=1;
                }
                break;
            case R.id.leterRu:
                if (checked) {
                    typeTab=2;
                }
                break;
            case R.id.asc:
                if (checked){
                    directionTab=0;
                }
                break;
            case R.id.desc:
                if (checked) {
                    directionTab=1;
                }
                break;
            case R.id.random:
                if (checked) {
                    directionTab=2;
                }
                break;
        }
    }

    /**
     * This saves every setting, starts ShulteTable and closes this screen. onPause runs afterwards
     * and writes the same values again, which leaves the stored data unchanged.
     */
    public void onClickExit(View v){

        // Each key gets its own editor and apply(); apply updates the in-memory values at once and
        // writes them to disk asynchronously, so reads made right after it already see the new
        // value.
        SharedPreferences.Editor editor = mSettings.edit(); // размер
        editor.putInt(APP_PREFERENCES_SIZE, sizeTab);
        editor.apply();

        SharedPreferences.Editor editor1 = mSettings.edit(); // Тип таблицы
        editor1.putInt(APP_PREFERENCES_TYPE, typeTab);
        editor1.apply();

        SharedPreferences.Editor editor2 = mSettings.edit(); // Направление отображения значений
        editor2.putInt(APP_PREFERENCES_DIRECK, directionTab);
        editor2.apply();

        SharedPreferences.Editor editor3 = mSettings.edit(); // Режим смешения отображения значений
        editor3.putInt(APP_PREFERENCES_MIX, mixTab);
        editor3.apply();

        SharedPreferences.Editor editor4 = mSettings.edit(); // Отображение центральной точки
        editor4.putInt(APP_PREFERENCES_POINT, pointTab);
        editor4.apply();

        SharedPreferences.Editor editor5 = mSettings.edit(); //Режим вибрации
        editor5.putInt(APP_PREFERENCES_VIB, vibrationTab);
        editor5.apply();

        SharedPreferences.Editor editor6 = mSettings.edit(); // Цветной
        editor6.putInt(APP_PREFERENCES_COLOR, colorTab);
        editor6.apply();


        // Starting ShulteTable before finish() keeps the app on a screen once this one closes; by
        // then the new settings are already visible through the shared preferences object.
        Intent i = new Intent(this, ShulteTable.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed(){
        // These are the same seven keys and values as onClickExit, so back and the exit button
        // leave identical stored settings and both close this screen.
        SharedPreferences.Editor editor = mSettings.edit(); //размер
        editor.putInt(APP_PREFERENCES_SIZE, sizeTab);
        editor.apply();

        SharedPreferences.Editor editor1 = mSettings.edit(); //Тип
        editor1.putInt(APP_PREFERENCES_TYPE, typeTab);
        editor1.apply();

        SharedPreferences.Editor editor2 = mSettings.edit(); //Направлние отображения
        editor2.putInt(APP_PREFERENCES_DIRECK, directionTab);
        editor2.apply();


        SharedPreferences.Editor editor3 = mSettings.edit(); //Смешение отображения значений
        editor3.putInt(APP_PREFERENCES_MIX, mixTab);
        editor3.apply();

        SharedPreferences.Editor editor4 = mSettings.edit(); // Отображение центральной точки
        editor4.putInt(APP_PREFERENCES_POINT, pointTab);
        editor4.apply();

        SharedPreferences.Editor editor5 = mSettings.edit(); // Режим вибрации
        editor5.putInt(APP_PREFERENCES_VIB, vibrationTab);
        editor5.apply();

        SharedPreferences.Editor editor6 = mSettings.edit(); //Цвет
        editor6.putInt(APP_PREFERENCES_COLOR, colorTab);
        editor6.apply();

        // Opens ShulteTable just as onClickExit does, instead of returning to whatever screen was
        // shown earlier.
        Intent i = new Intent(this, ShulteTable.class);
        startActivity(i);
        finish();
    }

    //Этот метод срабатывает когда окно закрывается.
    @Override
    protected void onPause() {
        // Runs on every exit from the foreground, including the home button and a rotation, so
        // choices survive without either save path above. For example, ticking the vibration box
        // and rotating the device stores vib=1 here, and the rebuilt screen's onCreate reads 1 and
        // ticks the box again.
        super.onPause();

        SharedPreferences.Editor editor = mSettings.edit(); //Размер
        editor.putInt(APP_PREFERENCES_SIZE, sizeTab);
        editor.apply();

        SharedPreferences.Editor editor1 = mSettings.edit(); //Тип
        editor1.putInt(APP_PREFERENCES_TYPE, typeTab);
        editor1.apply();

        SharedPreferences.Editor editor2 = mSettings.edit(); //Направление
        editor2.putInt(APP_PREFERENCES_DIRECK, directionTab);
        editor2.apply();

        SharedPreferences.Editor editor3 = mSettings.edit(); //Смешение значений
        editor3.putInt(APP_PREFERENCES_MIX, mixTab);
        editor3.apply();

        SharedPreferences.Editor editor4 = mSettings.edit(); //Цетральная точка
        editor4.putInt(APP_PREFERENCES_POINT, pointTab);
        editor4.apply();

        SharedPreferences.Editor editor5 = mSettings.edit(); // Вибрация
        editor5.putInt(APP_PREFERENCES_VIB, vibrationTab);
        editor5.apply();

        SharedPreferences.Editor editor6 = mSettings.edit(); //Цвет
        editor6.putInt(APP_PREFERENCES_COLOR, colorTab);
        editor6.apply();

    }
}
