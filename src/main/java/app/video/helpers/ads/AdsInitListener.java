package app.video.helpers.ads;

import com.belvilix.allvideostatus.ads.ApplicationClass;

import d.f.b.b.a.OnInitializationCompleteListener;

/**
 * Called when the AdMob SDK has started: the shared AdMob interstitial is created and starts loading.
 */
public class AdsInitListener implements OnInitializationCompleteListener {
    public ApplicationClass app;

    public AdsInitListener(ApplicationClass app) {
        this.app = app;
    }

    @Override
    public void onInitializationComplete() {
        ApplicationClass.admobInterstitial = ApplicationClass.createAdmobInterstitial(app);
    }
}
