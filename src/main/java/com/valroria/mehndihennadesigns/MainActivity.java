package com.valroria.mehndihennadesigns;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.model.ImageItem;
import app.ui.BaseActivity;

/**
 * The launcher: one card per design category, and a menu item that opens the disclaimer.
 */
public class MainActivity extends BaseActivity {
    /**
     * In the order CategoryClickListener checks them, each one a word it maps to a folder.
     */
    public static final String[] keywords = {"Arabic", "Attractive", "Beautiful", "Bridal", "Eid",
            "Diwali", "Finger", "Foot", "Full Hand", "Trending", "Simple", "Tikki"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The image list's layout is a plain RecyclerView, which is all this screen needs too.
        setContentView(R.layout.image_list_activity);
        ImageItem[] categories = new ImageItem[keywords.length];
        for (int i = 0; i < keywords.length; i++) {
            categories[i] = new ImageItem(keywords[i] + " Designs", 2);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CategoryAdapter(categories, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Disclaimer");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, Disclaimer.class));
        return true;
    }
}
