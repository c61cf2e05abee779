package statusapp.video.core.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belvilix.allvideostatus.activity.poptiktok;

/**
 * A failed page may be asked for again when its row binds next.
 */
public class VideosErrorListener implements Response.ErrorListener {
    public poptiktok activity;

    public VideosErrorListener(poptiktok activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingMore = false;
    }
}
