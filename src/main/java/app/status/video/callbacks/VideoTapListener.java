/*
 * Toggles one row's VideoView on each tap, showing the play button while paused and hiding it
 * while playing.
 */
package app.status.video.callbacks;

import android.view.View;

import app.status.video.model.Post;

import com.belvilix.allvideostatus.activity.acttiktok;

import java.util.List;

/** A tap on the video pauses it (showing the play button) or resumes it. */
public class VideoTapListener implements View.OnClickListener {
    public acttiktok.StatusAdapter adapter;
    public List<Post> posts;
    public int position;
    public acttiktok.StatusAdapter.VideoViewHolder holder;

    public VideoTapListener(acttiktok.StatusAdapter adapter, List<Post> posts, int position, acttiktok.StatusAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.posts = posts;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The current playing state picks the branch, so two taps in a row return to the starting
        // state. A video that has not started counts as not playing, so a tap starts it.
        if (holder.videoView.isPlaying()) {
            holder.videoView.pause();
            holder.playButton.setVisibility(View.VISIBLE);
        } else {
            holder.videoView.start();
            holder.playButton.setVisibility(View.GONE);
        }
    }
}
