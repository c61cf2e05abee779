/*
 * Robolectric tests of the app's static ad helper, run against a local stub HTTP server that each
 * test starts and sets as the JVM's HTTP proxy. The tests expect four things: app start-up sends a
 * download count until one request succeeds; showAd opens an ad only on every Nth call and cycles
 * through Facebook, AdMob and Unity; purchasers skip ads; and shareImage builds a chooser. Before
 * each test the static rotation index and call counter are reset, so the rotation numbers asserted
 * below do not depend on test order.
 */
package com.belvilix.allvideostatus.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;


import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApplicationClassTest {
    /**
     * Fresh per test; its downloadCount tells how many download-count reports reached it.
     */
    StubServer server;

    @Before
    public void startServer() throws Exception {
        // The port comes from start() below and becomes the proxy port.
        server = new StubServer(0, new File("stubs/server/data"));
        // With these proxy properties set, plain HTTP connections go to the stub server without
        // any change to the app's URLs.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.start()));
        // The second test asserts 1, 2, 0 after Facebook, AdMob and Unity, which holds only if the
        // rotation starts here at 0.
        ApplicationClass.adRotation = 0;
        ApplicationClass.adShowCount = 1;
    }

    @After
    public void stopServer() {
        // The proxy properties are not cleared here; the next test's setup overwrites them with
        // its own port.
        server.stop();
    }

    /** Runs the main looper until done, or for up to 3 s. */
    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The deadline uses wall-clock milliseconds; with a done that is always false, the looper
        // runs for the full 3 s.
        long end = System.currentTimeMillis() + 3000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Advances the paused main looper by 100 ms and runs the tasks due in that time, such
            // as ad callbacks posted by the stubs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives background work, such as the HTTP request, time to finish.
            Thread.sleep(10);
        }
    }

    @Test
    public void startSendsTheDownloadCountUntilItIsTakenAndWipesAdPrefsOnce() throws Exception {
        // Robolectric started the app before the server: that count failed and stays to be sent.
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        // isadd_indownload stays 0 until the server has taken the count, then becomes 1.
        SharedPreferences myPrefs = app.getSharedPreferences("my_pref", Context.MODE_PRIVATE);
        // Gives start-up work time to run; the flag must still be 0 because no request succeeded.
        idleUntil(() -> false);
        assertEquals(0, myPrefs.getInt("isadd_indownload", 0));
        assertTrue(OneSignal.started && AudienceNetworkAds.initialized);
        assertNotNull(ApplicationClass.facebookInterstitial);
        assertNotNull(ApplicationClass.admobInterstitial);

        // The marker is written after the first start, so it survives only if later starts leave
        // ad_prefs alone.
        app.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE).edit().putString("kept", "yes").commit();
        // The server is reachable now, so this start should send the count and set the flag.
        app.onCreate();
        idleUntil(() -> myPrefs.getInt("isadd_indownload", 0) == 1);
        assertEquals(1, server.downloadCount.get());
        // With the flag at 1, this start must not send again, so the count stays at 1.
        app.onCreate();
        idleUntil(() -> false);
        assertEquals(1, server.downloadCount.get());
        assertEquals("yes", app.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE).getString("kept", ""));
    }

    @Test
    public void showAdNavigatesDirectlyUntilTheNthCallThenRotatesNetworks() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("admobad", Context.MODE_PRIVATE);
        // adclickcount 2 means every second call tries an ad; the non-empty ids make the stub ads
        // load.
        prefs.edit().putInt("adclickcount", 2).putString("facebook_ins", "fb").putString("admob_ins", "am")
                .putString("unityappid", "u").commit();
        // Loading now lets the stubs post their load callbacks before the ad calls below.
        ApplicationClass.facebookInterstitial = ApplicationClass.loadFacebookAd(activity);
        ApplicationClass.admobInterstitial = ApplicationClass.createAdmobInterstitial(activity);
        UnityAds.initialize(activity, "u", false);
        Intent intent = new Intent("next");

        ApplicationClass.showAd(activity, intent);           // call 1 of 2: no ad
        assertEquals("next", shadowOf(activity).getNextStartedActivity().getAction());
        ApplicationClass.showAd(activity, intent);           // call 2: Facebook, behind the loading dialog
        assertEquals(1, ApplicationClass.adRotation);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Navigation waits until the dialog closes.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idleUntil(() -> !dialog.isShowing());
        assertEquals("next", shadowOf(activity).getNextStartedActivity().getAction());

        ApplicationClass.showAd(activity, intent);           // call 1 again: no ad
        // Discards the direct navigation from the no-ad call so the next check sees only the AdMob
        // close.
        shadowOf(activity).getNextStartedActivity();
        ApplicationClass.showAd(activity, intent);           // AdMob: shown at once, its close navigates
        assertEquals(2, ApplicationClass.adRotation);
        idleUntil(() -> false);
        assertEquals("next", shadowOf(activity).getNextStartedActivity().getAction());

        ApplicationClass.showAdWithLog(activity, intent);    // every call tries an ad: Unity
        // After Unity the index wraps from 2 to 0, so the three networks repeat.
        assertEquals(0, ApplicationClass.adRotation);
        idleUntil(() -> false);
        assertEquals("next", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void purchasersGoStraightToTheIntent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Marks the product as bought.
        activity.getSharedPreferences("iab_products", Context.MODE_PRIVATE).edit()
                .putString("id", "premium").putBoolean("premium", true).commit();
        // A count of 1 would try an ad on every call, so only the purchase can explain the direct
        // navigation.
        activity.getSharedPreferences("admobad", Context.MODE_PRIVATE).edit().putInt("adclickcount", 1).commit();
        ApplicationClass.showAd(activity, new Intent("next"));
        // The rotation stays at 0 because no network was used.
        assertEquals(0, ApplicationClass.adRotation);
        assertEquals("next", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void shareImageSendsThePngWithThePromotionalText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ApplicationClass.shareImage(activity, "content://images/1.png");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertEquals("content://images/1.png", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.pencilsketch.sketchs.photoeditor"));
    }
}
