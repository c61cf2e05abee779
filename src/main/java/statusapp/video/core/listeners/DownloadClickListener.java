/*
 * The row's download button: an ActionClickListener fixed to action 1, which poptiktok runs behind
 * its ad rotation.
 */
package statusapp.video.core.listeners;

import com.belvilix.allvideostatus.activity.poptiktok;

/** Action 1: downloads the row's video. */
public class DownloadClickListener extends ActionClickListener {
    public DownloadClickListener(poptiktok.VideoAdapter adapter, poptiktok.VideoAdapter.VideoViewHolder holder, int position) {
        super(adapter, holder, position, 1);
    }
}
