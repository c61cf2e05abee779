// Stand-in for AdMob's internal interstitial (the field a of d.f.b.b.a.i_2): a(request) loads, c()
// shows. Callbacks go to the main thread, as the SDK's do.
package d.f.b.b.g.a;

import android.os.Handler;
import android.os.Looper;

import d.f.b.b.a.AdListener;

public class InterstitialCore {
    public String adUnitId = "";
    public boolean loaded;
    public AdListener listener;

    /** Loads an ad: an empty ad unit fails, any other loads at once. */
    public void a(Tja request) {
        loaded = !adUnitId.isEmpty();
        post(() -> {
            if (loaded) listener.onAdLoaded();
            else listener.onAdFailedToLoad(3);
        });
    }

    /** Shows the loaded ad: nothing is displayed; the listener hears it opened and closed. */
    public void c() {
        if (!loaded) return;
        loaded = false;
        post(() -> {
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }

    private void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) callback.run();
        });
    }
}
