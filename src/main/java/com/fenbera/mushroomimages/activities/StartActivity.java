/*
 * Splash screen with a start button, a rate button and nine promo tiles. Each tile id goes through
 * onClick to storeLink, which opens a store listing by market URI. The rate button does the same
 * for this app's own package. The start button opens MainActivity, except on Android 6.0 and later
 * when neither storage permission is granted; then it asks for write permission and stays on this
 * screen. A native ad loads only with a connection, and nine badge views run one shared blink
 * animation.
 */
package com.fenbera.mushroomimages.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.fenbera.mushroomimages.R;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView rate, start;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

//      admob
        if(isNetwork()) {
            // Looked up and loaded only with a connection; otherwise the ad view keeps whatever
            // the layout shows.
            NativeExpressAdView adView = findViewById(R.id.adView);
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
        }

        rate = findViewById(R.id.rate);
        start = findViewById(R.id.start);

        // One Animation instance is started on all nine badge views, so they share its timing and
        // blink in step.
        Animation startanimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinkanimation);
        // This activity is the listener for all nine tiles; onClick tells them apart by view id.
        findViewById(R.id.ad1).setOnClickListener(this);
        findViewById(R.id.ad2).setOnClickListener(this);
        findViewById(R.id.ad3).setOnClickListener(this);
        findViewById(R.id.ad4).setOnClickListener(this);
        findViewById(R.id.ad5).setOnClickListener(this);
        findViewById(R.id.ad6).setOnClickListener(this);
        findViewById(R.id.ad7).setOnClickListener(this);
        findViewById(R.id.ad8).setOnClickListener(this);
        findViewById(R.id.ad9).setOnClickListener(this);

        findViewById(R.id.ne1).startAnimation(startanimation);
        findViewById(R.id.ne2).startAnimation(startanimation);
        findViewById(R.id.ne3).startAnimation(startanimation);
        findViewById(R.id.ne4).startAnimation(startanimation);
        findViewById(R.id.ne5).startAnimation(startanimation);
        findViewById(R.id.ne6).startAnimation(startanimation);
        findViewById(R.id.ne7).startAnimation(startanimation);
        findViewById(R.id.ne8).startAnimation(startanimation);
        findViewById(R.id.ne9).startAnimation(startanimation);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permission checks apply only from API 23 (Android 6.0). Older versions
                // go straight to the main screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permissionread = ContextCompat.checkSelfPermission(StartActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    int permissionwrite = ContextCompat.checkSelfPermission(StartActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    // Asks only when both permissions are denied. With read granted but write
                    // denied, for example, it goes straight on without asking.
                    if (permissionwrite != PackageManager.PERMISSION_GRANTED && permissionread != PackageManager.PERMISSION_GRANTED) {
                        // Returns right after asking, so the main screen opens only on a later
                        // tap.
                        requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                        return;
                    }
                }
                Intent i = new Intent(StartActivity.this, MainActivity.class);
                startActivity(i);
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the store URI from this app's package name at run time.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen off the back stack. NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task in recents.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivity(goToMarket);
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Each tile id maps to one fixed store listing; any other id does nothing.
        switch (v.getId()) {
            case R.id.ad1:
                storeLink("market://details?id=exampledev.hanuman.app.hanumanchalisa");
                break;
            case R.id.ad2:
                storeLink("market://details?id=sampledev.musicplayer");
                break;
            case R.id.ad3:
                storeLink("market://details?id=exampledev.videoplayerplay");
                break;
            case R.id.ad4:
                storeLink("market://details?id=sampledev.hoarding.photo.photoframing");
                break;
            case R.id.ad5:
                storeLink("market://details?id=sampledev.allinone.photo.photoframing");
                break;
            case R.id.ad6:
                storeLink("market://details?id=exampledev.maxplayerpro");
                break;
            case R.id.ad7:
                storeLink("market://details?id=com.examplestudio.men.shirts.photos.shirt.collection");
                break;
            case R.id.ad8:
                storeLink("market://details?id=sampledev.calendar.photo.photoframing");
                break;
            case R.id.ad9:
                storeLink("market://details?id=sampledev.firetext.photo.photoframing");
                break;
        }
    }

    /**
     * Opens the given market URI with the same flags as the rate button. startActivity throws
     * ActivityNotFoundException if no installed app handles market links.
     */
    public void storeLink(String path) {
        Uri uri = Uri.parse(path);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        startActivity(goToMarket);
    }

    /**
     * True only when an active network exists and reports both available and connected. A null
     * active network returns false before either call.
     */
    public boolean isNetwork(){
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();

    }
}
