/*
 * Handles the row's back button by calling onBackPressed on the poptiktok activity of the tapped
 * view's context; the cast fails for any other host.
 */
package statusapp.video.core.listeners;

import android.view.View;

import com.belvilix.allvideostatus.activity.poptiktok;

/**
 * The row's back button leaves the feed.
 */
public class BackClickListener implements View.OnClickListener {
    public poptiktok.VideoAdapter adapter;

    public BackClickListener(poptiktok.VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ((poptiktok) view.getContext()).onBackPressed();
    }
}
