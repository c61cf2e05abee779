package app.status.video.callbacks;

import android.media.MediaPlayer;
import android.view.View;

import com.belvilix.allvideostatus.activity.acttiktok;

/** The video is ready: it loops, and the thumbnail and spinner give way to it. */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public acttiktok.StatusAdapter adapter;
    public acttiktok.StatusAdapter.VideoViewHolder holder;

    public VideoPreparedListener(acttiktok.StatusAdapter adapter, acttiktok.StatusAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        holder.thumbnail.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
    }
}
