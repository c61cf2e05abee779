package app.video.helpers.ads;

import com.belvilix.allvideostatus.ads.ApplicationClass;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Called once the ad SDKs are ready: the shared Facebook interstitial is created and starts loading.
 */
public class AdsReadyListener implements OnInitializationCompleteListener {
    public ApplicationClass app;

    public AdsReadyListener(ApplicationClass app) {
        this.app = app;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        ApplicationClass.facebookInterstitial = ApplicationClass.loadFacebookAd(app);
    }
}
