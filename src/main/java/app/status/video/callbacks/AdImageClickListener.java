/*
 * Click listener for an ad card's image; HouseAdClickListener opens videoList entry index's link.
 */
package app.status.video.callbacks;

import com.belvilix.allvideostatus.activity.acttiktok;

/** Opens the in-house ad's link. */
public class AdImageClickListener extends HouseAdClickListener {
    public AdImageClickListener(acttiktok activity, int index) {
        super(activity, index);
    }
}
