package app.status.video.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belvilix.allvideostatus.activity.acttiktok;

/** The page did not come: binding may ask for it again. */
public class PostsErrorListener implements Response.ErrorListener {
    public acttiktok activity;

    public PostsErrorListener(acttiktok activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("mylog", "posts: " + error);
        activity.isLoadingMore = false;
    }
}
