package app.video.helpers.activity;

import android.view.View;

import com.belvilix.allvideostatus.activity.vidplayer;
import com.google.android.exoplayer2.Player;

/**
 * Shows the player's progress bar while it buffers and hides it once it is ready or ended.
 */
public class PlayerEventListener implements Player.Listener {
    public vidplayer activity;

    public PlayerEventListener(vidplayer activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_BUFFERING) {
            vidplayer.getProgressBar(activity).setVisibility(View.VISIBLE);
        } else if (state == Player.STATE_READY || state == Player.STATE_ENDED) {
            vidplayer.getProgressBar(activity).setVisibility(View.GONE);
        }
    }
}
