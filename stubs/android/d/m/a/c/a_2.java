// Stand-in for the sliding root menu library's drawer-layout adapter (obfuscated d.m.a.c.a): lets
// appcompat's ActionBarDrawerToggle open, close and query the sliding menu as if it were a drawer.
package d.m.a.c;

import android.content.Context;

import androidx.drawerlayout.widget.DrawerLayout;

import d.m.a.i_2;

public class a_2 extends DrawerLayout {
    private i_2 adaptee;

    public a_2(Context context) {
        super(context);
    }

    public void setAdaptee(i_2 adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public boolean isDrawerOpen(int gravity) {
        return adaptee.isMenuOpened();
    }

    @Override
    public boolean isDrawerVisible(int gravity) {
        return adaptee.isMenuOpened();
    }

    @Override
    public void openDrawer(int gravity) {
        adaptee.b(true);
    }

    @Override
    public void closeDrawer(int gravity) {
        adaptee.a();
    }
}
