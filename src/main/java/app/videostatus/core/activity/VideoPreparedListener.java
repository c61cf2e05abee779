package app.videostatus.core.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.belvilix.allvideostatus.activity.cattiktok;

/**
 * Once the video is ready it loops, and the thumbnail and progress bar give way to it.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public cattiktok.VideoAdapter.VideoViewHolder holder;

    public VideoPreparedListener(cattiktok.VideoAdapter adapter, cattiktok.VideoAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        holder.thumbnailView.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
    }
}
