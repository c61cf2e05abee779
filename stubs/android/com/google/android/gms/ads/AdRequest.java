// Stand-in for AdMob's ad request and its builder; the stand-in interstitial reads nothing from it.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
