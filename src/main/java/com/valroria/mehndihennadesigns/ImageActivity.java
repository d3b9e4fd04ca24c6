/*
 * Shows one image, whose address comes from the "url" extra, and offers share and save actions
 * from a speed-dial menu. Tapping the main view hides the card and loads the same image into a
 * second PhotoView; tapping that view reverses the switch. Sharing renders the main view into a
 * PNG in the cache folder and exposes it through FileProvider with the authority packageName +
 * ".fileprovider". It then grants URI access to the resolved packages and starts a chooser. Saving
 * runs only after a Dexter permission check, with StoragePermissionListener handling the result.
 */
package com.valroria.mehndihennadesigns;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import app.listener.StoragePermissionListener;
import app.ui.BaseActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ImageActivity extends BaseActivity {
    public PhotoView mainImageView;
    public PhotoView secondImageView;

    public static final int zeroIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        mainImageView = findViewById(R.id.imageView);
        secondImageView = findViewById(R.id.imageView1);

        CardView card=findViewById(R.id.card1);
        String imageUrl =getIntent().getStringExtra("url");
        // The camera icon serves both while the image loads and if loading fails.
        Glide
                .with(ImageActivity.this).load(Uri.parse(imageUrl))
                .placeholder(R.drawable.ic_menu_camera)
                .error(R.drawable.ic_menu_camera).into(mainImageView);
        mainImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE keeps the card's space in the layout, so its position is unchanged
                // when it is shown again.
                card.setVisibility(View.INVISIBLE);
                secondImageView.setVisibility(View.VISIBLE);
                // Each tap starts a new Glide load into the second view instead of reusing the
                // first view's drawable.
                Glide.with(ImageActivity.this).load(
                        Uri.parse(imageUrl))
                        .placeholder(R.drawable.ic_menu_camera)
                        .error(R.drawable.ic_menu_camera).into(secondImageView);
            }
        });
        secondImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondImageView.setVisibility(View.INVISIBLE);
                card.setVisibility(View.VISIBLE);
            }
        });

        SpeedDialView speedDialView = findViewById(R.id.speedDial);
        // Add Action Items
        SpeedDialActionItem.Builder actionItemBuilder = new SpeedDialActionItem.Builder(
                R.id.fab_share, R.drawable.share_variant);
        // SIZE_AUTO lets the speed-dial library choose the button size.
        actionItemBuilder.setFabSize(FloatingActionButton.SIZE_AUTO);
        actionItemBuilder.setLabel("Share Design");

        actionItemBuilder.setFabBackgroundColor(Color.CYAN);
        actionItemBuilder.setFabImageTintColor(Color.WHITE);

        SpeedDialActionItem actionItem = actionItemBuilder.create();
        // Passing the current size of getActionItems() as the position puts each new item after
        // the ones already added.
        speedDialView.addActionItem(actionItem, speedDialView.getActionItems().size(), true);

        // The builder is replaced rather than reused, so none of the share item's settings carry
        // over to the save item.
        actionItemBuilder = new SpeedDialActionItem.Builder(R.id.fab_custom_color, R.drawable.download);
        actionItemBuilder.setFabSize(FloatingActionButton.SIZE_AUTO);
        actionItemBuilder.setFabBackgroundColor(Color.MAGENTA);
        actionItemBuilder.setLabel("Save Design To Gallery");

        actionItemBuilder.setFabImageTintColor(Color.WHITE);
        actionItem = actionItemBuilder.create();
        speedDialView.addActionItem(actionItem, speedDialView.getActionItems().size(), true);


        speedDialView.setOnActionSelectedListener(new SpeedDialView.OnActionSelectedListener() {
            @Override
            public boolean onActionSelected(SpeedDialActionItem actionItem){
                // Items are dispatched by the ids given to their builders above; the save action
                // is the one built with fab_custom_color.
                switch (actionItem.getId()) {
                    case R.id.fab_custom_color:
                        // The storage write happens only inside StoragePermissionListener, after
                        // Dexter reports the permission result; this branch only starts the check.
                        Dexter.withActivity(ImageActivity.this)
                                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new StoragePermissionListener(ImageActivity.this)).check();
                        return true;
                    case R.id.fab_share:
                        // The bitmap matches the view's current pixel size, so the view must
                        // already be laid out; createBitmap rejects a width or height of zero.
                        Bitmap bitmap = Bitmap.createBitmap(ImageActivity.this.mainImageView
                                .getWidth(),ImageActivity.this.mainImageView.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        // draw the view on the canvas
                        ImageActivity.this.mainImageView.draw(canvas);
                        // The FileProvider paths for this authority must cover this cache
                        // subfolder, or getUriForFile throws IllegalArgumentException.
                        File imagesPath = new File(getCacheDir(), "images");
                        try {
                            // mkdir just returns false when the folder already exists, so repeated
                            // shares reuse it.
                            imagesPath.mkdir();
                            // The fixed name means each share overwrites the previous shared
                            // image.
                            File imageFile = new File(imagesPath, "logicchip.png");
                            FileOutputStream fos = new FileOutputStream(imageFile);
                            // PNG is lossless, so the quality value 100 is ignored by compress.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.flush();
                            fos.close();
                            imageFile.setReadable(true, false);
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            // The flag starts the share target in a new task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Uri uri = FileProvider.getUriForFile(ImageActivity.this,getPackageName() + ".fileprovider", imageFile);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.setType("image/png");
                            Intent chooser = Intent.createChooser(intent, "Share File");
                            // Each package returned for the chooser intent receives read and write
                            // access to the content URI before the chooser is started.
                            List<ResolveInfo> resInfoList = ImageActivity.this.getPackageManager().queryIntentActivities(chooser,
                                    PackageManager.MATCH_DEFAULT_ONLY);
                            for (ResolveInfo resolveInfo : resInfoList) {
                                String packageName = resolveInfo.activityInfo.packageName;
                                ImageActivity.this.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }

                            ImageActivity.this.startActivity(chooser);
                        } catch (Exception e) {
                            // If writing or sharing fails, the stack trace is printed and the
                            // user is told that the design could not be shared.
                            e.printStackTrace();
                            Toast.makeText(ImageActivity.this, "Design could not be shared", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                }
                // Any other id is also reported as handled.
                return true;
            }


        });
    }
}
