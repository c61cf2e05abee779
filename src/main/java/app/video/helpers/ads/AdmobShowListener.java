package app.video.helpers.ads;

import android.content.Context;
import android.content.Intent;

import b.t.N;

import com.belvilix.allvideostatus.ads.ApplicationClass;

import com.google.android.gms.ads.AdListener;

/**
 * When the AdMob interstitial closes, a new one starts loading and the navigation goes ahead.
 */
public class AdmobShowListener extends AdListener {
    public Context context;
    public Intent intent;

    public AdmobShowListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        ApplicationClass.admobInterstitial = ApplicationClass.createAdmobInterstitial(context);
        try {
            context.startActivity(intent);
            N.a(context);
        } catch (Exception e) {
        }
    }
}
