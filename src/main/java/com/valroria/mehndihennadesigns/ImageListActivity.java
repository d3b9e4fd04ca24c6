package com.valroria.mehndihennadesigns;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageAdapter;
import app.listener.ImageListCallback;
import app.model.ImageItem;
import app.ui.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageListActivity extends BaseActivity implements ImageListCallback {
    public static String folderName;
    public RecyclerView recyclerView;
    public View pressedView;
    public int selectedPosition;
    public List<String> fileNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_list_activity);
        // Despite the key, the value is an asset folder path. getExtras returns null when the
        // intent has no extras.
        folderName =getIntent().getExtras().getString("url");
        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(),2);
        recyclerView.setLayoutManager(layoutManager);
        // These defaults leave the grid empty if listing the assets throws IOException.
        int length = 0;
        String[] itemNames = new String[0];
        try {
            itemNames = this.getResources().getAssets().list(folderName);
            length = itemNames.length;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Arrays.asList gives a fixed-size list backed by itemNames, in the order the asset
        // listing returned.
        fileNames = Arrays.asList(itemNames);
        ArrayList<ImageItem> list = new ArrayList<>();
        Log.d("DEVLOG1", String.valueOf(length));
        for (int i = 0; i < length; i++) {

            // The default constructor gives type 1, so the item's toString does not return its
            // label.
            ImageItem item = new ImageItem();
            item.label = itemNames[i];
            list.add(item);
        }

        Log.d("MainActivity", "List count: " + list.size());
        ImageAdapter adapter = new ImageAdapter(getApplicationContext(),
                getApplicationContext(), list, folderName,
                this);
        recyclerView.setAdapter(adapter);
            recyclerView
                    .addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                        // Only the up event of a single tap makes the detector report true; down
                        // events, scrolls and long presses report false.
                        public GestureDetector gestureDetector = new GestureDetector(
                                ImageListActivity.this,
                                new GestureDetector.SimpleOnGestureListener() {
                                    @Override
                                    public boolean onSingleTapUp(MotionEvent e) {
                                        return true;
                                    }
                                });

                        @Override
                        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
                            float x = e.getX();
                            float y = e.getY();
                            // topmost child whose bounds contain the touch point
                            View child = null;
                            // Children are checked from last to first, so the child drawn on top
                            // wins. For example, a child with left 100, right 200 and translationX
                            // 20 contains x values 120 to 220.
                            for (int i = view.getChildCount() - 1; i >= 0; i--) {
                                View candidate = view.getChildAt(i);
                                float translationX = candidate.getTranslationX();
                                float translationY = candidate.getTranslationY();
                                if (x >= candidate.getLeft() + translationX && x <= candidate.getRight() + translationX
                                        && y >= candidate.getTop() + translationY
                                        && y <= candidate.getBottom() + translationY) {
                                    child = candidate;
                                    break;
                                }
                            }
                            pressedView = child;
                            // Because of the short-circuit, the detector sees only events that
                            // land on a child; a gesture starting over empty space never reaches
                            // it.
                            if (pressedView != null
                                    && gestureDetector.onTouchEvent(e)) {
                                RecyclerView.ViewHolder holder = view.getChildViewHolder(pressedView);
                                // fileNames.get needs a real position in 0..size-1; NO_POSITION is
                                // -1.
                                selectedPosition = holder != null ? holder.getAdapterPosition() : RecyclerView.NO_POSITION;
                                String url = "file:///android_asset/" + folderName+"/" + fileNames.get(selectedPosition);
                                Intent intent = new Intent(ImageListActivity.this, ImageActivity.class);
                                // Pass the image url
                                intent.putExtra("url", url);
                                // Start the ImageActivity
                                startActivity(intent);
                            }
                            // Returning false never claims the gesture, so RecyclerView keeps
                            // scrolling normally and this listener's onTouchEvent receives no
                            // events.
                            return false;
                        }

                        @Override
                        public void onTouchEvent(RecyclerView view, MotionEvent e) {
                            // empty
                        }

                        @Override
                        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                            // empty
                        }
                    });
        }
}
