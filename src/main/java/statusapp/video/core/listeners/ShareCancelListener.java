package statusapp.video.core.listeners;

import android.content.DialogInterface;

import com.belvilix.allvideostatus.activity.poptiktok;

/**
 * Cancel stops the share's download and drops the partial file, so a later share fetches it again.
 */
public class ShareCancelListener implements DialogInterface.OnClickListener {
    public poptiktok.ShareVideoTask task;

    public ShareCancelListener(poptiktok.ShareVideoTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.cancel(true);
        task.progressDialog.dismiss();
        if (task.videoFile != null) task.videoFile.delete();
    }
}
