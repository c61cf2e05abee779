/*
 * Shows an update prompt whose Update button opens the app's store listing. It tries the market
 * scheme first and the web listing if no app handles that scheme. appVersion and versionNames are
 * plain fields that showUpdateDialog does not read.
 */
package app.status.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Holds this build's version and the published version names; showUpdateDialog offers the store page.
 */
public class VersionChecker {
    public Activity activity;
    public String appVersion, versionNames;

    public VersionChecker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Uses the activity parameter, not the field, for both the dialog and the store intents.
     */
    public void showUpdateDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("A new version of the app is available.")
                .setPositiveButton("Update", (dialog, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
