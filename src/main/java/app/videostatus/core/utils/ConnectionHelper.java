package app.videostatus.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check, and the flag that lets one download run at a time.
 */
public class ConnectionHelper {
    // Cleared while a download runs.
    public static boolean canDownload = true;

    public ConnectionHelper(Context context) {
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
