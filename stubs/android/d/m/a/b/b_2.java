// Stand-in for the sliding root menu library's elevation transformation (obfuscated d.m.a.b.b): the
// content rises to endElevation pixels as the menu opens.
package d.m.a.b;

import android.view.View;

public class b_2 implements c_2 {
    private final int endElevation;

    public b_2(int endElevation) {
        this.endElevation = endElevation;
    }

    @Override
    public void transform(float dragProgress, View rootView) {
        rootView.setElevation(endElevation * dragProgress);
    }
}
