// Stand-in for the sliding root menu library's root transformation (obfuscated d.m.a.b.c).
package d.m.a.b;

import android.view.View;

public interface c_2 {
    void transform(float dragProgress, View rootView);
}
