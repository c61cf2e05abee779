package app.video.helpers.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import b.t.N;

import com.belvilix.allvideostatus.ads.ApplicationClass;

/**
 * After the loading countdown: shows the Facebook interstitial, starts loading the next one and
 * goes on to the navigation.
 */
public class FacebookLoadingTimer extends AdLoadingTimer {
    public FacebookLoadingTimer(long millisInFuture, long countDownInterval, CircularProgressIndicator progressBar,
                                Dialog dialog, Context context, Intent intent) {
        super(millisInFuture, countDownInterval, progressBar, dialog, context, intent);
    }

    @Override
    public void showAd() {
        ApplicationClass.facebookInterstitial.show();
        ApplicationClass.facebookInterstitial = ApplicationClass.loadFacebookAd(context);
        context.startActivity(intent);
        N.a(context);
    }
}
