/*
 * When the countdown ends, registers an AdClosedListener as the Unity ads listener and shows the
 * Unity ad on the activity. The row's action runs when Unity reports the ad finished.
 */
package statusapp.video.core.listeners;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.VideoView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.belvilix.allvideostatus.activity.poptiktok;
import com.unity3d.ads.properties.AdsProperties;
import com.unity3d.services.ads.UnityAdsImplementation;

/**
 * Shows the Unity ad after the countdown.
 */
public class UnityAdCountdown extends AdCountdown {

    public UnityAdCountdown(poptiktok activity, long millisInFuture, long countDownInterval, CircularProgressIndicator progress,
                            Dialog dialog, Context context, int action, VideoView videoView, ImageView videoThumb, int position) {
        super(activity, millisInFuture, countDownInterval, progress, dialog, context, action, videoView, videoThumb, position);
    }

    @Override
    public void showAd() {
        // Unlike the AdMob and Facebook paths, nothing is reloaded here after show.
        AdsProperties.setListener(new AdClosedListener(this));
        UnityAdsImplementation.show(activity);
    }
}
