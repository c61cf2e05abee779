package app.videostatus.core.activity;

import android.content.DialogInterface;

import com.belvilix.allvideostatus.activity.cattiktok;

import java.io.File;

/**
 * Cancels the share download: closes its dialog, stops the task and drops the partial file, so a
 * later share does not send it as if complete.
 */
public class CancelShareClickListener implements DialogInterface.OnClickListener {
    public cattiktok.ShareVideoTask task;

    public CancelShareClickListener(cattiktok.ShareVideoTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        cattiktok.ShareVideoTask.getProgressDialog(task).dismiss();
        task.cancel(true);
        File file = cattiktok.ShareVideoTask.getVideoFile(task);
        if (file != null) {
            file.delete();
        }
    }
}
