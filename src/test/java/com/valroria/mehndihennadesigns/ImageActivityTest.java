/*
 * Robolectric tests of the single-image screen, opened with a "url" extra that points at a bundled
 * asset. The open helper builds the activity and waits for the image to load. The select helper
 * opens the speed dial and taps one action, and save goes on to answer the permission dialog that
 * Dexter starts in its own activity. The tests check the full-view toggle, the PNG that share
 * writes and the intent it sends, and whether save adds an image to MediaStore when access is
 * granted, granted after a rationale, or denied.
 */
package com.valroria.mehndihennadesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.karumi.dexter.DexterActivity;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode runs real drawing and PNG encoding, which the share file and the saved
 * gallery image depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageActivityTest {

    /** Opens the image screen as the grid does and lets Glide load the image. */
    static ImageActivity open() throws Exception {
        // The same asset URL that ImageListActivityTest expects a tap on the second grid cell to
        // send.
        Intent intent = new Intent().putExtra("url", "file:///android_asset/arabic/arabic2.png");
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        // The image loads off the main thread, so the looper must keep running before the image
        // view is checked.
        Launch.settle();
        return activity;
    }

    /** Opens the speed dial and taps one of its actions. */
    static void select(ImageActivity activity, int id) {
        SpeedDialView speedDial = activity.findViewById(R.id.speedDial);
        speedDial.open();
        ((FabWithLabelView) speedDial.findViewById(id)).getFab().performClick();
        // Runs the work the click posted to the main looper before the test inspects the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheImageAndTogglesTheFullView() throws Exception {
        ImageActivity activity = open();
        View card = activity.findViewById(R.id.card1);
        // The loaded image, not the smaller placeholder.
        assertNotEquals(activity.getDrawable(R.drawable.ic_menu_camera).getIntrinsicWidth(),
                activity.mainImageView.getDrawable().getIntrinsicWidth());

        // Tapping the main image hides the card but keeps its space (INVISIBLE, not GONE) and
        // shows the second view; tapping that view reverses both.
        activity.mainImageView.performClick();
        assertEquals(View.INVISIBLE, card.getVisibility());
        assertEquals(View.VISIBLE, activity.secondImageView.getVisibility());

        activity.secondImageView.performClick();
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(View.INVISIBLE, activity.secondImageView.getVisibility());
    }

    @Test
    public void shareSendsTheDesignAsAPngThroughTheFileProvider() throws Exception {
        ImageActivity activity = open();
        select(activity, R.id.fab_share);

        byte[] head = new byte[8];
        // Share writes the design into the cache's images folder, and the test reads back only the
        // file's first eight bytes.
        try (FileInputStream in = new FileInputStream(new File(activity.getCacheDir(), "images/logicchip.png"))) {
            assertEquals(8, in.read(head));
        }
        assertTrue(Arrays.equals(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, head));
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's FileProvider authority, not a file path.
        assertEquals("content", stream.getScheme());
        assertEquals("com.valroria.mehndihennadesigns.fileprovider", stream.getAuthority());
    }

    /** Taps save and answers the system's permission dialog that Dexter's activity asks for. */
    static ImageActivity save(int answer) throws Exception {
        ImageActivity activity = open();
        // The fab_custom_color action is the one that triggers the save.
        select(activity, R.id.fab_custom_color);
        // Dexter asks for the permission from its own activity, which the test builds from the
        // intent it captured.
        Intent dexter = shadowOf(activity).getNextStartedActivity();
        DexterActivity dialog = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dialog).getLastRequestedPermission();
        // One grant result is passed for the single requested permission, with answer as its
        // value.
        dialog.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {answer});
        // Lets the result reach StoragePermissionListener and its toast run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Counts every row in the external images table, so each test relies on starting with an empty
     * gallery.
     */
    static int savedImages(ImageActivity activity) {
        try (Cursor images = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null)) {
            return images.getCount();
        }
    }

    @Test
    public void saveStoresTheDesignWhenStorageIsGranted() throws Exception {
        ImageActivity activity = save(PackageManager.PERMISSION_GRANTED);
        assertEquals(1, savedImages(activity));
        assertEquals("Design saved to gallery", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveAsksTheSystemAgainAfterTheRationale() throws Exception {
        // With the rationale flag set, Dexter goes through onPermissionRationaleShouldBeShown,
        // which continues the request, so the grant still leads to a save.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        ImageActivity activity = save(PackageManager.PERMISSION_GRANTED);
        assertEquals(1, savedImages(activity));
    }

    @Test
    public void saveStoresNothingWhenStorageIsDenied() throws Exception {
        ImageActivity activity = save(PackageManager.PERMISSION_DENIED);
        assertEquals(0, savedImages(activity));
        assertEquals("Storage permission is needed to save the design", ShadowToast.getTextOfLatestToast());
    }
}
