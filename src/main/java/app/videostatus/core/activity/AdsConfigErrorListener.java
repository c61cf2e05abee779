package app.videostatus.core.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belvilix.allvideostatus.activity.cattiktok;

/** A failed ads-config request leaves the house ads empty; a later ad row asks again. */
public class AdsConfigErrorListener implements Response.ErrorListener {
    public AdsConfigErrorListener(cattiktok activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
