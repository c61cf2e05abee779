/*
 * Toggles playback of the row's VideoView on each tap. A playing video pauses and the play button
 * appears; otherwise the video starts and the play button hides.
 */
package statusapp.video.core.listeners;

import android.view.View;

import com.belvilix.allvideostatus.activity.poptiktok;

import java.util.List;

import statusapp.video.core.model.VideoModel;

/**
 * A tap on the video pauses it and shows the play button, or plays it again.
 */
public class VideoTapListener implements View.OnClickListener {
    public poptiktok.VideoAdapter adapter;
    public List<VideoModel> videoList;
    public int position;
    public poptiktok.VideoAdapter.VideoViewHolder holder;

    public VideoTapListener(poptiktok.VideoAdapter adapter, List<VideoModel> videoList, int position, poptiktok.VideoAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.videoList = videoList;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The branch follows the view's own playing state, not a stored flag, so it stays correct
        // after other code pauses the video.
        if (holder.videoView.isPlaying()) {
            holder.videoView.pause();
            holder.playButton.setVisibility(View.VISIBLE);
        } else {
            holder.videoView.start();
            holder.playButton.setVisibility(View.GONE);
        }
    }
}
