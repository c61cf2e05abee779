package app.videostatus.core.activity;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.belvilix.allvideostatus.activity.acthome;
import com.belvilix.allvideostatus.activity.cattiktok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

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
            JSONObject config = new JSONObject(response);
            JSONObject settings = config.getJSONObject("settings");
            SharedPreferences.Editor editor = activity.getSharedPreferences("admobad", 0).edit();
            for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (key.equals("adclickcount")) {
                    editor.putInt(key, settings.getInt(key));
                } else {
                    editor.putString(key, settings.getString(key));
                }
            }
            editor.apply();
            JSONArray ads = config.getJSONArray("ads");
            acthome.videoList.clear();
            for (int i = 0; i < ads.length(); i++) {
                JSONObject ad = ads.getJSONObject(i);
                app.status.core.model.VideoItem item = new app.status.core.model.VideoItem();
                item.iconUrl = ad.getString("icon");
                item.title = ad.getString("title");
                item.imageUrl = ad.getString("image");
                item.description = ad.getString("description");
                item.socialContext = ad.getString("social_context");
                acthome.videoList.add(item);
            }
        } catch (JSONException e) {
        }
    }
}
