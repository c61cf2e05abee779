/*
 * Sends a back press to the acttiktok that hosts the clicked view. The stored adapter is not used
 * in onClick.
 */
package app.status.video.callbacks;

import android.view.View;

import com.belvilix.allvideostatus.activity.acttiktok;

/** The row's back button leaves the feed. */
public class BackClickListener implements View.OnClickListener {
    public acttiktok.StatusAdapter adapter;

    public BackClickListener(acttiktok.StatusAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ((acttiktok) view.getContext()).onBackPressed();
    }
}
