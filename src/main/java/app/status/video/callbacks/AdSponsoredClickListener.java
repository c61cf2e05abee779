/*
 * Click listener for an ad card's sponsored label; HouseAdClickListener opens videoList entry
 * index's link.
 */
package app.status.video.callbacks;

import com.belvilix.allvideostatus.activity.acttiktok;

/** Opens the in-house ad's link. */
public class AdSponsoredClickListener extends HouseAdClickListener {
    public AdSponsoredClickListener(acttiktok activity, int index) {
        super(activity, index);
    }
}
