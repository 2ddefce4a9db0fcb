/*
 * Polls the paused main looper until Picasso's decoded bitmap reaches an ImageView, and fails the
 * test if it never does.
 */
package com.fenbera.mushroomimages;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

/**
 * Lets Picasso's background work land on the paused main looper.
 */
final class Idle {

    /**
     * Waits until the view shows a bitmap of the given width, as Picasso's result.
     */
    static void untilImageWidth(ImageView view, int width) throws InterruptedException {
        // Allows at most 500 rounds of 10 ms looper time plus 10 ms real sleep, so about 5 s of
        // each before failing.
        for (int i = 0; i < 500; i++) {
            // Picasso batches its results on its own thread for 200 ms of the clock that Robolectric keeps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Drawable drawable = view.getDrawable();
            // Matching the width tells the wanted bitmap apart from any other bitmap the view
            // shows meanwhile.
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() == width) {
                return;
            }
            // Gives Picasso's own threads real time to work, since idling the looper does not give
            // them any.
            Thread.sleep(10);
        }
        fail("the image never loaded: " + view.getDrawable());
    }
}
