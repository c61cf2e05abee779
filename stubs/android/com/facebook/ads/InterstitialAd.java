// Stand-in for the Audience Network interstitial (com.facebook.ads), which no registry serves: an
// empty placement id fails to load, any other loads at once; show() displays nothing and reports
// that the ad was shown and dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private final String placementId;
    private boolean loaded;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = !placementId.isEmpty();
        AdStandIn.post(() -> {
            if (listener == null) return;
            if (loaded) listener.onAdLoaded(this);
            else listener.onError(this, "No fill");
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        AdStandIn.post(() -> {
            if (listener == null) return;
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
        return true;
    }
}
