package app.status.video.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check, and the flag that keeps downloads one at a time.
 */
public class ConnectionHelper {
    /** False while a download is under way. */
    public static boolean downloadAllowed = true;
    public Context context;

    public ConnectionHelper(Context context) {
        this.context = context;
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
