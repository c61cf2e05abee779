package app.videostatus.core.activity;

import app.status.video.callbacks.AdConfigResponseListener;

import com.android.volley.Response;
import com.belvilix.allvideostatus.activity.cattiktok;

import org.json.JSONException;

/**
 * Stores the ads config's "settings" in the "admobad" preferences and its "ads" as the house ads
 * of acthome.videoList.
 */
public class AdsConfigResponseListener implements Response.Listener<String> {
    public cattiktok activity;

    public AdsConfigResponseListener(cattiktok activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            AdConfigResponseListener.store(activity, response);
        } catch (JSONException e) {
        }
    }
}
