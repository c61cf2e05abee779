// Stand-in for the sliding root menu library's toggle listener (obfuscated d.m.a.c.b): passes the
// menu's drag progress and state on to the ActionBarDrawerToggle, so its arrow follows the menu.
package d.m.a.c;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;

public class b_2 implements d.m.a.a.a_2, d.m.a.a.b_2 {
    private final ActionBarDrawerToggle toggle;
    private final View menuView;

    public b_2(ActionBarDrawerToggle toggle, View menuView) {
        this.toggle = toggle;
        this.menuView = menuView;
    }

    @Override
    public void onDrag(float progress) {
        toggle.onDrawerSlide(menuView, progress);
    }

    @Override
    public void onDragStart() {
    }

    @Override
    public void onDragEnd(boolean isMenuOpened) {
        if (isMenuOpened) toggle.onDrawerOpened(menuView);
        else toggle.onDrawerClosed(menuView);
    }
}
