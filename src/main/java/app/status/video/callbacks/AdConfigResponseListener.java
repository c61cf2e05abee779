/*
 * Parses the ads config JSON. Every key of its "settings" object is written to the private
 * "admobad" preferences. Each entry of its "ads" array becomes a VideoItem in the shared
 * acthome.videoList. onResponse runs store and then redraws the feed. A JSONException is logged,
 * and the redraw is skipped.
 */
package app.status.video.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.status.core.model.VideoItem;

import com.android.volley.Response;
import com.belvilix.allvideostatus.activity.acthome;
import com.belvilix.allvideostatus.activity.acttiktok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Stores the config's "settings" in the "admobad" preferences, fills acthome.videoList with its
 * in-house "ads", then rebinds the feed so waiting ad rows get their cards.
 */
public class AdConfigResponseListener implements Response.Listener<String> {
    public acttiktok activity;

    public AdConfigResponseListener(acttiktok activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            store(activity, response);
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e("mylog", "ads config: " + e);
        }
    }

    /** Stores the config: the three feeds' ads-config listeners share this. */
    public static void store(Context context, String response) throws JSONException {
        JSONObject config = new JSONObject(response);
        JSONObject settings = config.getJSONObject("settings");
        SharedPreferences.Editor editor = context.getSharedPreferences("admobad", Context.MODE_PRIVATE).edit();
        for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // adclickcount is stored as an int and every other setting as a string. A value of 3
            // under adclickcount must therefore be read back with getInt, while the other keys
            // need getString.
            if (key.equals("adclickcount")) editor.putInt(key, settings.getInt(key));
            else editor.putString(key, settings.getString(key));
        }
        // The settings are applied before the ads array is read, so they are kept even if parsing
        // the ads part throws.
        editor.apply();
        JSONArray ads = config.getJSONArray("ads");
        // The list is cleared before it is filled, so a new config replaces the earlier ads
        // instead of adding to them. An entry that throws stops the loop and leaves only the
        // entries before it.
        acthome.videoList.clear();
        for (int i = 0; i < ads.length(); i++) {
            JSONObject ad = ads.getJSONObject(i);
            VideoItem item = new VideoItem();
            // getString throws JSONException when any of these five keys is missing, which ends
            // the parse.
            item.iconUrl = ad.getString("icon");
            item.title = ad.getString("title");
            item.imageUrl = ad.getString("image");
            item.description = ad.getString("description");
            item.socialContext = ad.getString("social_context");
            acthome.videoList.add(item);
        }
    }
}
