/*
 * Dialog button handler that cancels its VideoShareTask, letting cancel interrupt the task. It
 * then deletes the task's videoFile.
 */
package app.status.video.callbacks;

import android.content.DialogInterface;

import com.belvilix.allvideostatus.activity.acttiktok;

/** Cancels the share download and drops its partial file. */
public class CancelDownloadClickListener implements DialogInterface.OnClickListener {
    public acttiktok.VideoShareTask task;

    public CancelDownloadClickListener(acttiktok.VideoShareTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.cancel(true);
        // videoFile may still be null if the task has not created it, so the delete is skipped in
        // that case.
        if (task.videoFile != null) task.videoFile.delete();
    }
}
