/*
 * Exercises the poptiktok feed activity under Robolectric against a local stub HTTP server,
 * reached through the JVM's standard HTTP proxy properties. setUp starts the server and resets the
 * static feed lists, page counter, ad index and ad rotation, because those live in static fields
 * that survive from one test to the next. open builds the feed at a position in the first list and
 * waits until that row is bound, and row, icon and toastText read back what the views show. The
 * tests cover the popular tab handing off to the feed, an ad row falling back to a house ad,
 * actions run behind rotating interstitials, favourites and action guards, and a share whose
 * download breaks off.
 */
package com.belvilix.allvideostatus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import app.status.core.model.VideoItem;

import com.belvilix.allvideostatus.ads.ApplicationClass;
import com.belvilix.allvideostatus.fragment.DownloadFragment;
import com.belvilix.allvideostatus.fragment.PopularFragment;
import com.pencilsketch.sketchs.photoeditor.R;
import com.squareup.picasso.PicassoProvider;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import statusapp.video.core.database.FavoriteDatabase;
import statusapp.video.core.feed.FeedLists;
import statusapp.video.core.util.ConnectionHelper;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PoptiktokTest {
    StubServer server;
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server choose a free port, and start() returns the port it bound. The
        // proxy port property then carries that port, so plain HTTP requests that honour the
        // standard proxy properties reach the stub.
        server = new StubServer(0, new File("stubs/server/data"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.start()));
        // Registers Picasso's content provider so Picasso has a context when rows load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Page numbering goes back to 1 and the ad index and rotation go back to 0. This gives
        // every test the same starting point whatever ran before it.
        FeedLists.firstVideos.clear();
        FeedLists.firstPage = 1;
        acthome.videoList.clear();
        poptiktok.adIndex = 0;
        ApplicationClass.adRotation = 0;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Advances the main looper in 100 ms steps and sleeps 10 ms between steps so background work,
     * such as server responses and downloads, can post back. It stops when the condition holds or
     * after about 5 seconds of wall time. It never fails on a timeout; the assertion that follows
     * does. Passing () -> false simply idles for the full 5 seconds.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Builds a new feed from the first list's origin and the given start position, and runs it
     * through setup. It then waits until the row at that position has a view holder, so callers
     * can touch its views at once.
     */
    poptiktok open(int position) throws InterruptedException {
        poptiktok feed = Robolectric.buildActivity(poptiktok.class, new Intent(app, poptiktok.class)
                .putExtra("ori", FeedLists.firstListOrigin).putExtra("position", position)).setup().get();
        idleUntil(() -> feed.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return feed;
    }

    /**
     * The cast is unchecked, so the position must hold a video row that is already bound. An ad
     * row makes the cast throw, and an unbound row yields null.
     */
    poptiktok.VideoAdapter.VideoViewHolder row(poptiktok feed, int position) {
        return (poptiktok.VideoAdapter.VideoViewHolder) feed.recyclerView.findViewHolderForAdapterPosition(position);
    }

    int icon(poptiktok feed) {
        // Reports which drawable resource the first row's favourite icon was created from, so the
        // liked and unliked states can be compared by resource id.
        return shadowOf(row(feed, 0).favoriteIcon.getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the text from the toast's own view, so it assumes the latest toast has a TextView as
     * its view.
     */
    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void popularPageOpensTheFeedAtTheTappedVideoWhichLoadsTheNextPageOnce() throws Exception {
        acthome home = Robolectric.buildActivity(acthome.class).setup().get();
        // Selecting tab 2 shows the popular page, and the full idle gives its list time to load
        // from the stub.
        home.tabLayout.getTabAt(2).select();
        idleUntil(() -> false);
        // This is the tag that the ViewPager fragment adapter builds from the pager id and the
        // page position.
        PopularFragment page = (PopularFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + home.viewPager.getId() + ":2");
        // Seven entries, with a sponsored entry at index 3 placed among the titles.
        assertEquals(7, page.adapter.getCount());
        assertEquals("Festival lights", page.adapter.getItem(2));
        assertEquals("Sponsored", page.adapter.getItem(3));
        ListView list = (ListView) page.getView();
        // Tapping index 2 is expected to start poptiktok, and the test replays the started intent
        // to build the feed.
        list.performItemClick(list, 2, 2);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(poptiktok.class.getName(), intent.getComponent().getClassName());

        poptiktok feed = Robolectric.buildActivity(poptiktok.class, intent).setup().get();
        idleUntil(() -> FeedLists.firstVideos.size() == 10);  // row 2 is the fifth from the end
        assertEquals("Festival lights", row(feed, 2).videoTitle.getText().toString());
        // A second full idle gives any duplicate page request time to run. The list still holds 10
        // items, the counter that began at 1 reads 3, and loadingMore has been cleared.
        idleUntil(() -> false);
        assertEquals(10, FeedLists.firstVideos.size());
        assertEquals(3, FeedLists.firstPage);
        assertFalse(feed.loadingMore);
    }

    @Test
    public void adRowShowsTheNativeAdAndWhenItFailsTheHouseAd() throws Exception {
        // A single page of four items whose last item is an ad, so position 3 is an ad row.
        FeedLists.addPage(0, "[{\"type\":\"video\"},{\"type\":\"video\"},{\"type\":\"video\"},{\"type\":\"ad\"}]");
        poptiktok feed = open(3);  // no placement: the native ad fails, the ads config loads
        idleUntil(() -> ((poptiktok.AdViewHolder) feed.recyclerView.findViewHolderForAdapterPosition(3)).adLayout.getVisibility() == View.VISIBLE);
        poptiktok.AdViewHolder ad = (poptiktok.AdViewHolder) feed.recyclerView.findViewHolderForAdapterPosition(3);
        assertEquals("facebook-native", ad.adTitle.getText().toString());
        // The config that loads on the fallback path brings two house ads into acthome.videoList.
        assertEquals(2, acthome.videoList.size());

        // Blanking the stored native id makes the next feed take the house-ad path.
        app.getSharedPreferences("admobad", Context.MODE_PRIVATE).edit().putString("facebook_nativ", "").commit();
        poptiktok.AdViewHolder house = (poptiktok.AdViewHolder) open(3).recyclerView.findViewHolderForAdapterPosition(3);
        idleUntil(() -> house.plainAdContainer.getChildCount() == 1);
        View card = house.plainAdContainer.getChildAt(0);
        // With adIndex reset to 0 the first house ad is expected on the card. Its call-to-action
        // button opens that ad's socialContext as a VIEW intent.
        VideoItem item = acthome.videoList.get(0);
        assertEquals(item.title, ((TextView) card.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(item.socialContext, ((TextView) card.findViewById(R.id.native_ad_social_context)).getText().toString());
        card.findViewById(R.id.native_ad_call_to_action).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(item.socialContext, view.getDataString());
    }

    @Test
    public void actionsRunAfterEachNetworksAdOnTheTappedRow() throws Exception {
        // Stores an id for each of three networks, so each of the three taps below is wrapped by a
        // different interstitial in rotation.
        app.getSharedPreferences("admobad", Context.MODE_PRIVATE).edit().putString("facebook_ins", "fb")
                .putString("admob_ins", "am").putString("unityappid", "u").commit();
        ApplicationClass.facebookInterstitial = ApplicationClass.loadFacebookAd(app);
        ApplicationClass.admobInterstitial = ApplicationClass.createAdmobInterstitial(app);
        UnityAds.initialize(null, "u", false);
        // The storage permission and a launchable WhatsApp activity let both the download and the
        // WhatsApp share go through.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsapp, launcher);
        FeedLists.addPage(0, "[{\"id\":\"7\",\"type\":\"video\",\"video\":\"http://status-api.example/media/pop-1.mp4\"},"
                + "{\"id\":\"8\",\"type\":\"video\",\"video\":\"http://status-api.example/media/pop-2.mp4\"}]");
        poptiktok feed = open(1);
        idleUntil(() -> false);

        row(feed, 1).downloadIcon.performClick();  // Facebook, behind the countdown dialog
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The file is expected in the downloads folder, named after the last segment of the video
        // URL.
        File saved = new File(DownloadFragment.folder(app), "pop-2.mp4");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ConnectionHelper.downloadEnabled);
        // The saved file must hold all 1717 bytes served, and the download flag must be back to
        // true once the download ends.
        assertEquals(1717, saved.length());
        assertEquals(app.getString(R.string.download_done), toastText());

        row(feed, 1).whatsappFrame.performClick();  // AdMob
        idleUntil(() -> shadowOf(feed).peekNextStartedActivity() != null);
        // The started intent is a chooser that wraps the real share in EXTRA_INTENT, and the
        // stream name carries the row's id 8.
        Intent share = shadowOf(feed).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/file8.mp4"));

        row(feed, 1).shareIcon.performClick();  // Unity
        idleUntil(() -> shadowOf(feed).peekNextStartedActivity() != null);
        share = shadowOf(feed).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The plain share names no target package, unlike the WhatsApp share.
        assertEquals(null, share.getPackage());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/file8.mp4"));
        // After three actions the rotation has wrapped back to 0.
        assertEquals(0, ApplicationClass.adRotation);
    }

    @Test
    public void favouriteKeepsItsMarkAndActionsNeedAConnectionAndAFreeDownload() throws Exception {
        // A single video with id 9. The favourite is stored in FavoriteDatabase, so a new feed
        // opened with open(0) must show the same mark.
        FeedLists.addPage(0, "[{\"id\":\"9\",\"type\":\"video\"}]");
        poptiktok feed = open(0);
        row(feed, 0).favoriteIcon.performClick();
        assertTrue(new FavoriteDatabase(app).isFavorite("9"));
        assertEquals(R.drawable.like_tiktok, icon(open(0)));
        row(feed, 0).favoriteIcon.performClick();
        assertEquals(R.drawable.like2_tiktok, icon(feed));
        assertEquals(R.drawable.like2_tiktok, icon(open(0)));

        // While the download flag is false, action code 1 is refused with the download_later
        // toast.
        ConnectionHelper.downloadEnabled = false;
        feed.handleAction(feed, null, 1, null, null, 0);
        assertEquals(app.getString(R.string.download_later), toastText());
        ConnectionHelper.downloadEnabled = true;
        // With no active network, codes 1 and 3 both end in the connection toast. Passing null for
        // the row arguments works because neither path touches them.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        feed.handleAction(feed, null, 1, null, null, 0);
        assertEquals(app.getString(R.string.internet_connection), toastText());
        feed.handleAction(feed, null, 3, null, null, 0);
        assertEquals(app.getString(R.string.internet_connection), toastText());
    }

    @Test
    public void aShareWhoseDownloadBreaksOffSharesNothingAndKeepsNoPart() throws Exception {
        // Turning off every ad network makes the share run at once, with no interstitial in front
        // of it.
        app.getSharedPreferences("admobad", Context.MODE_PRIVATE).edit().putString("admobenable", "0")
                .putString("unityenable", "0").putString("facebookenable", "0").commit();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FeedLists.addPage(0, "[{\"id\":\"cut\",\"type\":\"video\",\"video\":\"http://status-api.example/media/pop-1.mp4\"}]");
        poptiktok feed = open(0);
        // Switches to acttiktokTest's proxy, which sends part of a body and then resets the
        // connection, so the share's download breaks off.
        System.setProperty("http.proxyPort", acttiktokTest.droppingProxyPort());
        row(feed, 0).shareIcon.performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(" Sorry, Not able to Share!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(feed).getNextStartedActivity());
        // The partial cache file, named from the id "cut", must not be left behind.
        assertFalse(new File(app.getExternalCacheDir(), "filecut.mp4").exists());
    }
}
