// Stand-in for AdMob's start-up singleton (obfuscated d.f.b.b.g.a.Wja), which no registry serves
// under this name: b() is the instance, a(..) starts the SDK and reports completion at once.
package d.f.b.b.g.a;

import android.content.Context;

import d.f.b.b.a.OnInitializationCompleteListener;

public class Wja {
    private static final Wja INSTANCE = new Wja();
    public boolean initialized;

    public static Wja b() {
        return INSTANCE;
    }

    public void a(Context context, String appId, OnInitializationCompleteListener listener) {
        initialized = true;
        listener.onInitializationComplete();
    }
}
