package app.status.video.callbacks;

import android.view.View;

import com.belvilix.allvideostatus.activity.acttiktok;

/** Shows the rendered native ad card, hidden while the ad loaded. */
public class AdLayoutRevealRunnable implements Runnable {
    public acttiktok activity;
    public acttiktok.AdViewHolder holder;

    public AdLayoutRevealRunnable(acttiktok activity, acttiktok.AdViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.nativeAdLayout.setVisibility(View.VISIBLE);
    }
}
