package app.videostatus.core.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.belvilix.allvideostatus.activity.cattiktok;

/** One page of the category videos API (a JSON array of videos). */
public class VideoListRequest extends StringRequest {
    public VideoListRequest(cattiktok activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
