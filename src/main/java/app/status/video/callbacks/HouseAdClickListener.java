package app.status.video.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvilix.allvideostatus.activity.acthome;
import com.belvilix.allvideostatus.activity.acttiktok;

/**
 * A tap on a part of an in-house ad card opens that ad's link (acthome.videoList entry index).
 */
public class HouseAdClickListener implements View.OnClickListener {
    public acttiktok activity;
    public int index;

    public HouseAdClickListener(acttiktok activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(acthome.videoList.get(index).socialContext)));
        } catch (ActivityNotFoundException e) {
        }
    }
}
