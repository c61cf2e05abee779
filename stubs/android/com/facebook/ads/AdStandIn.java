// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry serves: an ad whose
// placement id is empty fails to load, any other loads at once; showing one displays nothing.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Posts the SDK's callbacks to the main thread, as the SDK does. */
final class AdStandIn {
    private AdStandIn() {
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
