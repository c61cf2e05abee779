package app.video.helpers.ads;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.belvilix.allvideostatus.ads.ApplicationClass;

/**
 * Reports one more install to the download counter at the given URL.
 */
public class DownloadCountRequest extends StringRequest {
    public ApplicationClass app;

    public DownloadCountRequest(ApplicationClass app, int method, String url,
                                Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.app = app;
    }
}
