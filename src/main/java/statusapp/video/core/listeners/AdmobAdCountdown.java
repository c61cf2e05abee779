/*
 * When the countdown ends, shows the shared AdMob interstitial with a listener that runs the row's
 * action on close. It then replaces the shared instance with a newly created one for the next
 * AdMob turn.
 */
package statusapp.video.core.listeners;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.VideoView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.belvilix.allvideostatus.activity.poptiktok;
import com.belvilix.allvideostatus.ads.ApplicationClass;

/**
 * Shows the AdMob interstitial after the countdown, and starts loading the next one.
 */
public class AdmobAdCountdown extends AdCountdown {

    public AdmobAdCountdown(poptiktok activity, long millisInFuture, long countDownInterval, CircularProgressIndicator progress,
                            Dialog dialog, Context context, int action, VideoView videoView, ImageView videoThumb, int position) {
        super(activity, millisInFuture, countDownInterval, progress, dialog, context, action, videoView, videoThumb, position);
    }

    @Override
    public void showAd() {
        // The listener is set before show, so the close event reaches AdClosedListener and the
        // pending action runs.
        ApplicationClass.admobInterstitial.setAdListener(new AdClosedListener(this));
        ApplicationClass.admobInterstitial.show();
        ApplicationClass.admobInterstitial = ApplicationClass.createAdmobInterstitial(context);
    }
}
