/*
 * Routes a tap on a row's action button to the hosting poptiktok activity's showAd. It passes the
 * action code, the row's video view, thumbnail and position, so the ad flow can run the action
 * afterwards.
 */
package statusapp.video.core.listeners;

import android.view.View;

import com.belvilix.allvideostatus.activity.poptiktok;

/**
 * A row's action button: the action (1 download, 2 WhatsApp, 3 share) runs behind poptiktok's ad
 * rotation.
 */
public class ActionClickListener implements View.OnClickListener {
    public poptiktok.VideoAdapter adapter;
    public poptiktok.VideoAdapter.VideoViewHolder holder;
    public int position;
    public int action;

    public ActionClickListener(poptiktok.VideoAdapter adapter, poptiktok.VideoAdapter.VideoViewHolder holder, int position, int action) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The cast needs the row's view to carry a poptiktok context; any other host throws
        // ClassCastException.
        poptiktok activity = (poptiktok) holder.itemView.getContext();
        activity.showAd(activity, null, action, holder.videoView, holder.videoThumb, position);
    }
}
