package statusapp.video.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state, and the download switch that is off while a download runs.
 */
public class ConnectionHelper {
    public static boolean downloadEnabled = true;

    public ConnectionHelper(Context context) {
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
