/*
 * Tapping the in-house ad card's icon opens the link of the ad at index, through
 * HouseAdClickListener.
 */
package statusapp.video.core.listeners;

import com.belvilix.allvideostatus.activity.poptiktok;

/** The in-house ad card's icon. */
public class AdIconClickListener extends HouseAdClickListener {
    public AdIconClickListener(poptiktok activity, int index) {
        super(activity, index);
    }
}
