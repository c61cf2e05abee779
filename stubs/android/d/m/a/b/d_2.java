// Stand-in for the sliding root menu library's scale transformation (obfuscated d.m.a.b.d): the
// content shrinks to endScale as the menu opens.
package d.m.a.b;

import android.view.View;

public class d_2 implements c_2 {
    private final float endScale;

    public d_2(float endScale) {
        this.endScale = endScale;
    }

    @Override
    public void transform(float dragProgress, View rootView) {
        float scale = 1f - (1f - endScale) * dragProgress;
        rootView.setScaleX(scale);
        rootView.setScaleY(scale);
    }
}
