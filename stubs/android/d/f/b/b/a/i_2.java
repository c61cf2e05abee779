// Stand-in for the AdMob interstitial (obfuscated d.f.b.b.a.i), which no registry serves under this
// name: an empty ad unit fails to load, any other loads at once; showing displays nothing and reports
// to the listener that the ad was opened and closed.
package d.f.b.b.a;

import android.content.Context;

import d.f.b.b.g.a.InterstitialCore;

public class i_2 {
    public final InterstitialCore a = new InterstitialCore();

    public i_2(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        a.adUnitId = adUnitId;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return a.loaded;
    }

    /** Sets the listener. */
    public void a(AdListener listener) {
        a.listener = listener;
    }
}
