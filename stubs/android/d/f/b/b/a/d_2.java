// Stand-in for AdMob's ad request (obfuscated d.f.b.b.a.d) and its builder (d_2.a_2, field a: the
// request's extras).
package d.f.b.b.a;

import android.os.Bundle;

public class d_2 {
    public static class a_2 {
        public final Bundle a = new Bundle();
    }
}
