package app.status.video.callbacks;

import android.media.MediaPlayer;
import android.util.Log;

import com.belvilix.allvideostatus.activity.acttiktok;

/** A video that can't play keeps its thumbnail; the platform's error dialog is suppressed. */
public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public acttiktok.StatusAdapter adapter;

    public VideoErrorListener(acttiktok.StatusAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(adapter.logTag, "video error " + what + "/" + extra);
        return true;
    }
}
