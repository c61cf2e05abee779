/*
 * Hands FeedActionClickListener the row's adapter, holder and position with action code 2, the
 * WhatsApp share action.
 */
package app.status.video.callbacks;

import com.belvilix.allvideostatus.activity.acttiktok;

/** The row's WhatsApp share button (action 2). */
public class WhatsappClickListener extends FeedActionClickListener {
    public WhatsappClickListener(acttiktok.StatusAdapter adapter, acttiktok.StatusAdapter.VideoViewHolder holder, int position) {
        super(adapter, holder, position, 2);
    }
}
