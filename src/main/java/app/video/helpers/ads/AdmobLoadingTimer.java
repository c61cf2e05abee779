package app.video.helpers.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.belvilix.allvideostatus.ads.ApplicationClass;

/**
 * Fills the loading dialog's progress over the countdown, then closes the dialog, shows the
 * AdMob interstitial; its listener goes on to the navigation.
 */
public class AdmobLoadingTimer extends CountDownTimer {
    public long total;
    public CircularProgressIndicator progressBar;
    public Dialog dialog;
    public Context context;
    public Intent intent;

    public AdmobLoadingTimer(long millisInFuture, long countDownInterval, CircularProgressIndicator progressBar,
                        Dialog dialog, Context context, Intent intent) {
        super(millisInFuture, countDownInterval);
        this.total = millisInFuture;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.context = context;
        this.intent = intent;
    }

    /** Starts the countdown. */
    public void b() {
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        progressBar.setProgress(100.0 * (total - millisUntilFinished) / total, 100.0);
    }

    @Override
    public void onFinish() {
        progressBar.setProgress(100.0, 100.0);
        dialog.dismiss();
        try {
            ApplicationClass.admobInterstitial.a.c();
            ApplicationClass.admobInterstitial.a(new AdmobShowListener(context, intent));
        } catch (Exception e) {
        }
    }
}
