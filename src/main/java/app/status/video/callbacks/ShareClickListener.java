/*
 * Hands FeedActionClickListener the row's adapter, holder and position with action code 3, the
 * share action.
 */
package app.status.video.callbacks;

import com.belvilix.allvideostatus.activity.acttiktok;

/** The row's share button (action 3). */
public class ShareClickListener extends FeedActionClickListener {
    public ShareClickListener(acttiktok.StatusAdapter adapter, acttiktok.StatusAdapter.VideoViewHolder holder, int position) {
        super(adapter, holder, position, 3);
    }
}
