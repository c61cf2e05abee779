// Stand-in for the sliding root menu library's composite transformation (obfuscated d.m.a.b.a).
package d.m.a.b;

import android.view.View;

import java.util.List;

public class a_2 implements c_2 {
    private final List<c_2> transformations;

    public a_2(List<c_2> transformations) {
        this.transformations = transformations;
    }

    @Override
    public void transform(float dragProgress, View rootView) {
        for (c_2 transformation : transformations) transformation.transform(dragProgress, rootView);
    }
}
