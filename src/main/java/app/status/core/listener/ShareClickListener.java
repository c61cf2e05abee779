/*
 * Builds a plain-text share intent that holds the share_app_name string, a line break and the
 * app's web store link. It shows the system chooser titled "Share via" and then closes the dialog.
 */
package app.status.core.listener;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belvilix.allvideostatus.activity.acthome;
import com.pencilsketch.sketchs.photoeditor.R;

/**
 * Shares the app's store link as text, and closes the dialog.
 */
public class ShareClickListener implements View.OnClickListener {
    public acthome activity;
    public Dialog dialog;

    public ShareClickListener(acthome activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The link is built from getPackageName, so it follows the installed package id.
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_name)
                + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, "Share via"));
        dialog.dismiss();
    }
}
