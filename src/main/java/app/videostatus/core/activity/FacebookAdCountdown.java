package app.videostatus.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.VideoView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.belvilix.allvideostatus.activity.cattiktok;
import com.belvilix.allvideostatus.ads.ApplicationClass;

/**
 * Fills the loading dialog's progress over the countdown, then closes it, shows the interstitial
 * (Facebook here; the AdMob and Unity countdowns override showInterstitial) and runs the action.
 */
public class FacebookAdCountdown extends CountDownTimer {
    public cattiktok activity;
    public long total;
    public CircularProgressIndicator progressBar;
    public Dialog dialog;
    public Context context;
    public int action;
    public VideoView videoView;
    public ImageView imageView;
    public int position;

    public FacebookAdCountdown(cattiktok activity, long millisInFuture, long countDownInterval, CircularProgressIndicator progressBar,
                               Dialog dialog, Context context, int action, VideoView videoView, ImageView imageView, int position) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.total = millisInFuture;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.context = context;
        this.action = action;
        this.videoView = videoView;
        this.imageView = imageView;
        this.position = position;
    }

    public void showInterstitial() {
        ApplicationClass.facebookInterstitial.show();
        ApplicationClass.facebookInterstitial = ApplicationClass.loadFacebookAd(context);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        progressBar.setProgress(100.0 * (total - millisUntilFinished) / total, 100.0);
    }

    @Override
    public void onFinish() {
        progressBar.setProgress(100.0, 100.0);
        dialog.dismiss();
        showInterstitial();
        activity.handleVideoAction(context, null, action, videoView, imageView, position);
    }
}
