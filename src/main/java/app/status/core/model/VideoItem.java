package app.status.core.model;

/**
 * One in-house ad of acthome.videoList, from the ads config: socialContext is the link it opens.
 */
public class VideoItem {
    public String iconUrl, title, imageUrl, description, socialContext;
}
