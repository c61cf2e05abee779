package app.videostatus.core.activity;

import android.view.View;

import com.belvilix.allvideostatus.activity.cattiktok;

/** The row's back button: the activity's default back handling. */
public class BackClickListener implements View.OnClickListener {
    public BackClickListener(cattiktok.VideoAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
        cattiktok.callSuperOnBackPressed((cattiktok) v.getContext());
    }
}
