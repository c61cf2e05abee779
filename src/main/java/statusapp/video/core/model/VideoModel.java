package statusapp.video.core.model;

/**
 * One row of the popular feed: a video, or an ad row when type is "ad".
 */
public class VideoModel {
    public String type, id, title, userName, thumbnailUrl, videoUrl;
}
