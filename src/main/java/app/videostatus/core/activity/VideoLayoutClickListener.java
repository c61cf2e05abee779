/*
 * Toggles the row's video on each tap, so the play button shows exactly while the video is paused.
 */
package app.videostatus.core.activity;

import android.view.View;

import com.belvilix.allvideostatus.activity.cattiktok;

import java.util.List;

import app.videostatus.core.model.VideoItem;

/**
 * A tap on the video pauses it (showing the play button) or plays it again.
 */
public class VideoLayoutClickListener implements View.OnClickListener {
    public cattiktok.VideoAdapter.VideoViewHolder holder;

    public VideoLayoutClickListener(cattiktok.VideoAdapter adapter, List<VideoItem> videoList, int position, cattiktok.VideoAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The play state is read from the video view on each tap, so a video paused elsewhere
        // starts again on the next tap.
        if (holder.videoView.isPlaying()) {
            holder.videoView.pause();
            holder.playButton.setVisibility(View.VISIBLE);
        } else {
            holder.videoView.start();
            holder.playButton.setVisibility(View.GONE);
        }
    }
}
