/*
 * Adapts the close callbacks of three ad SDKs to one AdCountdown. AdMob's onAdClosed, Facebook's
 * onInterstitialDismissed and Unity's onUnityAdsFinish each call runAction, so the pending row
 * action runs once the user leaves the ad.
 */
package statusapp.video.core.listeners;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.unity3d.ads.IUnityAdsListener;

/**
 * When the shown ad (AdMob, Facebook or Unity) closes, the countdown's action runs.
 */
public class AdClosedListener extends AdListener implements InterstitialAdListener, IUnityAdsListener {
    public AdCountdown countdown;

    public AdClosedListener(AdCountdown countdown) {
        this.countdown = countdown;
    }

    @Override
    public void onAdClosed() {
        countdown.runAction();
    }

    @Override
    public void onInterstitialDismissed(InterstitialAd ad) {
        countdown.runAction();
    }

    @Override
    public void onUnityAdsFinish(String placementId) {
        countdown.runAction();
    }

    /**
     * Display, load, error and start events are ignored, so an ad error never runs the action
     * through this listener.
     */
    @Override
    public void onInterstitialDisplayed(InterstitialAd ad) {
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
    }

    @Override
    public void onError(InterstitialAd ad, String message) {
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }
}
