/*
 * Runs the same countdown as its parent class, but shows the Unity ad when it ends instead of the
 * Facebook one.
 */
package app.videostatus.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.VideoView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.belvilix.allvideostatus.activity.cattiktok;
import com.unity3d.services.ads.UnityAdsImplementation;

/** The countdown before the Unity ad; see FacebookAdCountdown. */
public class UnityAdCountdown extends FacebookAdCountdown {
    public UnityAdCountdown(cattiktok activity, long millisInFuture, long countDownInterval, CircularProgressIndicator progressBar,
                            Dialog dialog, Context context, int action, VideoView videoView, ImageView imageView, int position) {
        super(activity, millisInFuture, countDownInterval, progressBar, dialog, context, action, videoView, imageView, position);
    }

    @Override
    public void showInterstitial() {
        // The context is cast to Activity, so this countdown must be built with an activity as its
        // context; any other context throws here.
        UnityAdsImplementation.show((Activity) context);
    }
}
