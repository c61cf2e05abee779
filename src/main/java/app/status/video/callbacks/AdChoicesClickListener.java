package app.status.video.callbacks;

import android.view.View;

import com.belvilix.allvideostatus.activity.acttiktok;

/**
 * The ad-choices mark of an in-house ad card: those ads have no ad-choices page, so a tap does
 * nothing.
 */
public class AdChoicesClickListener implements View.OnClickListener {
    public acttiktok activity;

    public AdChoicesClickListener(acttiktok activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
