// Stand-in for the sliding root menu library's elevation transformation: the
// content rises to endElevation pixels as the menu opens.
package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

public class ElevationTransformation implements RootTransformation {
    private final int endElevation;

    public ElevationTransformation(int endElevation) {
        this.endElevation = endElevation;
    }

    @Override
    public void transform(float dragProgress, View rootView) {
        rootView.setElevation(endElevation * dragProgress);
    }
}
