package app.status.core.listener;

import android.app.Dialog;
import android.view.View;

import com.belvilix.allvideostatus.activity.acthome;

/**
 * "Not now" closes the dialog; in exit mode ("Exit") it also leaves the app.
 */
public class NotNowClickListener implements View.OnClickListener {
    public acthome activity;
    public int f;
    public Dialog dialog;

    public NotNowClickListener(acthome activity, int f, Dialog dialog) {
        this.activity = activity;
        this.f = f;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (f == activity.exitRequest) {
            activity.finishAffinity();
        }
    }
}
