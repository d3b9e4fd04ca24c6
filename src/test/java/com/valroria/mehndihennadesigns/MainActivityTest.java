/*
 * Robolectric tests of the launcher screen. It must show one card per keyword labelled "<keyword>
 * Designs", and clicking a card must start ImageListActivity with a lowercase folder name in the
 * "url" extra. The tests also check how CategoryClickListener maps labels to folders and that the
 * menu opens the Disclaimer screen.
 */
package com.valroria.mehndihennadesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.adapter.CategoryClickListener;
import app.model.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Builds and binds a fresh holder for any position, so the check doesn't depend on which rows
     * the RecyclerView has laid out.
     */
    static CategoryAdapter.CategoryViewHolder card(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        CategoryAdapter adapter = (CategoryAdapter) list.getAdapter();
        CategoryAdapter.CategoryViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void showsTwelveColouredCategoryCards() {
        MainActivity activity = launch();
        String[] labels = {"Arabic Designs", "Attractive Designs", "Beautiful Designs", "Bridal Designs",
                "Eid Designs", "Diwali Designs", "Finger Designs", "Foot Designs", "Full Hand Designs",
                "Trending Designs", "Simple Designs", "Tikki Designs"};
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(labels.length, list.getAdapter().getItemCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], card(activity, i).title.getText().toString());
        }
        // Position 7, "Foot Designs", must have the color2 background.
        assertEquals(activity.getColor(R.color.color2),
                ((ColorDrawable) card(activity, 7).card.getBackground()).getColor());
    }

    @Test
    public void clickingACardOpensItsFolder() {
        MainActivity activity = launch();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ((CategoryAdapter.CategoryViewHolder) list.findViewHolderForAdapterPosition(3)).card.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageListActivity.class.getName(), next.getComponent().getClassName());
        // The folder is the keyword in lowercase, "Bridal" giving "bridal".
        assertEquals("bridal", next.getStringExtra("url"));
    }

    @Test
    public void labelsMapToFoldersFirstMatchFirst() {
        MainActivity activity = launch();
        // The adapter is only given to the listener, and the started intents are read from
        // activity, which the adapter holds; its empty item array is never shown.
        CategoryAdapter adapter = new CategoryAdapter(new ImageItem[0], activity);
        View view = new View(activity);

        // "Bridal Arabic Designs" contains two keywords; Arabic comes before Bridal in
        // MainActivity.keywords, so the result is "arabic".
        new CategoryClickListener(adapter, new ImageItem("Bridal Arabic Designs", 2)).onClick(view);
        assertEquals("arabic", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        // A label that matches nothing keeps the folder chosen before.
        new CategoryClickListener(adapter, new ImageItem("Henna", 2)).onClick(view);
        // getNextStartedActivity removes each intent as it returns it, so this call reads the
        // intent from the second click.
        assertEquals("arabic", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void menuOpensTheDisclaimer() {
        MainActivity activity = launch();
        RoboMenu menu = new RoboMenu(activity);
        // The menu is filled directly on a RoboMenu, so its only item is the one
        // onCreateOptionsMenu adds.
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.getItem(0);
        assertEquals("Disclaimer", item.getTitle().toString());
        activity.onOptionsItemSelected(item);

        Intent next = shadowOf(activity).getNextStartedActivity();
        // The Disclaimer screen is built from the captured intent so that its title and text can
        // be checked.
        Disclaimer disclaimer = Robolectric.buildActivity(Disclaimer.class, next).setup().get();
        assertEquals("Disclaimer", disclaimer.getTitle().toString());
        String text = ((TextView) disclaimer.findViewById(R.id.textView5)).getText().toString();
        assertTrue(text.contains("MEHNDI HENNA DESIGN DISCLAIMER"));
    }
}
