/*
 * Displays one article from the assets "cs" folder, pages through that folder in listing order,
 * toggles a bookmark for the article shown and opens web searches about it. onCreate reads the
 * "key" extra, loads that file into textView and records its index in position; starbtn then moves
 * position forward or back with wrap-around, keeping assetKey, the star icon and the text in step.
 * Bookmarks are keys in the "star" preferences, the same store the bookmark list screen reads.
 */
package com.obnoren.biology;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Scanner;

/**
 * Shows one text file from assets "cs/", chosen by the "key" extra. Its index in the list of that
 * folder is used for paging. Bookmarks live in the "star" preferences.
 */
public class Main2Activity extends AppCompatActivity{
    /**
     * Not private so the subclass Main5Activity can point it at the banner in its own layout; the
     * lifecycle methods here act on whichever view it holds last.
     */
    public AdView adView;

    TextView textView; //окно для вывода текста
    ScrollView scrollView; //переменная для кнопки скроллинга вверх
    String assetKey;  //ключ для открытия asset файла
    /**
     * Index of assetKey in the listing of "cs": -1 if the key is not in that listing, and 0 if
     * opening the file threw before indexOf ran.
     */
    int position;

    //функц проверки произведена ли закладка текущей статьи
    public Boolean isStarred(String key){
        // Only the presence of the key matters; starbtn stores the key as its own value, but that
        // value is never read here.
        SharedPreferences preferences = getSharedPreferences("star",MODE_PRIVATE);
        if (preferences.contains(key))  //если данный key найден
        {
            return true;
        }
        return false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        scrollView = findViewById(R.id.scrl);
        textView = findViewById(R.id.t2); //окно для вывода текста

        Intent intent = getIntent();
        assetKey = intent.getStringExtra("key");

        AssetManager assetManager = this.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open("cs/"+assetKey);
            // Paging counts from the key's own index in list("cs"), whichever screen opened it.
            position = Arrays.asList(assetManager.list("cs")).indexOf(assetKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // inputStream stays null when open threw, and the text view is then left empty.
        if (inputStream != null){
            Scanner scanner = new Scanner(inputStream);
            // Scanner.hasNext looks for a token, so trailing lines holding only whitespace are not
            // shown, and every shown line ends with an added newline.
            while (scanner.hasNext()){
                textView.append(scanner.nextLine() + "\n");
            }
            scanner.close();
        }

        //показ рекламы
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000"); //adx
        adView = findViewById(R.id.adView); //adx
        AdRequest adRequest = new AdRequest.Builder().build(); //adx
        adView.loadAd(adRequest);    //adx


        //проверка на favorite
        Button bstar = findViewById(R.id.bstar);
        if (isStarred(assetKey) == false)
            bstar.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_favorite_border_black_24dp));
        else
            bstar.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_favorite_black_24dp));

    }

    //управление рекламой
    protected void onDestroy() {
        super.onDestroy();
        adView.destroy();
    }

    protected void onPause() {
        super.onPause();
        adView.pause();
    }
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

    //обработка нажатий по меню-кнопкам
    public void starbtn(View v){
        // One handler serves several buttons, told apart by view id; ids not listed here do
        // nothing.
        if (v.getId() == R.id.bstar ) {
            Button bstar;
            if (isStarred(assetKey) == false){
                //запись закладки
                SharedPreferences preferences = getSharedPreferences("star",MODE_PRIVATE);  //инициализация preferences файла
                SharedPreferences.Editor editor = preferences.edit(); //добавление редактора preference файла
                editor.putString(assetKey,assetKey);  //запись текущего ключа как закладки
                // commit writes before returning, so the next isStarred call, such as after paging
                // back to this article, sees the new state.
                editor.commit(); //закрытие редактирования preference файла
                bstar = findViewById(R.id.bstar);
                bstar.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_favorite_black_24dp));
            } else {
                //удаление закладки
                SharedPreferences preferences = getSharedPreferences("star",MODE_PRIVATE);  //инициализация preferences файла
                SharedPreferences.Editor editor = preferences.edit(); //добавление редактора preference файла
                editor.remove(assetKey);          //удаление текущего ключа из файла
                editor.commit(); //закрытие редактирования preference файла
                bstar = findViewById(R.id.bstar);
                bstar.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_favorite_border_black_24dp));
            }
        //поиск картинки
        } else if (v.getId() == R.id.bimage ) {
            Intent intent = new Intent(getBaseContext(),Main5Activity.class);
            // The search text is the key with every "txt" removed, so "cell.txt" gives "cell." in
            // the query; tbm=isch asks for image results.
            intent.putExtra("url","https://www.google.ru/search?q="+assetKey.replaceAll("txt", "")+"&source=lnms&tbm=isch");
            startActivity(intent);
            //поиск по языку
        } else if (v.getId() == R.id.blang ) {
            Intent intent = new Intent(getBaseContext(),Main5Activity.class);
            intent.putExtra("url","https://www.google.ru/search?q="+assetKey.replaceAll("txt", ""));
            startActivity(intent);
        } else if (v.getId() == R.id.bpyb ) {
            // This button is accepted but does nothing.
            return;
        }else if (v.getId() == R.id.bswitch ) {
            LinearLayout linearLayout = findViewById(R.id.linbacknext);
            // Toggles the linbacknext row between GONE and VISIBLE.
            if (linearLayout.getVisibility() == View.GONE)
                linearLayout.setVisibility(View.VISIBLE);
            else
                linearLayout.setVisibility(View.GONE);
        }else if (v.getId() == R.id.b2next || v.getId() == R.id.bnext) {
            try {
                String assetFiles[] = getBaseContext().getAssets().list("cs"); // получение списка файлов в папке cs
                // Wraps around: with 5 files, position 4 becomes 0; any other index, including -1
                // for an unknown key, just adds 1.
                if (position < (assetFiles.length - 1) )
                    position += 1;
                else
                    position = 0;
                // assetKey must follow position so that the star button and the search buttons act
                // on the article now shown.
                assetKey = assetFiles[position];
                findViewById(R.id.bstar).setBackground(ContextCompat.getDrawable(getBaseContext(), isStarred(assetKey) ? R.drawable.ic_favorite_black_24dp : R.drawable.ic_favorite_border_black_24dp));
                InputStream inputStream = getBaseContext().getAssets().open("cs/"+assetFiles[position]);
                Scanner scanner = new Scanner(inputStream);

                // Cleared first because, unlike in onCreate, the view already holds the previous
                // article.
                textView.setText("");
                while (scanner.hasNext()){
                    textView.append(scanner.nextLine() + "\n");
                }
                scanner.close();
                
                // Each new article starts at the top.
                scrollView.setScrollY(0);

            } catch (IOException e) {
                // If listing or opening fails, the screen is left via back instead of showing
                // stale text.
                this.onBackPressed();
            }
        }else if (v.getId() == R.id.b2back || v.getId() == R.id.bforward) {
            try {
                String assetFiles[] = getBaseContext().getAssets().list("cs"); // получение списка файлов в папке cs
                // Wraps the other way: from 0 it jumps to the last index, for example 4 of 5
                // files, and -1 also goes to the last index.
                if (position > 0)
                    position -= 1;
                else
                    position = (assetFiles.length - 1);
                assetKey = assetFiles[position];
                findViewById(R.id.bstar).setBackground(ContextCompat.getDrawable(getBaseContext(), isStarred(assetKey) ? R.drawable.ic_favorite_black_24dp : R.drawable.ic_favorite_border_black_24dp));
                InputStream inputStream = getBaseContext().getAssets().open("cs/"+assetFiles[position]);
                Scanner scanner = new Scanner(inputStream);

                textView.setText("");
                while (scanner.hasNext()){
                    textView.append(scanner.nextLine() + "\n");
                }
                scanner.close();

                scrollView.setScrollY(0);

            } catch (IOException e) {
                this.onBackPressed();
            }
        }

    }


}
