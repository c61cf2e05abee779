// Stand-in for the sliding root menu library's drag listener.
package com.yarolegovich.slidingrootnav.callback;

public interface DragListener {
    void onDrag(float progress);
}
