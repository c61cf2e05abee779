package app.videostatus.core.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belvilix.allvideostatus.activity.cattiktok;

/** A failed page request lets a later bind ask again. */
public class VideoListErrorListener implements Response.ErrorListener {
    public cattiktok activity;

    public VideoListErrorListener(cattiktok activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.isLoadingMore = false;
    }
}
