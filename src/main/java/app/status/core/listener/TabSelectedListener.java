package app.status.core.listener;

import com.belvilix.allvideostatus.activity.acthome;
import com.google.android.material.tabs.TabLayout;

/**
 * A tab was selected: show its page and title, and start its icon (with the tab-change ad check).
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public acthome activity;
    public int color;

    public TabSelectedListener(acthome activity, int color) {
        this.activity = activity;
        this.color = color;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        acthome.viewPagerOf(activity).setCurrentItem(tab.getPosition());
        acthome.titleViewOf(activity).setText(activity.titleIds[tab.getPosition()]);
        activity.applyTabAnimation(tab, color);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
