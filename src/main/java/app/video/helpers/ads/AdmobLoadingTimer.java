/*
 * When the countdown ends, shows the shared AdMob interstitial and attaches an AdmobShowListener
 * holding the context and intent, so closing the ad starts the next activity.
 */
package app.video.helpers.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.belvilix.allvideostatus.ads.ApplicationClass;

/**
 * After the loading countdown: shows the AdMob interstitial; its listener goes on to the navigation.
 */
public class AdmobLoadingTimer extends AdLoadingTimer {
    public AdmobLoadingTimer(long millisInFuture, long countDownInterval, CircularProgressIndicator progressBar,
                             Dialog dialog, Context context, Intent intent) {
        super(millisInFuture, countDownInterval, progressBar, dialog, context, intent);
    }

    @Override
    public void showAd() {
        ApplicationClass.admobInterstitial.show();
        // The listener is set after show, and the navigation happens in its onAdClosed.
        ApplicationClass.admobInterstitial.setAdListener(new AdmobShowListener(context, intent));
    }
}
