package app.videostatus.core.activity;

import com.android.volley.Response;
import com.belvilix.allvideostatus.activity.actcatvideo;
import com.belvilix.allvideostatus.activity.cattiktok;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

import app.videostatus.core.model.VideoItem;

/**
 * Appends a page to the list of the given type and moves that list's page on. An empty page is
 * the end: isLoadingMore stays set, so no further page is asked.
 */
public class VideoListResponseListener implements Response.Listener<String> {
    public cattiktok activity;
    public int type;

    public VideoListResponseListener(cattiktok activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(String response) {
        List<VideoItem> videos = actcatvideo.videosOf(type);
        int start = videos.size();
        try {
            JSONArray page = new JSONArray(response);
            for (int i = 0; i < page.length(); i++) {
                videos.add(new VideoItem(page.getJSONObject(i)));
            }
        } catch (JSONException e) {
        }
        if (videos.size() > start) {
            if (type == 0) {
                actcatvideo.primaryQuery++;
            } else {
                actcatvideo.secondaryQuery++;
            }
            activity.isLoadingMore = false;
            activity.statusAdapter.notifyItemRangeInserted(start, videos.size() - start);
        }
    }
}
