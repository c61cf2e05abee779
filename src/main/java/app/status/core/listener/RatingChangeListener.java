package app.status.core.listener;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.RatingBar;

import com.belvilix.allvideostatus.activity.acthome;

/**
 * Stars given on the rating bar are kept ("rating" in "rate_us") and then rated as "Rate now" does.
 */
public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public acthome activity;
    public SharedPreferences.Editor edit;
    public Dialog dialog;

    public RatingChangeListener(acthome activity, SharedPreferences.Editor edit, Dialog dialog) {
        this.activity = activity;
        this.edit = edit;
        this.dialog = dialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        edit.putFloat("rating", rating);
        new RateNowClickListener(activity, edit, dialog).onClick(ratingBar);
    }
}
