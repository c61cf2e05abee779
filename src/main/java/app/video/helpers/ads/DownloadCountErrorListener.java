package app.video.helpers.ads;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belvilix.allvideostatus.ads.ApplicationClass;

/**
 * The count was not taken: the flag stays unset, so the next start sends it again.
 */
public class DownloadCountErrorListener implements Response.ErrorListener {
    public ApplicationClass app;

    public DownloadCountErrorListener(ApplicationClass app) {
        this.app = app;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("mylog", "download count: " + error);
    }
}
