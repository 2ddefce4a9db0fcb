// Stand-in for the ads SDK, which no registry serves (see README.md). It serves no ad: a request
// is only logged under the tag "Ads", and no listener is ever told that an ad loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "InterstitialAd " + adUnitId + " requested an ad; none is served");
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Does nothing here; the SDK shows a loaded interstitial full-screen.
     */
    public void show() {
    }
}
