/*
 * Main menu that labels its exercise entries in Russian or in the default language, depending on
 * the device locale, shows a banner ad and starts an exercise screen when an entry is tapped. Each
 * click handler stores an exercise number in typePr and then starts the next screen. onPause runs
 * as that screen covers this one, and it writes typePr and the locale-derived langTab to the
 * "mysettings" preferences under "pr" and "lang". Other screens that open the same file, such as
 * SetMemLastWord, pick up those two keys. A share button sends the app's store page address as
 * plain text.
 */
package melvolia.wix.httpnachumt.speed_reading;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {
    private TextView nameT;   //заголовок
    private TextView shulteT;
    private TextView findWordT;
    private TextView memorizeWordsT;
    private TextView find_current_signatureT;
    private TextView findPicT;
    private TextView findPicLastWordT;
    private TextView findingWordTextT;
    private ImageView pic;
    private ImageView clickButtonV;
    private ImageView audioV;
    private ImageView nameV;
    private static final String TAG = "MainActivity";              //сообщения лога
    private static final String AD_UNIT = "ca-app-pub-0000000000000000~0000000000";
    private static final String INTESTITIAL_AD_UNIT = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Opens the same "mysettings" file that SetMemLastWord opens, so the keys written here are
     * visible there.
     */
    private SharedPreferences mSettings;
    public static final String APP_PREFERENCES = "mysettings"; // Имя файла настроек
    public static final String APP_PREFERENCES_PR="pr"; // Id настройки выбранного упражнения
    public static final String APP_PREFERENCES_LANG="lang"; // Id настройки языка запускаемой
    /**
     * Exercise number of the last tapped entry: 1 for the Schulte table, 2 to 7 for the
     * StartFindWords entries in handler order. It stays 0 until an entry is tapped, and 0 is then
     * what onPause saves.
     */
    int typePr;
    /**
     * Set from the locale in onCreate: 2 for Russian, 1 for anything else. These match the first
     * two language radio buttons in SetMemLastWord (lan_en is 1, lan_ru is 2).
     */
    int langTab;

    char pRes;

    //РЕГИСТРАЩИЯ активити+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or each lookup finds no
        // view.
        setContentView(R.layout.activity_main);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Ориентация экрана вертикальная
        getSupportActionBar().hide();


        ///Реклама+++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        //Из настроечного файла+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        // All eight labels are looked up before the language branch because both branches set text
        // on every one of them.
        nameT = findViewById(R.id.name_m);
        shulteT = findViewById(R.id.shulte);
        findWordT = findViewById(R.id.fine_word);
        memorizeWordsT = findViewById(R.id.mem_word);
        find_current_signatureT = findViewById(R.id.pic_word);
        findPicT = findViewById(R.id.find_picture);
        findPicLastWordT = findViewById(R.id.find_picture_last_word);
        findingWordTextT = findViewById(R.id.finding_word_text);


        //Тип языка приложения+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        String lenS = getResources().getConfiguration().locale.getLanguage();
        // Only the language code is compared, so any Russian locale takes the first branch
        // whatever its country. For example, "ru" gives langTab 2, and "en" or "uk" gives langTab
        // 1.
        Log.d("My log init array r1", " step = lenS   "+lenS);
        if (lenS.equals("ru"))  {
            langTab = 2;
            nameT.setText(R.string.app_name_ru);
            shulteT.setText(R.string.schulte_table_ru);
            findWordT.setText(R.string.find_the_word_ru);
            memorizeWordsT.setText(R.string.memorize_the_words_ru);
            find_current_signatureT.setText(R.string.find_correct_signature_ru);
            findPicT.setText(R.string.find_picture_ru);
            findPicLastWordT.setText(R.string.find_picture_last_word_ru);
            findingWordTextT.setText(R.string.finding_word_text_ru);

        } else {
            langTab = 1;
            nameT.setText(R.string.app_name);
            shulteT.setText(R.string.schulte_table);
            findWordT.setText(R.string.find_the_word);
            memorizeWordsT.setText(R.string.memorize_the_words);
            find_current_signatureT.setText(R.string.find_correct_signature);
            findPicT.setText(R.string.find_picture);
            findPicLastWordT.setText(R.string.find_picture_last_word);
            findingWordTextT.setText(R.string.finding_word_text);
        }

    }//End Oncriate

    //Выбор упражнения1+++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public void onClickShulte(View view) {
        // The number only sits in the field here; it reaches preferences when onPause runs as
        // ShulteTable covers this screen.
        typePr = 1;                                 //Изменил тип программы++++++++++++++++++++++++++++++++++++
        Intent intentMain = new Intent(this, ShulteTable.class);
        startActivity(intentMain);
    }
    //Выбор упражнения2+++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //1.Найди правильное слово+++++++++++++++++++++++++
    public void onClickFineWord(View view) {
        // This handler and the five after it build identical intents for StartFindWords, so the
        // "pr" value saved on pause is the only thing that differs between these launches.
        typePr = 2;                                 //Изменил тип программы++++++++++++++++++++++++++++++++++++
        Intent intentMain = new Intent(this, StartFindWords.class);
        startActivity(intentMain);
    }
    //Запомнить слова++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public void onClickMemorizeWords(View view) {
        typePr = 3;                                 //Изменил тип программы++++++++++++++++++++++++++++++++++++
        Intent intentMain = new Intent(this, StartFindWords.class);
        startActivity(intentMain);
            }
    //Найти верную подпись к картинке++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public void onClickPicWord(View view) {
        typePr = 4;                                 //Изменил тип программы++++++++++++++++++++++++++++++++++++
        Intent intentMain = new Intent(this, StartFindWords.class);
        startActivity(intentMain);
    }
      //Найди картинку++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public void onClickFindPicture(View view) {
        // Tapping this entry stores 5. If the user leaves and returns without another tap, the
        // field still holds 5 and the next pause writes 5 again.
        typePr = 5;                                 //Изменил тип программы++++++++++++++++++++++++++++++++++++
        Intent intentMain = new Intent(this, StartFindWords.class);
        startActivity(intentMain);
    }
       //Найти картинку по последним словам
    public void onClickFindPictureLastWords(View view) {
        typePr = 6;                                 //Изменил тип программы++++++++++++++++++++++++++++++++++++
        Intent intentMain = new Intent(this, StartFindWords.class);
        startActivity(intentMain);
    }
    //Найди текст
    public void onClickFindingWordText(View view) {
        typePr = 7;                                 //Изменил тип программы++++++++++++++++++++++++++++++++++++
        Intent intentMain = new Intent(this, StartFindWords.class);
        startActivity(intentMain);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override //НАЖАЛИ НАЗАД++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public void onBackPressed() {
        // The superclass is not called; finish closes this screen directly.
        finish();
    }

    //Моя функия Рассказать++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public void onClickShate(View view) {
        // The chooser offers every app that accepts ACTION_SEND with text/plain, and it has no
        // custom title because null is passed.
        Intent share = new Intent();
        share.setAction( Intent.ACTION_SEND );
        share.putExtra( Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=melvolia.wix.httpnachumt.speed_reading" );
        share.setType( "text/plain" );
        startActivity(Intent.createChooser( share, null) );
    }

    //СОХРАНИТРЬ У НАСТРОЕЧНЫЙ ФАЙЛ+++++++++++++++++++++++++++++++++++++++++++

    @Override
    protected void onPause() {  //Останова (активти пока видится)+++++++++++++++++++++
        super.onPause();

        //Coxpmнить Тип упражнения+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        SharedPreferences.Editor editor4 = mSettings.edit();
        // Leaving by home or back without any tap stores 0, or the number from the last tap while
        // this instance lived.
        editor4.putInt(APP_PREFERENCES_PR, typePr);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a screen started right after already sees the value.
        editor4.apply();
        //Coxpmнить Lang+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++3
        SharedPreferences.Editor editor2 = mSettings.edit();
        // langTab is rewritten from the locale each time this screen pauses, which replaces any
        // language SetMemLastWord saved before.
        editor2.putInt(APP_PREFERENCES_LANG, langTab);
        editor2.apply();

    }

}// окончание активное
