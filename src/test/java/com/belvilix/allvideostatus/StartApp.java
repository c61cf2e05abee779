/*
 * A Robolectric run that starts StubServer, routes HTTP through it as a proxy and builds the home
 * activity. It lets the main looper run for about three seconds so requests can finish. It then
 * lays out the window at 720 by 1280 and prints every visible, non-empty text, indented by depth.
 * Finally it reports the tab count and selection and writes the drawn screen to target/home.png.
 */
package com.belvilix.allvideostatus;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvilix.allvideostatus.activity.acthome;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The start command (not part of the test suite): mvn test -Dtest=StartApp
 * Starts the server stand-in, points HTTP at it, opens the launcher screen, prints its texts and
 * saves a picture of it to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The port that start returns becomes the HTTP proxy port, so the app's plain http
        // requests reach the stub server.
        StubServer server = new StubServer(0, new File("stubs/server/data"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.start()));
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        acthome home = Robolectric.buildActivity(acthome.class).setup().get();
        // Idles the main looper in 50 ms steps, with short real sleeps, for three seconds of wall
        // time, so background responses get posted and handled.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        View decor = home.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at a fixed phone size, because printing
        // and drawing need real bounds.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        print(decor, "");
        TabLayout tabs = home.tabLayout;
        System.out.println("tabs: " + tabs.getTabCount() + ", selected " + tabs.getSelectedTabPosition());
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to target/home.png");
        server.stop();
    }

    static void print(View view, String indent) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
