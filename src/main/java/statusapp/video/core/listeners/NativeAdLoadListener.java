package statusapp.video.core.listeners;

import android.content.SharedPreferences;

import com.belvilix.allvideostatus.activity.poptiktok;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

/**
 * A loaded native ad fills the row and the next one starts loading; a failed one leaves the row
 * to the in-house ad.
 */
public class NativeAdLoadListener implements NativeAdListener {
    public poptiktok activity;
    public poptiktok.AdViewHolder holder;
    public SharedPreferences prefs;

    public NativeAdLoadListener(poptiktok activity, poptiktok.AdViewHolder holder, SharedPreferences prefs) {
        this.activity = activity;
        this.holder = holder;
        this.prefs = prefs;
    }

    @Override
    public void onAdLoaded(NativeAdBase ad) {
        activity.populateNativeAd((NativeAd) ad, holder);
        activity.nativeAd = new NativeAd(activity, prefs.getString("facebook_nativ", ""));
        activity.nativeAd.loadAd();
    }

    @Override
    public void onError(NativeAdBase ad, String message) {
        activity.bindNativeAd(holder);
    }
}
