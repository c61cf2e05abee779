/*
 * Carries one feed row's share details through an AdLoadingTimer countdown. The base class fills
 * the progress, dismisses the dialog and calls showAd, which each network subclass implements.
 * Once its ad is done, the subclass calls runAction, which passes the stored values to
 * acttiktok.handleShareAction.
 */
package app.status.video.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.VideoView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import app.video.helpers.ads.AdLoadingTimer;

import com.belvilix.allvideostatus.activity.acttiktok;

/**
 * The loading countdown before a row's action: the network's subclass shows its ad, and the action
 * (handleShareAction) runs after it.
 */
public abstract class ShareAdCountdown extends AdLoadingTimer {
    public acttiktok activity;
    public int requestCode, position;
    public VideoView video;
    public ImageView play;

    public ShareAdCountdown(acttiktok activity, long millisInFuture, long countDownInterval, CircularProgressIndicator progress,
                            Dialog dialog, Context context, int requestCode, VideoView video, ImageView play, int position) {
        // The intent is null because the action runs through runAction, not by starting an
        // activity.
        super(millisInFuture, countDownInterval, progress, dialog, context, null);
        this.activity = activity;
        this.requestCode = requestCode;
        this.video = video;
        this.play = play;
        this.position = position;
    }

    public void runAction() {
        activity.handleShareAction(context, null, requestCode, video, play, position);
    }
}
