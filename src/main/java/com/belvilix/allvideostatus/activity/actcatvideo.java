/*
 * Shows one category's videos and holds the static lists, page counters and category name that
 * cattiktok and UrlBuilder read. onCreate stores the category, resets the primary list and its
 * page to 1, and requests page 1 in "latest" order. When the response arrives, the titles are
 * listed. A tap opens cattiktok with currentOrigin and the row position.
 */
package com.belvilix.allvideostatus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.belvilix.allvideostatus.ads.ApplicationClass;
import com.pencilsketch.sketchs.photoeditor.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.videostatus.core.model.VideoItem;
import app.videostatus.core.utils.UrlBuilder;

/**
 * One category's videos (its first page, by title); a tap opens cattiktok at that video. The
 * static lists are the ones cattiktok shows and pages.
 */
public class actcatvideo extends AppCompatActivity {
    public static int currentOrigin = 0;
    public static List<VideoItem> currentOriginVideos = new ArrayList<>(), otherOriginVideos = new ArrayList<>();
    // The next page to fetch for each list.
    public static int primaryQuery = 1, secondaryQuery = 1;
    public static String category;

    /** The list cattiktok shows for the given "ori". */
    public static List<VideoItem> videosOf(int origin) {
        // With currentOrigin at 0, origin 0 picks currentOriginVideos and any other value picks
        // otherOriginVideos.
        return origin == currentOrigin ? currentOriginVideos : otherOriginVideos;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.category_list);
        category = getIntent().getStringExtra("category");
        setTitle(category);
        // A fresh list and page 1 on each create keep a new category's rows from landing after the
        // last one's. otherOriginVideos and secondaryQuery are left as they are.
        currentOriginVideos = new ArrayList<>();
        primaryQuery = 1;
        ListView list = findViewById(R.id.category_list);
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, cattiktok.class)
                .putExtra("ori", currentOrigin).putExtra("position", position)));
        String url = new UrlBuilder().buildPrimaryUrl("" + primaryQuery, "latest");
        ApplicationClass.getInstance().addToRequestQueue(new StringRequest(url, response -> {
            List<String> titles = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {
                    currentOriginVideos.add(new VideoItem(array.getJSONObject(i)));
                    // Indexing by i works because the list was emptied above, so row i of the
                    // ListView is item i of currentOriginVideos, which is the position a tap
                    // passes on.
                    titles.add(currentOriginVideos.get(i).title);
                }
            } catch (JSONException e) {
            }
            // The page moves on even when the body failed to parse and nothing was added.
            primaryQuery++;
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        }, error -> Toast.makeText(this, R.string.internet_connection, Toast.LENGTH_SHORT).show()));
    }
}
