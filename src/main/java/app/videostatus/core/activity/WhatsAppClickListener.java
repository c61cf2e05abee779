package app.videostatus.core.activity;

import com.belvilix.allvideostatus.activity.cattiktok;

/** The row's WhatsApp share (action 2) behind the ad rotation. */
public class WhatsAppClickListener extends DownloadClickListener {
    public WhatsAppClickListener(cattiktok.VideoAdapter adapter, cattiktok.VideoAdapter.VideoViewHolder holder, int position) {
        super(adapter, holder, position);
        action = 2;
    }
}
