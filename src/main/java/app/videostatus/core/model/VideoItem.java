package app.videostatus.core.model;

import org.json.JSONObject;

/**
 * One row of a category's video list; type "ad" marks an ad row.
 */
public class VideoItem {
    public String id, type, title, userName, thumbnailUrl, videoUrl;

    public VideoItem(JSONObject json) {
        id = json.optString("id");
        type = json.optString("type");
        title = json.optString("title");
        userName = json.optString("user_name");
        thumbnailUrl = json.optString("thumbnail");
        videoUrl = json.optString("video_url");
    }
}
