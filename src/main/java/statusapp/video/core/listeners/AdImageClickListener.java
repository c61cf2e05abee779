/*
 * Tapping the in-house ad card's banner opens the link of the ad at index.
 */
package statusapp.video.core.listeners;

import com.belvilix.allvideostatus.activity.poptiktok;

/** The in-house ad card's banner. */
public class AdImageClickListener extends HouseAdClickListener {
    public AdImageClickListener(poptiktok activity, int index) {
        super(activity, index);
    }
}
