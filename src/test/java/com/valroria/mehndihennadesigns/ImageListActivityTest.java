package com.valroria.mehndihennadesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageListActivityTest {

    /** Opens the grid with the intent that the "Arabic Designs" card sends. */
    static ImageListActivity open() throws Exception {
        Intent intent = new Intent().putExtra("url", "arabic");
        ImageListActivity activity = Robolectric.buildActivity(ImageListActivity.class, intent).setup().get();
        Launch.settle();
        return activity;
    }

    @Test
    public void listsEveryImageOfTheFolder() throws Exception {
        ImageListActivity activity = open();
        // The item count must equal the number of entries in assets/arabic.
        assertEquals(activity.getAssets().list("arabic").length, activity.recyclerView.getAdapter().getItemCount());
        // Exactly three cells are attached as children, and only these are checked below.
        assertEquals(3, activity.recyclerView.getChildCount());
        // Each cell shows its loaded image, not the smaller placeholder.
        int placeholderWidth = activity.getDrawable(R.drawable.ic_menu_camera).getIntrinsicWidth();
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            Drawable image = ((ImageView) activity.recyclerView.getChildAt(i)).getDrawable();
            assertNotEquals(placeholderWidth, image.getIntrinsicWidth());
        }
    }

    @Test
    public void tappingACellOpensItsImage() throws Exception {
        ImageListActivity activity = open();
        // The tap goes to the second cell, aimed at its centre.
        View cell = activity.recyclerView.getChildAt(1);
        float x = (cell.getLeft() + cell.getRight()) / 2f;
        float y = (cell.getTop() + cell.getBottom()) / 2f;
        // Down and up are sent through the RecyclerView's touch dispatch, 10 ms apart, so the
        // grid's own touch handling must recognise the tap.
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());
        // The second cell opens arabic2.png, in the URL form that ImageActivityTest opens.
        assertEquals("file:///android_asset/arabic/arabic2.png", next.getStringExtra("url"));
    }
}
