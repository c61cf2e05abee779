/*
 * Shared click handler for a row's action buttons; subclasses such as DownloadClickListener only
 * set the request code. A click passes that code, the row's video view, its play button and the
 * position to acttiktok.showAdRotation. The second argument is null.
 */
package app.status.video.callbacks;

import android.view.View;

import com.belvilix.allvideostatus.activity.acttiktok;

/**
 * A row's action button: runs the action (handleShareAction's requestCode) behind the ad rotation.
 */
public class FeedActionClickListener implements View.OnClickListener {
    public acttiktok.StatusAdapter adapter;
    public acttiktok.StatusAdapter.VideoViewHolder holder;
    public int position, requestCode;

    public FeedActionClickListener(acttiktok.StatusAdapter adapter, acttiktok.StatusAdapter.VideoViewHolder holder, int position, int requestCode) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View view) {
        // The host activity is taken from the row's view context, not stored in the listener.
        acttiktok activity = (acttiktok) holder.itemView.getContext();
        activity.showAdRotation(activity, null, requestCode, holder.videoView, holder.playButton, position);
    }
}
