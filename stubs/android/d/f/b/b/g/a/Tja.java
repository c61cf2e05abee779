// Stand-in for AdMob's internal ad request (obfuscated d.f.b.b.g.a.Tja), built from the builder's extras.
package d.f.b.b.g.a;

import android.os.Bundle;

public class Tja {
    public final Bundle extras;

    public Tja(Bundle extras) {
        this.extras = extras;
    }
}
