package statusapp.video.core.util;

/**
 * Builds the popular feed's page URLs on the posts API host (the server maps them to
 * get_videos/<type>/page-N.json and get_videos/<type>/2/page-N.json).
 */
public class UrlBuilder {

    public String buildFirstUrl(String page, String type) {
        return "http://status-api.example/statusandrewardsapp/api/get_videos/?type=" + type + "&page=" + page;
    }

    public String buildSecondUrl(String page, String type) {
        return "http://status-api.example/statusandrewardsapp/api/get_videos/?type=" + type + "&list=2&page=" + page;
    }
}
