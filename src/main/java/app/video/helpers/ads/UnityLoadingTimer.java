/*
 * When the countdown ends, shows the Unity ad and registers a UnityShowListener holding the
 * context and intent; that listener starts the intent's activity once the ad finishes.
 */
package app.video.helpers.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.unity3d.ads.properties.AdsProperties;
import com.unity3d.services.ads.UnityAdsImplementation;

/**
 * After the loading countdown: shows the Unity ad; its listener goes on to the navigation.
 */
public class UnityLoadingTimer extends AdLoadingTimer {
    public UnityLoadingTimer(long millisInFuture, long countDownInterval, CircularProgressIndicator progressBar,
                             Dialog dialog, Context context, Intent intent) {
        super(millisInFuture, countDownInterval, progressBar, dialog, context, intent);
    }

    @Override
    public void showAd() {
        // context must be an Activity for this cast.
        UnityAdsImplementation.show((Activity) context);
        // A new listener is made for each show, so the finish callback carries this navigation's
        // intent.
        AdsProperties.setListener(new UnityShowListener(context, intent));
    }
}
