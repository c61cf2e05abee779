package statusapp.video.core.listeners;

import com.belvilix.allvideostatus.activity.poptiktok;

/** The in-house ad card's body text. */
public class AdBodyClickListener extends HouseAdClickListener {
    public AdBodyClickListener(poptiktok activity, int index) {
        super(activity, index);
    }
}
