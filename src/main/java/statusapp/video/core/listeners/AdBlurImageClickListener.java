package statusapp.video.core.listeners;

import com.belvilix.allvideostatus.activity.poptiktok;

/** The in-house ad card's blurred banner. */
public class AdBlurImageClickListener extends HouseAdClickListener {
    public AdBlurImageClickListener(poptiktok activity, int index) {
        super(activity, index);
    }
}
