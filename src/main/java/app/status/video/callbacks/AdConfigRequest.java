/*
 * A Volley string request that also keeps the Context it was built with. The method, URL and both
 * listeners pass straight to StringRequest.
 */
package app.status.video.callbacks;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** Fetches the ads config (R.string.url_ads). */
public class AdConfigRequest extends StringRequest {
    public Context context;

    public AdConfigRequest(Context context, int method, String url,
                           Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.context = context;
    }
}
