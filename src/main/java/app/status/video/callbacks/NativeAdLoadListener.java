package app.status.video.callbacks;

import android.content.SharedPreferences;

import com.belvilix.allvideostatus.activity.acttiktok;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

/**
 * A loaded native ad fills the row and the next one starts loading; a failed one leaves the row
 * to an in-house ad card.
 */
public class NativeAdLoadListener implements NativeAdListener {
    public acttiktok activity;
    public acttiktok.AdViewHolder holder;
    public SharedPreferences adprefs;

    public NativeAdLoadListener(acttiktok activity, acttiktok.AdViewHolder holder, SharedPreferences adprefs) {
        this.activity = activity;
        this.holder = holder;
        this.adprefs = adprefs;
    }

    @Override
    public void onAdLoaded(NativeAdBase ad) {
        activity.renderNativeAd((NativeAd) ad, holder);
        activity.nativeAd = new NativeAd(activity, adprefs.getString("facebook_nativ", ""));
        activity.nativeAd.loadAd();
    }

    @Override
    public void onError(NativeAdBase ad, String message) {
        activity.inflateAdCard(holder);
    }
}
