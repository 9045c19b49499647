/*
 * Builds a plain list from TITLES and, on a tap, starts the activity at the same index of SCREENS.
 * The two arrays are read as parallel, so they must stay in the same order and length.
 */
package com.garlarex.tegy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The app's start: one entry for each recipe screen. It stays beneath the screen it opens; the
 * recipe screens finish themselves and start it again when they leave.
 */
public class MainActivity extends AppCompatActivity {

    static final String[] TITLES = {"Jollof Rice", "Egusi Soup", "Pounded Yam", "Moi Moi",
            "Puff Puff", "Suya"};
    /**
     * Indexed by the tapped row, so it needs at least as many entries as TITLES has rows. A
     * shorter array would throw ArrayIndexOutOfBoundsException on a tap near the end of the list.
     */
    static final Class<?>[] SCREENS = {website1.class, website5.class, website6.class,
            website7.class, website8.class, website10.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ListView recipes = new ListView(this);
        // Each title becomes one text row, in array order.
        recipes.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, TITLES));
        recipes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The application context only supplies the package for the component.
                // startActivity is the activity's own, so no new-task flag is needed, and nothing
                // here calls finish.
                startActivity(new Intent(getApplicationContext(), SCREENS[position]));
                // The recipe screens' own slide-in, right after startActivity.
                overridePendingTransition(R.anim.slide_in_right, R.anim.fade_back);
            }
        });
        setContentView(recipes);
    }
}
