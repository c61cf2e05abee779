package app.video.helpers.ads;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.belvilix.allvideostatus.ads.ApplicationClass;

/**
 * The count was taken: "isadd_indownload" in "my_pref" keeps it from being sent again.
 */
public class DownloadCountResponseListener implements Response.Listener<String> {
    public ApplicationClass app;

    public DownloadCountResponseListener(ApplicationClass app) {
        this.app = app;
    }

    @Override
    public void onResponse(String response) {
        SharedPreferences.Editor editor = ApplicationClass.getMyPrefs(app).edit();
        editor.putInt("isadd_indownload", 1);
        editor.apply();
    }
}
