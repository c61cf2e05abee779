package statusapp.video.core.listeners;

import android.view.View;

import com.belvilix.allvideostatus.activity.poptiktok;
import com.pencilsketch.sketchs.photoeditor.R;

/**
 * The in-house ad card's info icon says the card is an ad.
 */
public class AdChoicesClickListener implements View.OnClickListener {
    public poptiktok activity;

    public AdChoicesClickListener(poptiktok activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showToast(R.drawable.tv_background, R.string.Sponsored);
    }
}
