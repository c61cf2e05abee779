package app.videostatus.core.activity;

import android.content.SharedPreferences;

import com.belvilix.allvideostatus.activity.cattiktok;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

/**
 * Puts the loaded native ad into the waiting ad row and starts the next one loading; when none
 * loads, the row gets a house ad.
 */
public class NativeAdLoadListener implements NativeAdListener {
    public cattiktok activity;
    public cattiktok.AdViewHolder holder;
    public SharedPreferences sp;

    public NativeAdLoadListener(cattiktok activity, cattiktok.AdViewHolder holder, SharedPreferences sp) {
        this.activity = activity;
        this.holder = holder;
        this.sp = sp;
    }

    @Override
    public void onAdLoaded(NativeAdBase ad) {
        cattiktok.callBindNativeAd(activity, cattiktok.getNativeAd(activity), holder);
        cattiktok.setNativeAd(activity, new NativeAd(activity, sp.getString("facebook_nativ", ""))).loadAd();
    }

    @Override
    public void onError(NativeAdBase ad, String message) {
        cattiktok.callShowHouseAd(activity, holder);
    }
}
