/*
 * A ShareAdCountdown whose ad step shows the shared Facebook interstitial. It then stores a newly
 * loading ad from loadFacebookAd in the same field and runs the action. Unlike AdmobAdCountdown,
 * it calls runAction without waiting for the ad to be closed.
 */
package app.status.video.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.VideoView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.belvilix.allvideostatus.activity.acttiktok;
import com.belvilix.allvideostatus.ads.ApplicationClass;

/** Shows the Facebook interstitial, starts loading the next one and runs the action. */
public class FacebookAdCountdown extends ShareAdCountdown {

    public FacebookAdCountdown(acttiktok activity, long millisInFuture, long countDownInterval, CircularProgressIndicator progress,
                               Dialog dialog, Context context, int requestCode, VideoView video, ImageView play, int position) {
        super(activity, millisInFuture, countDownInterval, progress, dialog, context, requestCode, video, play, position);
    }

    @Override
    public void showAd() {
        ApplicationClass.facebookInterstitial.show();
        // The shown ad is replaced right away, so the next countdown uses a fresh instance.
        ApplicationClass.facebookInterstitial = ApplicationClass.loadFacebookAd(context);
        runAction();
    }
}
