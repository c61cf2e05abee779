package app.videostatus.core.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvilix.allvideostatus.activity.acthome;
import com.belvilix.allvideostatus.activity.cattiktok;

/**
 * Opens the link of the house ad at index in acthome.videoList; the ad's other views extend it.
 */
public class HouseAdInstallClickListener implements View.OnClickListener {
    public cattiktok activity;
    public int index;

    public HouseAdInstallClickListener(cattiktok activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(acthome.videoList.get(index).socialContext)));
    }
}
