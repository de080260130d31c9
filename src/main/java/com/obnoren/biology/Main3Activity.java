/*
 * Lists the bookmarked articles stored as keys in the "star" preferences and opens the chosen one
 * in Main2Activity. onCreate turns each key into a display name by removing "txt", and the click
 * listener adds it back to rebuild the asset key.
 */
package com.obnoren.biology;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Main3Activity extends AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        SharedPreferences prefs = getSharedPreferences("star",MODE_PRIVATE);  //инициализация preferences файла
        // The cast holds because Main2Activity stores each bookmark with putString; copying into a
        // HashMap gives no set order, so the list order may vary between visits.
        Map<String,String> allEntries =  new HashMap<String, String>((Map<? extends String, ? extends String>) prefs.getAll());
        ArrayList<String> keys = new ArrayList<String>(allEntries.keySet()); // преобразование keyset в arraylist
        ListView listView = findViewById(R.id.list3);

        ArrayList<String> names = new ArrayList<>();
        for (String item : keys) {
            // For example "cell.txt" is shown as "cell.".
            item = item.replaceAll("txt","");
            names.add(item);
        }
        ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1,names);

        listView.setAdapter(itemsAdapter); //заполнение адаптора listView
        listView.setOnItemClickListener(itemClickListener);


    }
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener(){
        public void onItemClick(AdapterView<?> parent,View view,int position, long id){
            // Adding "txt" back rebuilds the asset key. No "pos" is sent: Main2Activity pages from
            // the key's own index.
            String selectedItem = ((TextView)view).getText().toString()+"txt";
            Intent intent = new Intent(getBaseContext(),Main2Activity.class);
            intent.putExtra("key",selectedItem);
            startActivity(intent);
        }
    };
}
