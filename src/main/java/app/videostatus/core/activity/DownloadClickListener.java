/*
 * Hands a tap on the row's button to cattiktok.showAdRotation with this listener's action code and
 * the row's video, thumbnail and position.
 */
package app.videostatus.core.activity;

import android.view.View;

import com.belvilix.allvideostatus.activity.cattiktok;

/**
 * Runs the row's action (1 download; 2 and 3 in the subclasses) behind the ad rotation.
 */
public class DownloadClickListener implements View.OnClickListener {
    public cattiktok.VideoAdapter.VideoViewHolder holder;
    public int position;
    public int action = 1;

    public DownloadClickListener(cattiktok.VideoAdapter adapter, cattiktok.VideoAdapter.VideoViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The activity comes from the item view's context, which must be a cattiktok or the cast
        // throws.
        cattiktok activity = (cattiktok) holder.itemView.getContext();
        activity.showAdRotation(activity, null, action, holder.videoView, holder.thumbnailView, position);
    }
}
