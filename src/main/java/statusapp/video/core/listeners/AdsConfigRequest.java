/*
 * A Volley string request for the ads config that also carries the poptiktok activity that issued
 * it; the listeners passed in handle the response and any error.
 */
package statusapp.video.core.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.belvilix.allvideostatus.activity.poptiktok;

/**
 * The ads config: ad settings and the in-house ads.
 */
public class AdsConfigRequest extends StringRequest {
    public poptiktok activity;

    public AdsConfigRequest(poptiktok activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
}
