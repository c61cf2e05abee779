package app.videostatus.core.activity;

import com.belvilix.allvideostatus.activity.cattiktok;

/** Opens the house ad's link, as its install button does. */
public class HouseAdTitleClickListener extends HouseAdInstallClickListener {
    public HouseAdTitleClickListener(cattiktok activity, int index) {
        super(activity, index);
    }
}
