/*
 * Permission callback for downloading a feed video. Once storage access is granted, it picks the
 * post at position from the list that matches the activity's origin. A new thread then copies the
 * post's video URL into a file in DownloadFragment's folder. ConnectionHelper.downloadAllowed is
 * cleared before the thread starts and set again when run ends, whether or not the copy worked.
 * Denial does nothing.
 */
package app.status.video.callbacks;

import android.util.Log;

import app.status.video.data.StatusData;
import app.status.video.model.Post;
import app.status.video.network.ConnectionHelper;

import com.belvilix.allvideostatus.activity.acttiktok;
import com.belvilix.allvideostatus.fragment.DownloadFragment;

import d.i.a.c_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

/**
 * With the storage permission, downloads the row's video into the download folder on a worker
 * thread; ConnectionHelper.downloadAllowed is false until it ends.
 */
public class DownloadPermissionListener implements c_2, Runnable {
    public acttiktok activity;
    public int position;
    public Post post;

    public DownloadPermissionListener(acttiktok activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onPermissionGranted() {
        // The post is read on the calling thread before the worker starts, so run only uses this
        // field.
        post = (activity.origin == StatusData.primaryOrigin ? StatusData.primaryPosts : StatusData.secondaryPosts).get(position);
        ConnectionHelper.downloadAllowed = false;
        new Thread(this).start();
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
    }

    @Override
    public void run() {
        File folder = DownloadFragment.folder(activity);
        folder.mkdirs();
        // The file is named from the post id, so an id of 42 gives status-42.mp4. Downloading the
        // same post again overwrites that file.
        File file = new File(folder, "status-" + post.id + ".mp4");
        try (InputStream in = new URL(post.videoUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
        } catch (Exception e) {
            Log.e("mylog", "download: " + e);
            // A failed copy removes the partial file, so the folder holds only completed downloads
            // or nothing for this post.
            file.delete();
        }
        // Runs after both success and failure, so downloadAllowed never stays false once the
        // thread ends.
        ConnectionHelper.downloadAllowed = true;
    }
}
