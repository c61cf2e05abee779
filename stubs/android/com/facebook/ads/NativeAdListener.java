// Stand-in for the Audience Network native ad callbacks (com.facebook.ads).
package com.facebook.ads;

public interface NativeAdListener {
    void onAdLoaded(NativeAdBase ad);

    void onError(NativeAdBase ad, String message);
}
