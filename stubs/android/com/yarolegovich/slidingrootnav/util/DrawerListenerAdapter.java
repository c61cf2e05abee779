// Stand-in for the sliding root menu library's toggle listener: passes the
// menu's drag progress and state on to the ActionBarDrawerToggle, so its arrow follows the menu.
package com.yarolegovich.slidingrootnav.util;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;

import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;

public class DrawerListenerAdapter implements DragListener, DragStateListener {
    private final ActionBarDrawerToggle toggle;
    private final View menuView;

    public DrawerListenerAdapter(ActionBarDrawerToggle toggle, View menuView) {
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
