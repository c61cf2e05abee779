package app.videostatus.core.utils;

import android.net.Uri;

import com.belvilix.allvideostatus.activity.actcatvideo;

/**
 * URLs of the category videos API: the primary list is actcatvideo.category's videos, the
 * secondary one those of all categories; page is the page number, order the sort order.
 */
public class UrlBuilder {
    public static final String CATEGORY_VIDEOS = "http://status-api.example/statusandrewardsapp/api/get_category_videos/";

    public String buildPrimaryUrl(String page, String order) {
        return CATEGORY_VIDEOS + "?category=" + Uri.encode(actcatvideo.category) + "&order=" + order + "&page=" + page;
    }

    public String buildSecondaryUrl(String page, String order) {
        return CATEGORY_VIDEOS + "?order=" + order + "&page=" + page;
    }
}
