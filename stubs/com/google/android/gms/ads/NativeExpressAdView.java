// Stand-in for the ads SDK, which no registry serves (see README.md). It serves no ad: a request
// is only logged under the tag "Ads", and no listener is ever told that an ad loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class NativeExpressAdView extends FrameLayout {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "NativeExpressAdView requested an ad; none is served");
    }
}
