package app.video.helpers.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

/**
 * Fills the loading dialog's progress over the countdown, then closes the dialog and shows the
 * ad; the networks' timers (here and before the feeds' actions) differ only in how they show it.
 */
public abstract class AdLoadingTimer extends CountDownTimer {
    public long total;
    public CircularProgressIndicator progressBar;
    public Dialog dialog;
    public Context context;
    public Intent intent;

    public AdLoadingTimer(long millisInFuture, long countDownInterval, CircularProgressIndicator progressBar,
                          Dialog dialog, Context context, Intent intent) {
        super(millisInFuture, countDownInterval);
        this.total = millisInFuture;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.context = context;
        this.intent = intent;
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
            showAd();
        } catch (Exception e) {
        }
    }

    /** Shows the network's ad and goes on to the navigation. */
    public abstract void showAd();
}
