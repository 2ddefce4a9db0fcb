/*
 * Drives ImagePreviewActivity under Robolectric through its preview, wallpaper, save, offline and
 * zoom paths, plus WallpaperHandler's launch into it. Nearly every test starts with open, which
 * builds the activity from an intent carrying image_url and blocks until a bitmap of the expected
 * width is shown. Assertions then read toasts, dialogs, the shadow WallpaperManager, the media
 * scanner's saved paths and files under /sdcard/MushroomImages. The save tests share that folder,
 * so each one removes what it creates. Ad requests are checked through Ads and image loading
 * through Idle.
 */
package com.fenbera.mushroomimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fenbera.mushroomimages.activities.ImagePreviewActivity;
import com.fenbera.mushroomimages.handler.WallpaperHandler;
import com.fenbera.mushroomimages.util.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    /**
     * A resource URI for a drawable in the app's own package, so Picasso loads it without a
     * network; loaded, it is 160 pixels wide, the width open waits for by default.
     */
    private static final String SETWALL = "android.resource://com.fenbera.mushroomimages/drawable/setwall";
    /**
     * The folder that saved images go to, matching the path checked in
     * saveWritesTheShownImageAsJpeg.
     */
    private static final File FOLDER = new File("/sdcard/MushroomImages");

    @Test
    public void previewShowsTheImageAndTheBannerAndCloses() throws Exception {
        ImagePreviewActivity activity = open(SETWALL);
        // The banner must be visible and its request logged while the device counts as online.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertTrue(Ads.requested("AdView"));
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());

        // Opens a fresh preview, because the first one is already finishing after the home press.
        activity = open(SETWALL);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewWithoutExtrasSaysTheImageIsMissing() {
        // With no image_url extra, the activity must report the missing image in a toast.
        Robolectric.setupActivity(ImagePreviewActivity.class);
        assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yesSetsTheShownImageAsWallpaper() throws Exception {
        ImagePreviewActivity activity = open(SETWALL);
        // The click must log an interstitial request and then show the confirmation dialog read
        // below.
        activity.findViewById(R.id.setwall).performClick();
        assertTrue(Ads.requested("InterstitialAd"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the positive button posted to the main looper before the wallpaper is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // sameAs compares pixels, so the wallpaper must be exactly the bitmap on screen, not a
        // fresh load.
        assertTrue(shownBitmap(activity).sameAs(wallpaper));
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        // Answering yes must keep the preview open, unlike the negative button in
        // noClosesThePreview.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noClosesThePreview() throws Exception {
        ImagePreviewActivity activity = open(SETWALL);
        activity.findViewById(R.id.setwall).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the posted work so that the finish request has taken effect before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlinePreviewShowsNoBannerAndSetsNoWallpaper() throws Exception {
        // A null active network makes the activity treat the device as offline from the moment it
        // opens.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ImagePreviewActivity activity = open(SETWALL);
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        activity.findViewById(R.id.setwall).performClick();
        // While offline, no dialog may appear at all; the expected toast text must match the app's
        // string character for character.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Please On Internet Connectioin", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesTheShownImageAsJpeg() throws Exception {
        // The save path lives under /sdcard, so that directory must exist before saving.
        new File("/sdcard").mkdirs();
        ImagePreviewActivity activity = open(SETWALL);
        activity.findViewById(R.id.download).performClick();
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        // The first path handed to the media scanner is the file the save wrote.
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        // Expects a name such as morning1234.jpg: the word morning followed by digits, inside the
        // shared folder.
        assertTrue(saved.matches("/sdcard/MushroomImages/morning\\d+\\.jpg"));
        byte[] start = new byte[2];
        try (FileInputStream in = new FileInputStream(saved)) {
            in.read(start);
        }
        // A JPEG starts with the marker FF D8.
        assertEquals((byte) 0xFF, start[0]);
        assertEquals((byte) 0xD8, start[1]);
        // Deleting the file keeps the folder empty for later tests, and the assertTrue proves the
        // file existed.
        assertTrue(new File(saved).delete());
    }

    @Test
    public void saveReportsAnError() throws Exception {
        new File("/sdcard").mkdirs();
        // listFiles returns null when the folder is missing, so the empty array keeps the loop
        // safe; the files go first because File.delete removes only an empty directory.
        File[] left = FOLDER.listFiles();
        for (File file : left == null ? new File[0] : left) {
            file.delete();
        }
        FOLDER.delete();
        // A file where the folder should be makes the save fail.
        assertTrue(FOLDER.createNewFile());
        try {
            open(SETWALL).findViewById(R.id.download).performClick();
            assertEquals("Error during image saving", ShadowToast.getTextOfLatestToast());
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        } finally {
            // Removes the blocking file even if an assertion fails, so later tests can create the
            // folder again.
            FOLDER.delete();
        }
    }

    @Test
    public void anImageThatDidNotLoadIsNeitherSavedNorSetAsWallpaper() throws Exception {
        new File("/sdcard").mkdirs();
        // Picasso shows the 96 pixel wide loading image in place of one it can't load.
        ImagePreviewActivity activity = open(SETWALL + "_missing", 96);
        activity.findViewById(R.id.download).performClick();
        assertEquals("Error during image saving", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());

        activity.findViewById(R.id.setwall).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No wallpaper may be stored; the error toast must be shown instead.
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Sorry! An error occurred.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperHandlerOpensThePreviewOfAResource() throws Exception {
        // The host activity records the intent that onWallpaperClick starts, and the preview is
        // then built from exactly that intent.
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        ImageView view = new ImageView(host);
        new WallpaperHandler().onWallpaperClick(view, R.drawable.download);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        // Waits for 160 pixels, the width of R.drawable.download once loaded.
        Idle.untilImageWidth(preview.findViewById(R.id.image_preview_touch_image_view), 160);
        // Decoding the same resource directly gives the reference bitmap for a pixel comparison.
        Bitmap expected = ((BitmapDrawable) host.getResources().getDrawable(R.drawable.download)).getBitmap();
        assertTrue(expected.sameAs(shownBitmap(preview)));

        android.support.v7.widget.AppCompatImageView image = new android.support.v7.widget.AppCompatImageView(host);
        // The static adapter must put a drawable into a plain AppCompatImageView as well.
        WallpaperHandler.setImageResource(image, R.drawable.rate);
        assertNotNull(image.getDrawable());
    }

    @Test
    public void pinchZoomsThePreview() throws Exception {
        ImagePreviewActivity activity = open(SETWALL);
        TouchImageView image = activity.findViewById(R.id.image_preview_touch_image_view);
        // Laying the view out at 400 by 400 puts its centre at (200, 200), where pinch places the
        // fingers.
        image.layout(0, 0, 400, 400);
        // Taken before the pinch, while the image is still fitted, as the baseline for the final
        // ratio.
        float fitted = scale(image);
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(pinch(now, MotionEvent.ACTION_DOWN, 1, 50));
        // The second finger is pointer index 1, shifted into the action. With spread 50 the
        // fingers start at x 150 and 250.
        image.dispatchTouchEvent(pinch(now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 50));
        // Ten moves widen the spread from 60 to 150, 10 ms apart, so the finger span grows from
        // 100 to 300 pixels, about three times.
        for (int spread = 60; spread <= 150; spread += 10) {
            image.dispatchTouchEvent(pinch(now += 10, MotionEvent.ACTION_MOVE, 2, spread));
        }
        assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
        // The scale must exceed 1.5 times the fitted scale; the span tripling leaves room for the
        // detector's smoothing.
        assertTrue(scale(image) > fitted * 1.5);
    }

    private static ImagePreviewActivity open(String url) throws InterruptedException {
        // 160 is the width of the setwall image once loaded.
        return open(url, 160);
    }

    /**
     * Opens the preview of url and waits until it shows an image of the given width.
     */
    private static ImagePreviewActivity open(String url, int width) throws InterruptedException {
        // The activity reads the image address from the extra named image_url.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class).putExtra("image_url", url);
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        // Blocks until the shown bitmap has the expected width, so every later assertion sees the
        // loaded image.
        Idle.untilImageWidth(activity.findViewById(R.id.image_preview_touch_image_view), width);
        return activity;
    }

    private static Bitmap shownBitmap(ImagePreviewActivity activity) {
        ImageView image = activity.findViewById(R.id.image_preview_touch_image_view);
        // The cast holds only once a bitmap is shown, which open has already waited for.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static float scale(ImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        // values[0] is the matrix's X scale; the pinch scales X and Y alike, so one value is
        // enough.
        return values[0];
    }

    /**
     * Two fingers on a horizontal line through the view's centre, spread pixels each from it.
     */
    private static MotionEvent pinch(long time, int action, int fingers, int spread) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Finger 0 goes left of centre and finger 1 right; spread 50 gives x 150 and 250.
            coords[i].x = 200 + (i == 0 ? -spread : spread);
            coords[i].y = 200;
        }
        // Uses the same time for down and event time; the zeros and ones fill meta state, buttons,
        // precision, device, edge flags, source and flags.
        return MotionEvent.obtain(time, time, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
