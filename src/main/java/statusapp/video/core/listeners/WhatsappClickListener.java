/*
 * The row's WhatsApp button: an ActionClickListener fixed to action 2, which poptiktok runs behind
 * its ad rotation.
 */
package statusapp.video.core.listeners;

import com.belvilix.allvideostatus.activity.poptiktok;

/** Action 2: shares the row's video to WhatsApp. */
public class WhatsappClickListener extends ActionClickListener {
    public WhatsappClickListener(poptiktok.VideoAdapter adapter, poptiktok.VideoAdapter.VideoViewHolder holder, int position) {
        super(adapter, holder, position, 2);
    }
}
