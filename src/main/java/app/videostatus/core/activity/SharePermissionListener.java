/*
 * With the storage permission granted, pauses the row's video if it is playing, showing the image
 * view over it, then starts a download that shares the row's video. A denial does nothing.
 */
package app.videostatus.core.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.belvilix.allvideostatus.activity.actcatvideo;
import com.belvilix.allvideostatus.activity.cattiktok;

import java.util.List;

import app.videostatus.core.model.VideoItem;

/**
 * With the storage permission, pauses the row's video and shares it to the activity's share target.
 */
public class SharePermissionListener implements d.i.a.c_2 {
    public cattiktok activity;
    public VideoView videoView;
    public ImageView imageView;
    public int position;

    public SharePermissionListener(cattiktok activity, VideoView videoView, ImageView imageView, int position) {
        this.activity = activity;
        this.videoView = videoView;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public void onPermissionGranted() {
        if (videoView.isPlaying()) {
            imageView.setVisibility(View.VISIBLE);
            videoView.pause();
        }
        // The row is looked up by position in the list that listType selects, so position must
        // still index that list when the grant arrives.
        VideoItem video = actcatvideo.videosOf(activity.listType).get(position);
        // The task gets three strings in this order: the video's URL, its id and the share target.
        activity.new ShareVideoTask().execute(new String[]{video.videoUrl, video.id, cattiktok.getShareTarget(activity)});
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
    }
}
