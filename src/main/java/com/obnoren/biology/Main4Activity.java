/*
 * Opens MainActivity and at once finishes itself, so it leaves the back stack and pressing back
 * from the list does not return to it.
 */
package com.obnoren.biology;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Main4Activity extends AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
