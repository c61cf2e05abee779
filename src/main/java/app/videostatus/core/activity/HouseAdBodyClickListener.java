package app.videostatus.core.activity;

import com.belvilix.allvideostatus.activity.cattiktok;

/** Opens the house ad's link, as its install button does. */
public class HouseAdBodyClickListener extends HouseAdInstallClickListener {
    public HouseAdBodyClickListener(cattiktok activity, int index) {
        super(activity, index);
    }
}
