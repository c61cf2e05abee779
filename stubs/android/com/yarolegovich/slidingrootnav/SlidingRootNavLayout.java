// Stand-in for the sliding root menu library's root layout: the menu lies under
// the content; opening slides the content aside by the max drag distance and applies the root
// transformation; a tap on the slid content closes the menu unless the content stays clickable.
package com.yarolegovich.slidingrootnav;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import com.yarolegovich.slidingrootnav.transform.RootTransformation;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {
    private RootTransformation transformation;
    private int maxDragDistance, gravity;
    private View rootView;
    private boolean contentClickable, locked;
    private float progress;
    private final List<DragListener> dragListeners = new ArrayList<>();
    private final List<DragStateListener> stateListeners = new ArrayList<>();

    public SlidingRootNavLayout(Context context) {
        super(context);
    }

    public void setRootTransformation(RootTransformation transformation) {
        this.transformation = transformation;
    }

    public void setMaxDragDistance(int maxDragDistance) {
        this.maxDragDistance = maxDragDistance;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setContentClickableWhenMenuOpened(boolean contentClickable) {
        this.contentClickable = contentClickable;
    }

    public void setMenuLocked(boolean locked) {
        this.locked = locked;
    }

    public void addDragListener(DragListener listener) {
        dragListeners.add(listener);
    }

    public void addDragStateListener(DragStateListener listener) {
        stateListeners.add(listener);
    }

    public boolean isMenuOpened() {
        return progress == 1f;
    }

    public void openMenu(boolean animated) {
        moveTo(1f);
    }

    @Override
    public void closeMenu() {
        moveTo(0f);
    }

    /**
     * Jumps straight to the target, so drag listeners get one onDrag call, and openMenu's animated
     * flag is ignored; the library's layout slides the content there when animated, calling onDrag
     * along the way.
     */
    private void moveTo(float target) {
        if (locked || progress == target) return;
        for (DragStateListener listener : stateListeners) listener.onDragStart();
        progress = target;
        int direction = gravity == android.view.Gravity.RIGHT ? -1 : 1;
        rootView.setTranslationX(direction * maxDragDistance * progress);
        transformation.transform(progress, rootView);
        for (DragListener listener : dragListeners) listener.onDrag(progress);
        for (DragStateListener listener : stateListeners) listener.onDragEnd(isMenuOpened());
    }

    /**
     * Only a tap on the slid content is handled; unlike the library's layout, no drag gesture
     * opens or closes the menu here.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isMenuOpened() && !contentClickable && event.getX() >= rootView.getX()) {
            closeMenu();
            return true;
        }
        return false;
    }
}
