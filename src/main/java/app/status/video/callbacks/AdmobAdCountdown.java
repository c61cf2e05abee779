/*
 * A ShareAdCountdown whose ad step shows the shared AdMob interstitial. The close listener is
 * attached before show. When the user closes the ad, ApplicationClass.admobInterstitial is
 * replaced through createAdmobInterstitial and then runAction is called, so the action waits until
 * the ad is dismissed.
 */
package app.status.video.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.VideoView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.belvilix.allvideostatus.activity.acttiktok;
import com.belvilix.allvideostatus.ads.ApplicationClass;

import com.google.android.gms.ads.AdListener;

/** Shows the AdMob interstitial; when it closes, a new one loads and the action runs. */
public class AdmobAdCountdown extends ShareAdCountdown {

    public AdmobAdCountdown(acttiktok activity, long millisInFuture, long countDownInterval, CircularProgressIndicator progress,
                            Dialog dialog, Context context, int requestCode, VideoView video, ImageView play, int position) {
        super(activity, millisInFuture, countDownInterval, progress, dialog, context, requestCode, video, play, position);
    }

    @Override
    public void showAd() {
        ApplicationClass.admobInterstitial.setAdListener(new CloseListener());
        ApplicationClass.admobInterstitial.show();
    }

    public class CloseListener extends AdListener {
        @Override
        public void onAdClosed() {
            // The shared field is refilled before runAction, so it holds a new interstitial for
            // later countdowns.
            ApplicationClass.admobInterstitial = ApplicationClass.createAdmobInterstitial(context);
            runAction();
        }
    }
}
