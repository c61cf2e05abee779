// Stand-in for Unity Ads' implementation (com.unity3d.services.ads), which no registry serves:
// show() displays nothing and reports to the listener, on the main thread, that the ad started and
// finished.
package com.unity3d.services.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.properties.AdsProperties;

public class UnityAdsImplementation {
    public static boolean isReady() {
        return UnityAds.ready;
    }

    public static void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            IUnityAdsListener listener = AdsProperties.listener;
            if (listener == null) return;
            listener.onUnityAdsStart("video");
            listener.onUnityAdsFinish("video");
        });
    }
}
