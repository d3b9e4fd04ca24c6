package app.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ImageItem;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.valroria.mehndihennadesigns.ImageListActivity;
import com.valroria.mehndihennadesigns.R;

import app.listener.ImageListCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {

    public ArrayList<ImageItem> items;
    public Context context;
    /**
     * Holds bare file names relative to assetPath, as returned by AssetManager.list.
     */
    public List<String> fileNames = null;
    public String assetPath;


    /**
     * The callback is cast to ImageListActivity, so any other implementation throws a
     * ClassCastException here.
     */
    public ImageAdapter(Context adapterContext, Context utilsContext, ArrayList<ImageItem> item, String path, ImageListCallback callback) {
        this.context = adapterContext;
        this.assetPath = path;
        this.items = item;
        AssetManager assetManager = adapterContext.getAssets();
        // Starting from an empty array means a failed listing leaves an empty list rather than
        // null.
        String[] files = {};

        try {
            files = assetManager.list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The names are copied into a LinkedList because the list returned by Arrays.asList cannot
        // grow or shrink.
        fileNames = new LinkedList<>(Arrays.asList(files));
        Log.d("Devon", fileNames.toString());
        ((ImageListActivity) callback).fileNames = fileNames;
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.imageView);

        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_layout, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        Log.d("Devon--", fileNames.get(position).toString());
        // Center-crop fills the cell, and the camera icon is shown while loading and again if the
        // load fails.
        com.bumptech.glide.Glide.with(context).load(Uri.parse("file:///android_asset/" + assetPath + "/" + fileNames.get(position)))
                .transform(new CenterCrop()).placeholder(R.drawable.ic_menu_camera).error(R.drawable.ic_menu_camera).into(imageViewHolder.image);
    }

    @Override
    public int getItemCount() {
        // The count follows items, not fileNames, so items must hold no more entries than the
        // folder has files.
        return items.size();
    }
}
