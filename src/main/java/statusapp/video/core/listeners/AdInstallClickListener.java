package statusapp.video.core.listeners;

import com.belvilix.allvideostatus.activity.poptiktok;

/** The in-house ad card's install button. */
public class AdInstallClickListener extends HouseAdClickListener {
    public AdInstallClickListener(poptiktok activity, int index) {
        super(activity, index);
    }
}
