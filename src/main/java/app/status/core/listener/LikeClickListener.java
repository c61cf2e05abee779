package app.status.core.listener;

import android.view.View;

import com.belvilix.allvideostatus.activity.acthome;

/**
 * The toolbar's like button opens the rate/share dialog for sharing.
 */
public class LikeClickListener implements View.OnClickListener {
    public acthome activity;

    public LikeClickListener(acthome activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showRateDialog(activity.shareRequest);
    }
}
