/*
 * Toggles the player between portrait with the system bars shown and landscape full screen. The
 * flag stored on vidplayer tells it which state it is in, and it updates that flag after each
 * switch.
 */
package app.video.helpers.activity;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.belvilix.allvideostatus.activity.vidplayer;

/**
 * The player's full-screen button: landscape with the system bars hidden, and back to portrait.
 */
public class FullscreenClickListener implements View.OnClickListener {
    public vidplayer activity;

    public FullscreenClickListener(vidplayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View decor = activity.getWindow().getDecorView();
        // The stored flag picks the branch, not the current orientation, so the flag must stay in
        // step with the window's real state.
        if (vidplayer.isFullscreen(activity)) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            vidplayer.setFullscreen(activity, false);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            vidplayer.setFullscreen(activity, true);
        }
    }
}
