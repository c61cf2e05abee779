package statusapp.video.core.listeners;

import com.android.volley.Response;
import com.belvilix.allvideostatus.activity.poptiktok;

import statusapp.video.core.feed.FeedLists;

/**
 * Appends the page to the list of the origin, shows the new rows and lets the next page load.
 */
public class VideosResponseListener implements Response.Listener<String> {
    public poptiktok activity;
    public int origin;

    public VideosResponseListener(poptiktok activity, int origin) {
        this.activity = activity;
        this.origin = origin;
    }

    @Override
    public void onResponse(String response) {
        int start = FeedLists.videos(origin).size();
        int added = FeedLists.addPage(origin, response);
        activity.loadingMore = false;
        activity.videoAdapter.notifyItemRangeInserted(start, added);
    }
}
