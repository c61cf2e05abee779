/*
 * Tapping the in-house ad card's title opens the link of the ad at index.
 */
package statusapp.video.core.listeners;

import com.belvilix.allvideostatus.activity.poptiktok;

/** The in-house ad card's title. */
public class AdTitleClickListener extends HouseAdClickListener {
    public AdTitleClickListener(poptiktok activity, int index) {
        super(activity, index);
    }
}
