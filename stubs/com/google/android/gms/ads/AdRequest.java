// Stand-in for the ads SDK, which no registry serves (see README.md). It serves no ad: a request
// is only logged under the tag "Ads", and no listener is ever told that an ad loaded.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
