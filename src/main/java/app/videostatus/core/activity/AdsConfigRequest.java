/*
 * Sends the ads-config request as a plain Volley StringRequest; the method, URL and both listeners
 * pass straight to it.
 */
package app.videostatus.core.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.belvilix.allvideostatus.activity.cattiktok;

/** The ads-config request (R.string.url_ads). */
public class AdsConfigRequest extends StringRequest {
    public AdsConfigRequest(cattiktok activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
