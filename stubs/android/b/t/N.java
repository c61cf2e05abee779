// Stand-in for the navigation hook (obfuscated b.t.N) that the app calls after starting an activity;
// it has nothing to do here.
package b.t;

import android.content.Context;

public class N {
    public static void a(Context context) {
    }
}
