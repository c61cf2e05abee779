/*
 * Click listener for an in-house ad card; HouseAdClickListener opens the link of videoList entry
 * index.
 */
package app.status.video.callbacks;

import com.belvilix.allvideostatus.activity.acttiktok;

/** Opens the in-house ad's link. */
public class AdBlurImageClickListener extends HouseAdClickListener {
    public AdBlurImageClickListener(acttiktok activity, int index) {
        super(activity, index);
    }
}
