// Stand-in for the sliding root menu library's builder (obfuscated d.m.a.g): the settings that the
// screen reads while it builds the menu by hand. a(dp) converts dp to pixels.
package d.m.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public Activity a;
    /** The content frame, the menu view, the menu layout. */
    public ViewGroup b;
    public View c;
    public int d_4;
    /** Root transformations, drag listeners, drag state listeners. */
    public List<d.m.a.b.c_2> e = new ArrayList<>();
    public List<d.m.a.a.a_2> f = new ArrayList<>();
    public List<d.m.a.a.b_2> g = new ArrayList<>();
    /** Max drag distance in pixels, gravity, toolbar. */
    public int h;
    public int j = Gravity.LEFT;
    public Toolbar i;
    /** Menu opened at start, menu locked, content clickable while the menu is open, saved state. */
    public boolean k, l, m;
    public Bundle n;

    public g_2(Activity activity) {
        a = activity;
        h = a(180);
    }

    public int a(int dp) {
        return Math.round(a.getResources().getDisplayMetrics().density * dp);
    }
}
