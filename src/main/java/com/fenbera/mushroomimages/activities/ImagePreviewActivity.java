/*
 * Shows one image, given by URL in the launching intent, and lets the user set it as the wallpaper
 * or save it as a JPEG. onCreate binds the layout, records the screen size, starts the Picasso
 * load and wires both buttons. Picasso's success callback sets imageLoaded, and both actions read
 * the bitmap back from the image view only after that flag is set. The banner loads only when
 * isNetwork reports a connection. The wallpaper button also needs one before it requests an
 * interstitial, while the save button requests one on every press.
 */
package com.fenbera.mushroomimages.activities;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.fenbera.mushroomimages.R;
import com.fenbera.mushroomimages.databinding.ActivityImagePreviewBinding;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * Callers pass the URL under IMAGE_RESOURCE_URL. Without any extras, the screen only shows a
 * toast, and both buttons then take their not-loaded error path.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    /**
     * Intent extra key under which the caller passes the image URL.
     */
    public static final String IMAGE_RESOURCE_URL = "image_url";
    // Image Preview binding
    ActivityImagePreviewBinding imagePreviewBinding;

    // Image Resource URL
    String imageUrl;
    /**
     * Screen size in pixels, read in onCreate and passed to suggestDesiredDimensions after a
     * wallpaper is set.
     */
    int height, width;
    /**
     * Last drawable read back from the image view; each button handler overwrites it.
     */
    BitmapDrawable bitmapDrawable;
    WallpaperManager wallpaperManager;
    volatile boolean check = true;
    // Set once Picasso shows the image itself rather than its placeholder or error image.
    boolean imageLoaded;
    /**
     * Replaced with a new ad object by each setAdMobInterstitial call.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns its binding, which gives typed access to adView, the
        // toolbar, the image view and both buttons.
        imagePreviewBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview);
        // The banner is made visible and loaded only with a connection; otherwise it keeps the
        // visibility set in the layout.
        if(isNetwork()){
            imagePreviewBinding.adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            imagePreviewBinding.adView.loadAd(adRequest);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        // Fills metrics from the default display. On a 1080x1920 portrait screen, width becomes
        // 1080 and height 1920.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        // Set Toolbar
        Toolbar mToolbar = imagePreviewBinding.imagePreviewToolbar;
        setSupportActionBar(mToolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Get the extras from intent
        Bundle bundle = this.getIntent().getExtras();
        // If extras exist but lack the key, imageUrl stays null and is handed to Picasso as it is.
        if (bundle != null) {
            // Get the Image URL from Intent Extras
            imageUrl = bundle.getString(IMAGE_RESOURCE_URL);

            // Show the image through Picasso
            Picasso.with(getApplicationContext()).load(imageUrl).error(R.drawable.lodingimage).placeholder(R.drawable.lodingimage).into(imagePreviewBinding.imagePreviewTouchImageView, new Callback.EmptyCallback() {
                @Override
                public void onSuccess() {
                    // EmptyCallback's onError does nothing, so a failed load leaves imageLoaded
                    // false.
                    imageLoaded = true;
                }
            });

        } else {
            Toast.makeText(getApplicationContext(), R.string.image_preview_img_not_found, Toast.LENGTH_LONG).show();
        }
        // Obtained once here and reused by every confirmation of the wallpaper dialog.
        wallpaperManager = WallpaperManager.getInstance(ImagePreviewActivity.this);
        imagePreviewBinding.setwall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection, neither the ad nor the confirmation dialog appears, only a
                // toast.
                if(isNetwork()) {
                    // The ad is requested before the dialog is built, so it can appear over the
                    // dialog whenever its load finishes.
                    setAdMobInterstitial();
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ImagePreviewActivity.this);

                    alertDialogBuilder.setMessage("Are you sure,You set this image as wallpaper?");
                    alertDialogBuilder.setPositiveButton("yes",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {

                                    // The not-loaded case is raised as an IOException so it shares
                                    // the catch below with a failure from setBitmap.
                                    try {

                                        // Uses the drawable currently shown, and fails while it
                                        // is still the placeholder or error image. It must be a
                                        // BitmapDrawable for the cast to pass.
                                        if (!imageLoaded) throw new IOException("The image has not loaded");
                                        bitmapDrawable = ((BitmapDrawable) (imagePreviewBinding.imagePreviewTouchImageView.getDrawable()));
                                        Bitmap bmp = bitmapDrawable.getBitmap();
                                        // setBitmap can throw IOException, which ends in the same
                                        // error toast. The size hint and the success toast run
                                        // only after it returns.
                                        wallpaperManager.setBitmap(bmp);    //Setting image as wallpaper
                                        wallpaperManager.suggestDesiredDimensions(width, height);
                                        Toast.makeText(getApplicationContext(), "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        Toast.makeText(getApplicationContext(), "Sorry! An error occurred.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                    alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Choosing No finishes the whole preview screen, not just the dialog.
                            finish();
                        }
                    });


                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();

                    // show it
                    alertDialog.show();
                }else	{
                    Toast.makeText(getApplicationContext(), "Please On Internet Connectioin",Toast.LENGTH_LONG).show();

                }
            }
        });
        imagePreviewBinding.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the wallpaper button, this requests an interstitial with no connection
                // check, and before the loaded check.
                setAdMobInterstitial();
                // The placeholder or error image is never saved.
                if (!imageLoaded) {
                    Toast.makeText(getApplicationContext(), "Error during image saving", Toast.LENGTH_LONG).show();
                    return;
                }

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmapDrawable = ((BitmapDrawable) (imagePreviewBinding.imagePreviewTouchImageView.getDrawable()));
                Bitmap bmp = bitmapDrawable.getBitmap();
                // The folder sits under external storage and takes its name from a string
                // resource. mkdir creates only this last level; if the folder is still missing,
                // opening the stream below throws FileNotFoundException and the error toast shows.
                File wallpaperDirectory = new File("/sdcard/" + getResources().getString(R.string.paath));
                // create the directory, if needed.
                if (!wallpaperDirectory.exists()) {
                    wallpaperDirectory.mkdir();
                }
                // The file name takes a random number from 0 to 9999, so 4821 gives
                // morning4821.jpg. A repeated number overwrites the earlier file of that name.
                Random generator = new Random();
                int n = 10000;
                n = generator.nextInt(n);
                File image1 = new File(wallpaperDirectory, "morning" + n + ".jpg");
                boolean success = false;
                FileOutputStream outStream;
                try {
                    outStream = new FileOutputStream(image1);
                    // Encodes the bitmap as a JPEG at quality 100 straight into the file stream.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    outStream.write(bytes.toByteArray());
                    outStream.close();
                    // Reached only if opening, every write and close all succeed. Any exception
                    // skips it and leads to the error toast.
                    success = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (success) {
                    Toast.makeText(getApplicationContext(), "Image saved",
                            Toast.LENGTH_LONG).show();
                    // Asks the media scanner to index the new file so gallery apps can list it.
                    MediaScannerConnection.scanFile(ImagePreviewActivity.this, new String[]{image1.getPath()}, new String[]{"image/jpg"}, null);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Error during image saving", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's up arrow, closes this screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * True only when an active network exists and reports both available and connected. A null
     * active network returns false before either call.
     */
    public boolean isNetwork(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();

    }


    /**
     * Creates and loads a new interstitial using the unit id from resources. onAdLoaded shows it
     * as soon as loading ends; a failed load shows nothing.
     */
    public void setAdMobInterstitial() {

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.full));

        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest1);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitial.show();
            }
        });
    }
}
