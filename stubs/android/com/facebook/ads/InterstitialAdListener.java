// Stand-in for the Audience Network interstitial callbacks (com.facebook.ads).
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDisplayed(InterstitialAd ad);

    void onInterstitialDismissed(InterstitialAd ad);

    void onAdLoaded(InterstitialAd ad);

    void onError(InterstitialAd ad, String message);
}
