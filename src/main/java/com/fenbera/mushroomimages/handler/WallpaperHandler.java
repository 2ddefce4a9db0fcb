/*
 * Data-binding helpers: a static binding adapter sets an AppCompatImageView's drawable from an int
 * resource for app:srcCompat, and a click handler opens ImagePreviewActivity for a resource.
 */
package com.fenbera.mushroomimages.handler;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.fenbera.mushroomimages.activities.ImagePreviewActivity;

public class WallpaperHandler {

    @BindingAdapter("app:srcCompat")
    public static void setImageResource(AppCompatImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    public void onWallpaperClick(View v, int res) {
        Context context = v.getContext();
        Intent startPreviewActivity = new Intent(context, ImagePreviewActivity.class);
        startPreviewActivity.putExtra(ImagePreviewActivity.IMAGE_RESOURCE_URL, "android.resource://" + context.getPackageName() + "/" + res);
        // NEW_TASK lets startActivity succeed when the view's context is not an Activity.
        startPreviewActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startPreviewActivity);
    }
}
