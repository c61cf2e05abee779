package app.video.helpers.ads;

import com.belvilix.allvideostatus.ads.ApplicationClass;

import d.f.b.b.a.OnInitializationCompleteListener;

/**
 * Called once the ad SDKs are ready: the shared Facebook interstitial is created and starts loading.
 */
public class AdsReadyListener implements OnInitializationCompleteListener {
    public ApplicationClass app;

    public AdsReadyListener(ApplicationClass app) {
        this.app = app;
    }

    @Override
    public void onInitializationComplete() {
        ApplicationClass.facebookInterstitial = ApplicationClass.loadFacebookAd(app);
    }
}
