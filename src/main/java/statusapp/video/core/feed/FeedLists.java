package statusapp.video.core.feed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import statusapp.video.core.model.VideoModel;

/**
 * The popular feed's two lists (origin 0 is the first) and the next page each one asks for.
 */
public class FeedLists {
    public static final int firstListOrigin = 0;
    public static List<VideoModel> firstVideos = new ArrayList<>(), secondVideos = new ArrayList<>();
    public static int firstPage = 1, secondPage = 1;

    /** The list that origin picks. */
    public static List<VideoModel> videos(int origin) {
        return origin == firstListOrigin ? firstVideos : secondVideos;
    }

    /** Appends a page (the API's JSON array) to the origin's list, moves its page on; returns the rows added. */
    public static int addPage(int origin, String json) {
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                VideoModel video = new VideoModel();
                video.type = item.optString("type");
                video.id = item.optString("id");
                video.title = item.optString("title");
                video.userName = item.optString("user_name");
                video.thumbnailUrl = item.optString("thumbnail");
                video.videoUrl = item.optString("video");
                videos(origin).add(video);
            }
            if (origin == firstListOrigin) firstPage++;
            else secondPage++;
            return array.length();
        } catch (JSONException e) {
            return 0;
        }
    }
}
