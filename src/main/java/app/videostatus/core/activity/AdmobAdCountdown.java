/*
 * Reuses FacebookAdCountdown's countdown and action step but swaps the network. showAd calls this
 * showInterstitial, which shows the shared AdMob ad before the row's action runs.
 */
package app.videostatus.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.VideoView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.belvilix.allvideostatus.activity.cattiktok;
import com.belvilix.allvideostatus.ads.ApplicationClass;

/** The countdown before the AdMob interstitial; see FacebookAdCountdown. */
public class AdmobAdCountdown extends FacebookAdCountdown {
    public AdmobAdCountdown(cattiktok activity, long millisInFuture, long countDownInterval, CircularProgressIndicator progressBar,
                            Dialog dialog, Context context, int action, VideoView videoView, ImageView imageView, int position) {
        super(activity, millisInFuture, countDownInterval, progressBar, dialog, context, action, videoView, imageView, position);
    }

    @Override
    public void showInterstitial() {
        // a.c() shows the loaded interstitial; a fresh one loads for the next action.
        ApplicationClass.admobInterstitial.show();
        // The shared field is replaced right after show, so the next countdown gets a fresh
        // interstitial rather than the one just shown.
        ApplicationClass.admobInterstitial = ApplicationClass.createAdmobInterstitial(context);
    }
}
