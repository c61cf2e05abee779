package app.status.video.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belvilix.allvideostatus.activity.acttiktok;

/** The ads config did not come: ad rows stay empty until the next try. */
public class AdConfigErrorListener implements Response.ErrorListener {
    public acttiktok activity;

    public AdConfigErrorListener(acttiktok activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("mylog", "ads config: " + error);
    }
}
