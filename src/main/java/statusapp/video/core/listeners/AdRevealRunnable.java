package statusapp.video.core.listeners;

import android.view.View;

import com.belvilix.allvideostatus.activity.poptiktok;

/**
 * Shows the native ad layout once the populated ad has faded in.
 */
public class AdRevealRunnable implements Runnable {
    public poptiktok activity;
    public poptiktok.AdViewHolder holder;

    public AdRevealRunnable(poptiktok activity, poptiktok.AdViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.adLayout.setVisibility(View.VISIBLE);
    }
}
