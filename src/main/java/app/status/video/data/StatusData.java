package app.status.video.data;

import app.status.video.model.Post;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of the status feed, shared by the home tab and acttiktok: the "ori" extra equal to
 * primaryOrigin shows primaryPosts, any other value secondaryPosts. currentPage is the next page.
 */
public class StatusData {
    public static int primaryOrigin = 1;
    public static List<Post> primaryPosts = new ArrayList<>(), secondaryPosts = new ArrayList<>();
    public static int currentPage = 1;
}
