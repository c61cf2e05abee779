package app.videostatus.core.activity;

import com.belvilix.allvideostatus.activity.cattiktok;

/** The row's chooser share (action 3) behind the ad rotation. */
public class ShareClickListener extends DownloadClickListener {
    public ShareClickListener(cattiktok.VideoAdapter adapter, cattiktok.VideoAdapter.VideoViewHolder holder, int position) {
        super(adapter, holder, position);
        action = 3;
    }
}
