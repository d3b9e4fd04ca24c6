/*
 * Saves the image currently drawn by an ImageActivity's main view to the device gallery once
 * Dexter reports that the storage permission was granted. On a grant it renders the view into a
 * bitmap, inserts it through MediaStore and shows a toast whose text depends on whether the insert
 * returned a location. On a denial it only shows a toast. When a rationale is due it continues the
 * request, so the system asks again and the answer still reaches one of the other two callbacks.
 */
package app.listener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.widget.Toast;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.valroria.mehndihennadesigns.ImageActivity;

/**
 * Saves the design shown by an ImageActivity to the gallery once storage access is granted.
 */
public class StoragePermissionListener implements PermissionListener {
    public final ImageActivity activity;

    public StoragePermissionListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // width or height makes Bitmap.createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(activity.mainImageView.getWidth(),
                activity.mainImageView.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the view rather than reading its drawable captures exactly what is on screen at
        // the view's size.
        activity.mainImageView.draw(new Canvas(bitmap));
        // insertImage returns the new image's location as a string, or null when the insert fails,
        // which picks the toast text below.
        String saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                "Mehndi Design", null);
        Toast.makeText(activity, saved != null ? "Design saved to gallery" : "Design could not be saved",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        Toast.makeText(activity, "Storage permission is needed to save the design",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continuing the request makes the system dialog appear again; ImageActivityTest checks
        // that a grant after this still saves the image.
        token.continuePermissionRequest();
    }
}
