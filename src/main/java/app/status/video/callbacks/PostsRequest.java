/*
 * A Volley string request that keeps the Context it was built with. The method, URL and the
 * response and error listeners pass straight to StringRequest.
 */
package app.status.video.callbacks;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** Fetches one page of the posts API. */
public class PostsRequest extends StringRequest {
    public Context context;

    public PostsRequest(Context context, int method, String url,
                        Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.context = context;
    }
}
