/*
 * Holds a row's action code, VideoView, ImageView and position through an AdLoadingTimer
 * countdown. When the countdown ends, showAd shows an interstitial through the overridable
 * showInterstitial, then calls cattiktok.handleVideoAction with the stored values.
 */
package app.videostatus.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.VideoView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import app.video.helpers.ads.AdLoadingTimer;

import com.belvilix.allvideostatus.activity.cattiktok;
import com.belvilix.allvideostatus.ads.ApplicationClass;

/**
 * The loading countdown before a row's action: shows the interstitial (Facebook here; the AdMob and
 * Unity countdowns override showInterstitial) and runs the action.
 */
public class FacebookAdCountdown extends AdLoadingTimer {
    public cattiktok activity;
    public int action;
    public VideoView videoView;
    public ImageView imageView;
    public int position;

    public FacebookAdCountdown(cattiktok activity, long millisInFuture, long countDownInterval, CircularProgressIndicator progress,
                               Dialog dialog, Context context, int action, VideoView videoView, ImageView imageView, int position) {
        // The intent is null because no activity is started here.
        super(millisInFuture, countDownInterval, progress, dialog, context, null);
        this.activity = activity;
        this.action = action;
        this.videoView = videoView;
        this.imageView = imageView;
        this.position = position;
    }

    public void showInterstitial() {
        ApplicationClass.facebookInterstitial.show();
        // Loading the next ad right after showing this one keeps an ad ready for the following
        // countdown.
        ApplicationClass.facebookInterstitial = ApplicationClass.loadFacebookAd(context);
    }

    @Override
    public void showAd() {
        showInterstitial();
        // The action runs as soon as show returns, not when the ad closes.
        activity.handleVideoAction(context, null, action, videoView, imageView, position);
    }
}
