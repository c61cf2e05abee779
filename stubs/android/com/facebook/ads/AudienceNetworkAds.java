// Stand-in for the Audience Network SDK's start-up class (com.facebook.ads), which no registry serves.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
