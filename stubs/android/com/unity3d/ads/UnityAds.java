// Stand-in for Unity Ads (com.unity3d.ads), which no registry serves: a non-empty game id makes the
// ad ready at once, an empty one leaves it not ready.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public static boolean ready;

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        ready = !gameId.isEmpty();
    }
}
