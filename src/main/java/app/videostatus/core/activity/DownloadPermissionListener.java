/*
 * On a permission grant, downloads the row's video on a background thread into DownloadFragment's
 * folder as its id plus ".mp4", copying it in 8 KB chunks, then shows a toast on the UI thread.
 * The canDownload flag is lowered before the thread starts and raised when it ends, whether or not
 * the copy succeeded.
 */
package app.videostatus.core.activity;

import com.belvilix.allvideostatus.activity.actcatvideo;
import com.belvilix.allvideostatus.activity.cattiktok;
import com.belvilix.allvideostatus.fragment.DownloadFragment;
import com.pencilsketch.sketchs.photoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

import app.videostatus.core.model.VideoItem;
import app.videostatus.core.utils.ConnectionHelper;

/**
 * With the storage permission, saves the row's video as <id>.mp4 into the download folder, one
 * download at a time (ConnectionHelper.canDownload); a failed download leaves no file.
 */
public class DownloadPermissionListener implements d.i.a.c_2 {
    public cattiktok activity;
    public int position;

    public DownloadPermissionListener(cattiktok activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onPermissionGranted() {
        // The list is picked by activity.listType, so position must index the same list the row
        // was built from.
        VideoItem video = actcatvideo.videosOf(activity.listType).get(position);
        File file = new File(DownloadFragment.folder(activity), video.id + ".mp4");
        ConnectionHelper.canDownload = false;
        new Thread(() -> {
            file.getParentFile().mkdirs();
            try (InputStream input = new URL(video.videoUrl).openStream(); OutputStream output = new FileOutputStream(file)) {
                byte[] data = new byte[8192];
                for (int count; (count = input.read(data)) != -1; ) {
                    output.write(data, 0, count);
                }
                // Toasts must be shown on the UI thread, so the call goes through runOnUiThread.
                activity.runOnUiThread(() -> activity.showMessageToast(R.drawable.tv_background, R.string.download_done));
            } catch (IOException e) {
                // A failed copy deletes the file, so no partial video is left behind.
                file.delete();
            }
            ConnectionHelper.canDownload = true;
        }).start();
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
    }
}
