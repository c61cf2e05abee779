package app.videostatus.core.activity;

import android.view.View;

import com.belvilix.allvideostatus.activity.cattiktok;

/** Shows the ad row's native ad once its fade-in has run. */
public class NativeAdDelayedTask implements Runnable {
    public cattiktok.AdViewHolder holder;

    public NativeAdDelayedTask(cattiktok activity, cattiktok.AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.nativeAdLayout.setVisibility(View.VISIBLE);
    }
}
