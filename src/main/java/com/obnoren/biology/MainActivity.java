/*
 * Main list screen: onCreate fills a ListView with the names of the files in the assets "cs"
 * folder, each with "txt" removed, and clicking an item rebuilds the file key and starts
 * Main2Activity, first showing an interstitial ad if one has loaded. The options menu adds a
 * search box that filters the list, a share action that sends a store link, and an entry to the
 * bookmark screen. The back key first closes an open search before leaving.
 */
package com.obnoren.biology;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    String assetFiles[]; //переменная для хранения названий текстовых файлов в папке cs
    ArrayAdapter<String> adapter; //адаптор листвью
    SearchView searchView; //строка поиска
    /**
     * Static, so the last clicked position is kept across instances of this activity; it is only
     * written in this class.
     */
    static int selectedPosition = 0; // позиция выбраного элемента
    public AdView adView; //переменная рекламы

    private InterstitialAd interstitialAd; //adx

    //метод загрузки списка тем
    public ArrayList<String> loadTopics(){
        ArrayList<String> items = new ArrayList<>();
        try {
            // Item order matches this listing, the same one Main2Activity indexes for paging.
            assetFiles = getBaseContext().getAssets().list("cs"); // получение списка файлов в папке cs
            for (String item : assetFiles) {
                item = item.replaceAll("txt","");
                items.add(item);
            }
        } catch (IOException e) {
            // On failure the method returns null, so onCreate leaves the list without an adapter.
            return null;
        }
        return items;
    }
    // обработка нажатия назад
    public void onBackPressed() {
        // searchView is set in onCreateOptionsMenu, which must have run before this is reached.
        if (!searchView.isIconified()) {
            searchView.setQuery("", false);
            searchView.setIconified(true);
        } else {
            super.onBackPressed();
        }
    }



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        Toolbar toolbar = findViewById(R.id.bar);
        setSupportActionBar(toolbar);



        ListView listView = findViewById(R.id.list);
        listView.setOnItemClickListener(itemClickListener);
        ArrayList<String> items = loadTopics();

        if (items != null) {
            adapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1, items);
            listView.setAdapter(adapter);
        }

        //показ рекламы
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000"); //adx
        adView = findViewById(R.id.adView); //adx
        AdRequest adRequest = new AdRequest.Builder().build(); //adx
        adView.loadAd(adRequest);    //adx

        // The interstitial is requested once here; the click listener shows it only if it has
        // finished loading.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);

    }

    @Override  //создание меню
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mainmenu, menu);
        MenuItem item  = menu.findItem(R.id.msearch);  // поиск
        // Kept in a field so onBackPressed can collapse the search box.
        searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke narrows the adapter to items matching the text, so clicked
                // positions then refer to the filtered list.
                adapter.getFilter().filter(s);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    // обработчик нажатий по пунктам меню
    public boolean onOptionsItemSelected(MenuItem item) {
       if (item.getItemId() == R.id.mshare){
           // The link uses this class's package name as the store id, for example
           // com.obnoren.biology.
           String url = this.getClass().getPackage().getName();
           url = " https://play.google.com/store/apps/details?id=" + url;

           Intent shareIntent = new Intent();
           shareIntent.setAction(Intent.ACTION_SEND);
           // Add data to the intent, the receiving app will decide what to do with it.
           shareIntent.putExtra(Intent.EXTRA_TEXT, url);
           shareIntent.setType("text/plain");
           startActivity(shareIntent);
       } else if (item.getItemId() == R.id.mstar){
           Intent intent = new Intent(getBaseContext(),Main3Activity.class);
           startActivity(intent);
       }
        // Every item, handled or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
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
    // обработчик клика по элементу listView
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener(){
        public void onItemClick(AdapterView<?> parent,View view,int position, long id){
            selectedPosition = position;
            // Adding "txt" back turns a shown name such as "cell." into the asset key "cell.txt".
            String selectedItem = ((TextView)view).getText().toString()+"txt";
            Intent intent = new Intent(getBaseContext(),Main2Activity.class);
            intent.putExtra("key",selectedItem);
            // position is the index in the list as shown, which differs from the folder index once
            // a search filter is active.
            intent.putExtra("pos",position);
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            startActivity(intent);
        }
    };

}
