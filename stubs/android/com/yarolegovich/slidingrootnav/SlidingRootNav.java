// Stand-in for the sliding root menu library, which no registry serves: SlidingRootNav is the menu
// handle that the screen keeps.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {
    void closeMenu();
}
