/*
 * The row's share button: an ActionClickListener fixed to action 3, which poptiktok runs behind
 * its ad rotation.
 */
package statusapp.video.core.listeners;

import com.belvilix.allvideostatus.activity.poptiktok;

/** Action 3: shares the row's video. */
public class ShareClickListener extends ActionClickListener {
    public ShareClickListener(poptiktok.VideoAdapter adapter, poptiktok.VideoAdapter.VideoViewHolder holder, int position) {
        super(adapter, holder, position, 3);
    }
}
