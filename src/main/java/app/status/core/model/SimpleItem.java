package app.status.core.model;

import android.graphics.drawable.Drawable;

/**
 * A drawer row with an icon and a title, tinted by the normal or the selected colours.
 */
public class SimpleItem extends DrawerItem {
    public Drawable icon;
    public String title;
    public int normalIconTint, normalTextTint, selectedIconTint, selectedTextTint;

    public SimpleItem(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
