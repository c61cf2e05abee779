package statusapp.video.core.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvilix.allvideostatus.activity.acthome;
import com.belvilix.allvideostatus.activity.poptiktok;

/**
 * A tap on a part of the in-house ad card opens the link of the ad it shows.
 */
public class HouseAdClickListener implements View.OnClickListener {
    public poptiktok activity;
    public int index;

    public HouseAdClickListener(poptiktok activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(acthome.videoList.get(index).socialContext)));
    }
}
