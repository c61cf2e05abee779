package app.status.video.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.VideoView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.belvilix.allvideostatus.activity.acttiktok;

/**
 * Fills the dialog's progress over the countdown, then closes the dialog and shows the ad; the
 * action (handleShareAction) runs after it.
 */
public abstract class ShareAdCountdown extends CountDownTimer {
    public acttiktok activity;
    public long total;
    public CircularProgressIndicator progress;
    public Dialog dialog;
    public Context context;
    public int requestCode, position;
    public VideoView video;
    public ImageView play;

    public ShareAdCountdown(acttiktok activity, long millisInFuture, long countDownInterval, CircularProgressIndicator progress,
                            Dialog dialog, Context context, int requestCode, VideoView video, ImageView play, int position) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.total = millisInFuture;
        this.progress = progress;
        this.dialog = dialog;
        this.context = context;
        this.requestCode = requestCode;
        this.video = video;
        this.play = play;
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
        showAd();
    }

    public abstract void showAd();

    public void runAction() {
        activity.handleShareAction(context, null, requestCode, video, play, position);
    }
}
