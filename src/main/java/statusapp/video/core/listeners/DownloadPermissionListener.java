/*
 * Once storage permission is granted, clears the shared download switch and starts a thread. The
 * thread copies the row's video URL into the download folder, naming the file after the URL's last
 * path segment. On an IOException the partial file is deleted. Either way the switch is turned
 * back on and a toast reports the outcome on the UI thread.
 */
package statusapp.video.core.listeners;

import android.net.Uri;

import com.belvilix.allvideostatus.activity.poptiktok;
import com.belvilix.allvideostatus.fragment.DownloadFragment;
import com.pencilsketch.sketchs.photoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

import d.i.a.c_2;
import statusapp.video.core.feed.FeedLists;
import statusapp.video.core.model.VideoModel;
import statusapp.video.core.util.ConnectionHelper;

/**
 * With the storage permission, the row's video downloads into the download folder on a thread of
 * its own; other downloads wait (ConnectionHelper.downloadEnabled) until it ends.
 */
public class DownloadPermissionListener implements c_2, Runnable {
    public poptiktok activity;
    public int position;

    public DownloadPermissionListener(poptiktok activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onPermissionGranted() {
        // The switch is cleared before the thread starts, so other download paths see it off at
        // once.
        ConnectionHelper.downloadEnabled = false;
        new Thread(this).start();
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
    }

    @Override
    public void run() {
        VideoModel video = FeedLists.videos(activity.origin).get(position);
        File folder = DownloadFragment.folder(activity);
        folder.mkdirs();
        // For a URL ending in /media/clip.mp4, the file is named clip.mp4.
        File file = new File(folder, Uri.parse(video.videoUrl).getLastPathSegment());
        int message = R.string.download_done;
        // try-with-resources closes both streams before the switch is restored, even when the copy
        // fails.
        try (InputStream input = new URL(video.videoUrl).openStream(); OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
        } catch (IOException e) {
            file.delete();
            message = R.string.download_failed;
        }
        ConnectionHelper.downloadEnabled = true;
        // The lambda needs an effectively final copy of message.
        int shown = message;
        activity.runOnUiThread(() -> activity.showToast(R.drawable.tv_background, shown));
    }
}
