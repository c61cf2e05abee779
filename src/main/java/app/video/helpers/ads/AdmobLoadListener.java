/*
 * Logs under the tag "mylog" whether the AdMob interstitial loaded or failed, with the failure's
 * error code. Nothing else reacts to the result.
 */
package app.video.helpers.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Logs how the shared AdMob interstitial's load ended.
 */
public class AdmobLoadListener extends AdListener {
    @Override
    public void onAdLoaded() {
        Log.e("mylog", "admob interstitial loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("mylog", "admob interstitial failed: " + errorCode);
    }
}
