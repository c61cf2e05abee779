/*
 * A Volley string request for one page of the popular feed that also carries the poptiktok
 * activity; the response and any error go to the listeners given.
 */
package statusapp.video.core.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.belvilix.allvideostatus.activity.poptiktok;

/**
 * One page of popular videos.
 */
public class VideosRequest extends StringRequest {
    public poptiktok activity;

    public VideosRequest(poptiktok activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
}
