package statusapp.video.core.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belvilix.allvideostatus.activity.poptiktok;

/**
 * Without the ads config the ad rows stay empty; the next ad row asks again.
 */
public class AdsConfigErrorListener implements Response.ErrorListener {
    public poptiktok activity;

    public AdsConfigErrorListener(poptiktok activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("mylog", "ads config: " + error);
    }
}
