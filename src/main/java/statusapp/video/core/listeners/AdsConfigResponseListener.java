package statusapp.video.core.listeners;

import app.status.video.callbacks.AdConfigResponseListener;

import com.android.volley.Response;
import com.belvilix.allvideostatus.activity.poptiktok;

import org.json.JSONException;

/**
 * Stores the "settings" into the "admobad" prefs, fills acthome.videoList with the in-house ads
 * and binds the rows again so the ad rows show them.
 */
public class AdsConfigResponseListener implements Response.Listener<String> {
    public poptiktok activity;

    public AdsConfigResponseListener(poptiktok activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            AdConfigResponseListener.store(activity, response);
            activity.videoAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
        }
    }
}
