package app.videostatus.core.activity;

import com.belvilix.allvideostatus.activity.cattiktok;

/** Opens the house ad's link, as its install button does. */
public class HouseAdIconClickListener extends HouseAdInstallClickListener {
    public HouseAdIconClickListener(cattiktok activity, int index) {
        super(activity, index);
    }
}
