// Stand-in for the AdMob interstitial, which no registry serves with its runtime: an empty ad unit
// fails to load, any other loads at once; showing displays nothing and reports to the listener that
// the ad was opened and closed. Callbacks go to the main thread, as the SDK's do.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId = "";
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad: an empty ad unit fails, any other loads at once. */
    public void loadAd(AdRequest request) {
        loaded = !adUnitId.isEmpty();
        post(() -> {
            if (loaded) listener.onAdLoaded();
            else listener.onAdFailedToLoad(3);
        });
    }

    /** Shows the loaded ad: nothing is displayed; the listener hears it opened and closed. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        post(() -> {
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }

    private void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) callback.run();
        });
    }
}
