package app.status.core.model;

/**
 * One row of the drawer menu; checked is the row drawn as selected.
 */
public abstract class DrawerItem {
    public boolean checked;
}
