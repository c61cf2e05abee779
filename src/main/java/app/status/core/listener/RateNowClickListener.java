/*
 * Handles the dialog's rate action. It stores a flag through the editor it was given, closes the
 * dialog and opens the app's store listing. It tries the market scheme first and falls back to the
 * web listing.
 */
package app.status.core.listener;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.belvilix.allvideostatus.activity.acthome;

/**
 * "Rate now" records that the app was rated ("rating_apply" in "rate_us") and opens its store page.
 */
public class RateNowClickListener implements View.OnClickListener {
    public acthome activity;
    public SharedPreferences.Editor edit;
    public Dialog dialog;

    public RateNowClickListener(acthome activity, SharedPreferences.Editor edit, Dialog dialog) {
        this.activity = activity;
        this.edit = edit;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // apply also saves any changes already pending on the same editor, such as a rating put
        // just before this call.
        edit.putInt("rating_apply", 1).apply();
        dialog.dismiss();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
