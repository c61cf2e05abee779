package app.videostatus.core.activity;

import com.belvilix.allvideostatus.activity.cattiktok;

/** Opens the house ad's link, as its install button does. */
public class HouseAdBlurImageClickListener extends HouseAdInstallClickListener {
    public HouseAdBlurImageClickListener(cattiktok activity, int index) {
        super(activity, index);
    }
}
