package statusapp.video.core.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import app.status.core.model.VideoItem;

import com.android.volley.Response;
import com.belvilix.allvideostatus.activity.acthome;
import com.belvilix.allvideostatus.activity.poptiktok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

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
            JSONObject config = new JSONObject(response);
            JSONObject settings = config.getJSONObject("settings");
            SharedPreferences.Editor editor = activity.getSharedPreferences("admobad", Context.MODE_PRIVATE).edit();
            for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (key.equals("adclickcount")) editor.putInt(key, settings.getInt(key));
                else editor.putString(key, settings.getString(key));
            }
            editor.apply();
            JSONArray ads = config.getJSONArray("ads");
            acthome.videoList.clear();
            for (int i = 0; i < ads.length(); i++) {
                JSONObject ad = ads.getJSONObject(i);
                VideoItem item = new VideoItem();
                item.iconUrl = ad.getString("icon");
                item.title = ad.getString("title");
                item.imageUrl = ad.getString("image");
                item.description = ad.getString("description");
                item.socialContext = ad.getString("social_context");
                acthome.videoList.add(item);
            }
            activity.videoAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
        }
    }
}
