/*
 * Binds a row's download button to FeedActionClickListener with request code 1, so the download
 * goes through the same ad rotation as the other row actions.
 */
package app.status.video.callbacks;

import com.belvilix.allvideostatus.activity.acttiktok;

/** The row's download button (action 1). */
public class DownloadClickListener extends FeedActionClickListener {
    public DownloadClickListener(acttiktok.StatusAdapter adapter, acttiktok.StatusAdapter.VideoViewHolder holder, int position) {
        super(adapter, holder, position, 1);
    }
}
