/*
 * When a row's VideoView has prepared its media, sets the player to loop and hides the row's
 * thumbnail and progress spinner so the video shows.
 */
package statusapp.video.core.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.belvilix.allvideostatus.activity.poptiktok;

/**
 * A prepared video loops, and its thumbnail and spinner give way to it.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public poptiktok.VideoAdapter adapter;
    public poptiktok.VideoAdapter.VideoViewHolder holder;

    public VideoPreparedListener(poptiktok.VideoAdapter adapter, poptiktok.VideoAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // Looping is set on the prepared player, so the clip restarts at its end without another
        // start call.
        player.setLooping(true);
        holder.videoThumb.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
    }
}
