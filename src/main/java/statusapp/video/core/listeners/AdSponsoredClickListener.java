package statusapp.video.core.listeners;

import com.belvilix.allvideostatus.activity.poptiktok;

/** The in-house ad card's sponsored label. */
public class AdSponsoredClickListener extends HouseAdClickListener {
    public AdSponsoredClickListener(poptiktok activity, int index) {
        super(activity, index);
    }
}
