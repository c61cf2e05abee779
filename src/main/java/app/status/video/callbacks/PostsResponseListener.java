package app.status.video.callbacks;

import android.util.Log;

import app.status.video.data.StatusData;
import app.status.video.model.Post;

import com.android.volley.Response;
import com.belvilix.allvideostatus.activity.acttiktok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Appends the page to the feed's list and lets binding ask for the next one. */
public class PostsResponseListener implements Response.Listener<String> {
    public acttiktok activity;
    public int mode;

    public PostsResponseListener(acttiktok activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onResponse(String response) {
        int added = addPosts(response, mode);
        activity.isLoadingMore = false;
        activity.adapter.notifyItemRangeInserted(activity.adapter.getItemCount() - added, added);
    }

    /**
     * Adds a page (a JSON array of posts) to the list that mode selects and moves currentPage on
     * when it had rows. Returns the number added.
     */
    public static int addPosts(String response, int mode) {
        List<Post> posts = mode == StatusData.primaryOrigin ? StatusData.primaryPosts : StatusData.secondaryPosts;
        try {
            JSONArray rows = new JSONArray(response);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                Post post = new Post();
                post.id = row.getString("id");
                post.type = row.getString("type");
                post.title = row.optString("title");
                post.userName = row.optString("user_name");
                post.thumbnailUrl = row.optString("thumb");
                post.videoUrl = row.optString("video");
                posts.add(post);
            }
            if (rows.length() > 0) StatusData.currentPage++;
            return rows.length();
        } catch (JSONException e) {
            Log.e("mylog", "posts: " + e);
            return 0;
        }
    }
}
