// Stand-in for the sliding root menu library's root layout (obfuscated d.m.a.i): the menu lies under
// the content; opening slides the content aside by the max drag distance and applies the root
// transformation; a tap on the slid content closes the menu unless the content stays clickable.
package d.m.a;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class i_2 extends FrameLayout implements f_2 {
    private d.m.a.b.c_2 transformation;
    private int maxDragDistance, gravity;
    private View rootView;
    private boolean contentClickable, locked;
    private float progress;
    private final List<d.m.a.a.a_2> dragListeners = new ArrayList<>();
    private final List<d.m.a.a.b_2> stateListeners = new ArrayList<>();

    public i_2(Context context) {
        super(context);
    }

    public void setRootTransformation(d.m.a.b.c_2 transformation) {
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

    public void a(d.m.a.a.a_2 listener) {
        dragListeners.add(listener);
    }

    public void a(d.m.a.a.b_2 listener) {
        stateListeners.add(listener);
    }

    public boolean isMenuOpened() {
        return progress == 1f;
    }

    /** Opens the menu. */
    public void b(boolean animated) {
        moveTo(1f);
    }

    /** Closes the menu. */
    @Override
    public void a() {
        moveTo(0f);
    }

    private void moveTo(float target) {
        if (locked || progress == target) return;
        for (d.m.a.a.b_2 listener : stateListeners) listener.onDragStart();
        progress = target;
        int direction = gravity == android.view.Gravity.RIGHT ? -1 : 1;
        rootView.setTranslationX(direction * maxDragDistance * progress);
        transformation.transform(progress, rootView);
        for (d.m.a.a.a_2 listener : dragListeners) listener.onDrag(progress);
        for (d.m.a.a.b_2 listener : stateListeners) listener.onDragEnd(isMenuOpened());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isMenuOpened() && !contentClickable && event.getX() >= rootView.getX()) {
            a();
            return true;
        }
        return false;
    }
}
