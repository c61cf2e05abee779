/*
 * Runs the WhatsApp share once the permission callback reports a grant. It pauses the row's player
 * and shows its play button, looks up the post by position, and passes its video URL, id and
 * activity.shareTarget to VideoShareTask.
 */
package app.status.video.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import app.status.video.data.StatusData;
import app.status.video.model.Post;

import com.belvilix.allvideostatus.activity.acttiktok;

import d.i.a.c_2;

import java.util.List;

/**
 * With the storage permission, pauses the video and shares the row's video through
 * VideoShareTask (to activity.shareTarget).
 */
public class WhatsappPermissionListener implements c_2 {
    public acttiktok activity;
    public VideoView video;
    public ImageView play;
    public int position;

    public WhatsappPermissionListener(acttiktok activity, VideoView video, ImageView play, int position) {
        this.activity = activity;
        this.video = video;
        this.play = play;
        this.position = position;
    }

    @Override
    public void onPermissionGranted() {
        if (video.isPlaying()) {
            play.setVisibility(View.VISIBLE);
            video.pause();
        }
        // The list must be the one the row was built from, picked by comparing activity.origin
        // with primaryOrigin; a position outside that list throws.
        Post post = (activity.origin == StatusData.primaryOrigin ? StatusData.primaryPosts : StatusData.secondaryPosts).get(position);
        activity.new VideoShareTask().execute(new String[]{post.videoUrl, post.id, activity.shareTarget});
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
    }
}
