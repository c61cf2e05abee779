// Stand-in for the sliding root menu library's click consumer (obfuscated d.m.a.c.c): a view between
// the menu and the content that swallows touches while the menu is closed, so they never reach the
// hidden menu.
package d.m.a.c;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import d.m.a.i_2;

public class c_2 extends View {
    private i_2 menuHost;

    public c_2(Context context) {
        super(context);
    }

    public void setMenuHost(i_2 menuHost) {
        this.menuHost = menuHost;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !menuHost.isMenuOpened();
    }
}
