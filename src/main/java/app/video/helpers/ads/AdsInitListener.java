package app.video.helpers.ads;

import com.belvilix.allvideostatus.ads.ApplicationClass;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Called when the AdMob SDK has started: the shared AdMob interstitial is created and starts loading.
 */
public class AdsInitListener implements OnInitializationCompleteListener {
    public ApplicationClass app;

    public AdsInitListener(ApplicationClass app) {
        this.app = app;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        ApplicationClass.admobInterstitial = ApplicationClass.createAdmobInterstitial(app);
    }
}
