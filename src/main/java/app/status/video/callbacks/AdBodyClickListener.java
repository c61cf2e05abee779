/*
 * Click listener for an ad card's body; HouseAdClickListener opens videoList entry index's link.
 */
package app.status.video.callbacks;

import com.belvilix.allvideostatus.activity.acttiktok;

/** Opens the in-house ad's link. */
public class AdBodyClickListener extends HouseAdClickListener {
    public AdBodyClickListener(acttiktok activity, int index) {
        super(activity, index);
    }
}
