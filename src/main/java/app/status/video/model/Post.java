package app.status.video.model;

/**
 * One row of the posts API: a video post, or an ad slot when type is "ad".
 */
public class Post {
    public String id, type, title, userName, thumbnailUrl, videoUrl;
}
