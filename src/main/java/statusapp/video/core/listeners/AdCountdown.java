package statusapp.video.core.listeners;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.VideoView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import app.video.helpers.ads.AdLoadingTimer;

import com.belvilix.allvideostatus.activity.poptiktok;

/**
 * The loading countdown before a row's action: the network's subclass shows its ad, and the action
 * runs when the ad closes.
 */
public abstract class AdCountdown extends AdLoadingTimer {
    public poptiktok activity;
    public int action;
    public VideoView videoView;
    public ImageView videoThumb;
    public int position;

    public AdCountdown(poptiktok activity, long millisInFuture, long countDownInterval, CircularProgressIndicator progress,
                       Dialog dialog, Context context, int action, VideoView videoView, ImageView videoThumb, int position) {
        super(millisInFuture, countDownInterval, progress, dialog, context, null);
        this.activity = activity;
        this.action = action;
        this.videoView = videoView;
        this.videoThumb = videoThumb;
        this.position = position;
    }

    /** Runs the action that the ad stood before. */
    public void runAction() {
        activity.handleAction(context, null, action, videoView, videoThumb, position);
    }
}
