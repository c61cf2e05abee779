// Stand-in for the navigation hook (obfuscated b.t.N) that the app calls after starting an activity:
// it counts the navigations it is told of.
package b.t;

import android.content.Context;

public class N {
    public static int navigations;

    public static void a(Context context) {
        navigations++;
    }
}
