/*
 * Shows the Unity ad when the ShareAdCountdown finishes, and runs the row's share action from the
 * ad's finish callback, so the action waits until the ad has ended.
 */
package app.status.video.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.VideoView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.belvilix.allvideostatus.activity.acttiktok;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.properties.AdsProperties;
import com.unity3d.services.ads.UnityAdsImplementation;

/** Shows the Unity ad; when it finishes, the action runs. */
public class UnityAdCountdown extends ShareAdCountdown implements IUnityAdsListener {

    public UnityAdCountdown(acttiktok activity, long millisInFuture, long countDownInterval, CircularProgressIndicator progress,
                            Dialog dialog, Context context, int requestCode, VideoView video, ImageView play, int position) {
        super(activity, millisInFuture, countDownInterval, progress, dialog, context, requestCode, video, play, position);
    }

    @Override
    public void showAd() {
        // The listener is set before show, so the finish callback for this ad reaches this
        // countdown.
        AdsProperties.setListener(this);
        // context must be an Activity or the cast throws; AdLoadingTimer.onFinish catches that
        // exception.
        UnityAdsImplementation.show((Activity) context);
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    @Override
    public void onUnityAdsFinish(String placementId) {
        runAction();
    }
}
