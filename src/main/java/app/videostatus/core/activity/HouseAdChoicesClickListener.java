package app.videostatus.core.activity;

import android.view.View;

import com.belvilix.allvideostatus.activity.cattiktok;
import com.pencilsketch.sketchs.photoeditor.R;

/** The house ad's ad-choices icon: tells that the card is sponsored. */
public class HouseAdChoicesClickListener implements View.OnClickListener {
    public cattiktok activity;

    public HouseAdChoicesClickListener(cattiktok activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMessageToast(R.drawable.tv_background, R.string.Sponsored);
    }
}
