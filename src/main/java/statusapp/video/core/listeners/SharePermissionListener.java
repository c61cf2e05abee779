/*
 * Once storage permission is granted, pauses the video if it is playing and starts a poptiktok
 * ShareVideoTask. The task gets the URL and id of the video at the captured position in the feed
 * list of the activity's origin.
 */
package statusapp.video.core.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.belvilix.allvideostatus.activity.poptiktok;

import java.util.List;

import d.i.a.c_2;
import statusapp.video.core.feed.FeedLists;
import statusapp.video.core.model.VideoModel;

/**
 * With the storage permission, the video pauses and the row's video is fetched and shared.
 */
public class SharePermissionListener implements c_2 {
    public poptiktok activity;
    public VideoView videoView;
    public ImageView videoThumb;
    public int position;

    public SharePermissionListener(poptiktok activity, VideoView videoView, ImageView videoThumb, int position) {
        this.activity = activity;
        this.videoView = videoView;
        this.videoThumb = videoThumb;
        this.position = position;
    }

    @Override
    public void onPermissionGranted() {
        // The thumbnail is shown over the paused video; a video that is not playing is left as it
        // is.
        if (videoView.isPlaying()) {
            videoThumb.setVisibility(View.VISIBLE);
            videoView.pause();
        }
        VideoModel video = FeedLists.videos(activity.origin).get(position);
        // ShareVideoTask is an inner class, so it is created through the activity instance.
        activity.new ShareVideoTask().execute(video.videoUrl, video.id);
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
    }
}
