package statusapp.video.core.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.VideoView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.belvilix.allvideostatus.activity.poptiktok;

/**
 * Fills the loading dialog's progress over the countdown, then closes the dialog; the network's
 * subclass shows its ad, and the action runs when the ad closes.
 */
public class AdCountdown extends CountDownTimer {
    public poptiktok activity;
    public long total;
    public CircularProgressIndicator progress;
    public Dialog dialog;
    public Context context;
    public int action;
    public VideoView videoView;
    public ImageView videoThumb;
    public int position;

    public AdCountdown(poptiktok activity, long millisInFuture, long countDownInterval, CircularProgressIndicator progress,
                       Dialog dialog, Context context, int action, VideoView videoView, ImageView videoThumb, int position) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.total = millisInFuture;
        this.progress = progress;
        this.dialog = dialog;
        this.context = context;
        this.action = action;
        this.videoView = videoView;
        this.videoThumb = videoThumb;
        this.position = position;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        progress.setProgress(100.0 * (total - millisUntilFinished) / total, 100.0);
    }

    @Override
    public void onFinish() {
        progress.setProgress(100.0, 100.0);
        dialog.dismiss();
    }

    /** Runs the action that the ad stood before. */
    public void runAction() {
        activity.handleAction(context, null, action, videoView, videoThumb, position);
    }
}
