package app.status.core.listener;

import android.view.View;

import com.belvilix.allvideostatus.activity.acthome;

/**
 * The toolbar's rate button opens the rate/share dialog for sharing, with its rate button.
 */
public class RateUsClickListener implements View.OnClickListener {
    public acthome activity;

    public RateUsClickListener(acthome activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showRateDialog(activity.shareRequest);
    }
}
