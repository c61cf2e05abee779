/*
 * Connects the drawer adapter to the home activity. The selected row's position is passed
 * unchanged to acthome.handleMenuAction as the menu index.
 */
package app.status.core.listener;

import com.belvilix.allvideostatus.activity.acthome;

import app.status.core.adapter.DrawerAdapter;

/**
 * A drawer row was tapped: run its menu action.
 */
public class DrawerItemClickListener implements DrawerAdapter.OnItemSelectedListener {
    public acthome activity;

    public DrawerItemClickListener(acthome activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        activity.handleMenuAction(position);
    }
}
