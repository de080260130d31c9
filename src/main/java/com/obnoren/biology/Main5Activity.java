/*
 * Shows the page given by the "url" extra in a WebView with JavaScript on, under a banner ad. It
 * extends Main2Activity, so super.onCreate runs all of that class's setup before setContentView
 * swaps in this layout.
 */
package com.obnoren.biology;

import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Main5Activity  extends Main2Activity{
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);
        //показываем поисковую страницу для текущей статьи с нужным режимом присланым с предыдущего окна
        WebView webView = findViewById(R.id.webview5);
        String url = getIntent().getStringExtra("url");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000"); //adx
        // adView must be found again because setContentView replaced the layout; the inherited
        // lifecycle handlers and the ones below both use this field.
        adView = findViewById(R.id.adView); //adx
        AdRequest adRequest = new AdRequest.Builder().build(); //adx
        adView.loadAd(adRequest);    //adx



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


}
