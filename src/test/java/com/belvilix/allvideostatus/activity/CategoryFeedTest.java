/*
 * Robolectric tests of the category flow, run against StubServer used as the HTTP proxy. They
 * cover the home screen's category tab, the category list, the paged cattiktok feed, row actions
 * behind the ad rotation, native and in-house ad rows, and a share whose download breaks off. Each
 * test first resets shared static state, because feed lists, the ad rotation, the download switch
 * and the house ads live in static fields that outlast a single test.
 */
package com.belvilix.allvideostatus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belvilix.allvideostatus.ads.ApplicationClass;
import com.belvilix.allvideostatus.fragment.DownloadFragment;
import com.pencilsketch.sketchs.photoeditor.R;
import com.squareup.picasso.PicassoProvider;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.videostatus.core.model.VideoItem;
import app.videostatus.core.utils.ConnectionHelper;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryFeedTest {
    /**
     * Started for each test in start and stopped in stop.
     */
    StubServer server;

    @Before
    public void start() throws Exception {
        server = new StubServer(0, new File("stubs/server/data"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The stub server's port becomes the HTTP proxy, so requests to status-api.example are
        // answered from stubs/server/data.
        System.setProperty("http.proxyPort", String.valueOf(server.start()));
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Static state is reset so each test begins with rotation 0, no Unity ad ready, downloads
        // allowed and no house ads.
        ApplicationClass.adRotation = 0;
        UnityAds.ready = false;
        ConnectionHelper.canDownload = true;
        acthome.videoList.clear();
        clearFileProviderCache();
    }

    @After
    public void stop() throws Exception {
        server.stop();
        clearFileProviderCache();
    }

    /** FileProvider keeps the folders of the first test that shares, but every test has its own. */
    static void clearFileProviderCache() throws Exception {
        // Reflection reaches the private static sCache field, hence get(null) on it.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Runs the main looper in 100 ms steps until done holds or five seconds pass. It returns
     * quietly on timeout, so callers assert afterwards. With () -> false it simply idles the full
     * five seconds.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Builds feed items whose type is ad when the id starts with "ad", else video, all pointing at
     * the same clip URL.
     */
    static List<VideoItem> videos(String... ids) throws Exception {
        List<VideoItem> list = new ArrayList<>();
        for (String id : ids) {
            list.add(new VideoItem(new JSONObject().put("id", id).put("type", id.startsWith("ad") ? "ad" : "video")
                    .put("video_url", "http://status-api.example/media/cat-clip.mp4")));
        }
        return list;
    }

    /**
     * The ori extra picks the feed list: 1 reads otherOriginVideos and 0 reads
     * currentOriginVideos, as the tests below show.
     */
    static cattiktok feed(int ori) {
        return Robolectric.buildActivity(cattiktok.class, new Intent().putExtra("ori", ori)).setup().get();
    }

    @Test
    public void categoryPageOpensTheCategoryWhoseTapOpensTheFeedThatPagesOnce() throws Exception {
        acthome home = Robolectric.buildActivity(acthome.class).setup().get();
        // Tab 1 holds the category fragment, found by the ViewPager's default fragment tag for
        // position 1.
        home.tabLayout.getTabAt(1).select();
        idleUntil(() -> false);
        ListView categories = (ListView) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + home.viewPager.getId() + ":1").getView();
        assertEquals(4, categories.getCount());
        shadowOf(categories).performItemClick(0);

        // The category screen is built from the intent the home screen started on the item click.
        actcatvideo category = Robolectric.buildActivity(actcatvideo.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = category.findViewById(R.id.category_list);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(7, list.getCount());
        assertEquals("Love status 1", list.getItemAtPosition(0));
        // Tapping row 2 opens the feed with position 2 in its intent.
        shadowOf(list).performItemClick(2);

        Intent toFeed = shadowOf(category).getNextStartedActivity();
        assertEquals(2, toFeed.getIntExtra("position", -1));
        cattiktok feed = Robolectric.buildActivity(cattiktok.class, toFeed).setup().get();
        // Row 2 is the fifth from the last of 7: its bind asks for page 2.
        idleUntil(() -> feed.statusAdapter.getItemCount() == 10);
        // Index 7 is the first row of page 2, whose id love-11 comes from the stub data.
        assertEquals("love-11", actcatvideo.currentOriginVideos.get(7).id);
        // The flag is cleared once the page is added, which lets a later bind request the next
        // page.
        assertFalse(feed.isLoadingMore);
        // Swiping on to row 5 of 10 asks for page 3, which is empty: the end, no further requests.
        feed.statusRecyclerView.scrollBy(0, 3 * feed.statusRecyclerView.getHeight());
        // Idles the full five seconds so that any further request would have time to arrive.
        idleUntil(() -> false);
        assertEquals(10, feed.statusAdapter.getItemCount());
        // isLoadingMore stays set after the empty page 3, and primaryQuery holds 3 as the last
        // page asked.
        assertTrue(feed.isLoadingMore);
        assertEquals(3, actcatvideo.primaryQuery);
    }

    @Test
    public void rowActionsTakeTheTappedRowsVideoBehindTheAdRotation() throws Exception {
        // Origin 1 reads otherOriginVideos, so the row shows other-1, not current-1.
        actcatvideo.currentOriginVideos = videos("current-1");
        actcatvideo.otherOriginVideos = videos("other-1");
        cattiktok feed = feed(1);
        // Write storage is granted so the permission checks before download and share pass.
        shadowOf(feed.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        cattiktok.VideoAdapter.VideoViewHolder row =
                (cattiktok.VideoAdapter.VideoViewHolder) feed.statusRecyclerView.findViewHolderForAdapterPosition(0);

        // Two taps toggle the favourite on and then off; only the first tap sets the like_tiktok
        // icon.
        row.favoriteIcon.performClick();
        assertTrue(feed.adHelper.isFavorite("other-1"));
        assertEquals(R.drawable.like_tiktok, shadowOf(row.favoriteIcon.getDrawable()).getCreatedFromResId());
        row.favoriteIcon.performClick();
        assertFalse(feed.adHelper.isFavorite("other-1"));

        // Facebook's turn with its ad loaded: the countdown runs, then the download.
        feed.getSharedPreferences("admobad", 0).edit().putString("facebook_ins", "fb").commit();
        // The interstitial is loaded with the fb id just stored, so the countdown has an ad to
        // show.
        ApplicationClass.facebookInterstitial = ApplicationClass.loadFacebookAd(feed);
        row.downloadIcon.performClick();
        File saved = new File(DownloadFragment.folder(feed), "other-1.mp4");
        // Right after the tap the file does not exist yet; the countdown and the download thread
        // run later.
        assertFalse(saved.exists());
        // Waits for all 1716 bytes of the served clip and for the download switch to turn back on.
        idleUntil(() -> saved.length() == 1716 && ConnectionHelper.canDownload);
        assertEquals(1716, saved.length());

        // A launcher entry for com.whatsapp is registered so that a launcher query for that
        // package resolves.
        ResolveInfo whatsapp = new ResolveInfo();
        whatsapp.activityInfo = new ActivityInfo();
        whatsapp.activityInfo.packageName = "com.whatsapp";
        whatsapp.activityInfo.name = "Main";
        shadowOf(feed.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp"), whatsapp);
        // Both buttons share the same downloaded file through a chooser. The wrapped intent's
        // stream ends in fileother-1.mp4, and only the WhatsApp one is bound to com.whatsapp.
        for (View button : new View[]{row.whatsappButton, row.shareIcon}) {
            button.performClick();
            idleUntil(() -> shadowOf(feed).peekNextStartedActivity() != null);
            Intent share = shadowOf(feed).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("fileother-1.mp4"));
            assertEquals(button == row.whatsappButton ? "com.whatsapp" : null, share.getPackage());
        }

        // With no active network, a share tap shows the internet_connection toast instead of
        // sharing.
        shadowOf((ConnectivityManager) feed.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row.shareIcon.performClick();
        String offline = feed.getString(R.string.internet_connection);
        idleUntil(() -> offline.equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        assertEquals(offline, ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void adRowsShowTheNativeAdElseTheHouseAdFromTheAdsConfig() throws Exception {
        // Row 0 is an ad row because its id starts with "ad".
        actcatvideo.currentOriginVideos = videos("ad-1", "video-1");
        // With a native placement id in the prefs, the ad row fills from the native ad, and the
        // served title equals that id.
        RuntimeEnvironment.getApplication().getSharedPreferences("admobad", 0).edit().putString("facebook_nativ", "native-fb").commit();
        cattiktok feed = feed(0);
        cattiktok.AdViewHolder ad = (cattiktok.AdViewHolder) feed.statusRecyclerView.findViewHolderForAdapterPosition(0);
        idleUntil(() -> ad.nativeAdLayout.getVisibility() == View.VISIBLE);
        assertEquals("native-fb", ad.adTitle.getText().toString());

        // Clearing the prefs removes the native id, so the second feed gets no native fill and
        // falls back to the house ad.
        feed.getSharedPreferences("admobad", 0).edit().clear().commit();
        cattiktok noFill = feed(0);
        cattiktok.AdViewHolder houseAd = (cattiktok.AdViewHolder) noFill.statusRecyclerView.findViewHolderForAdapterPosition(0);
        // No native fill and no house ads yet: the ads config is fetched for the next ad row.
        idleUntil(() -> acthome.videoList.size() == 2);
        // The stub ads config stores adclickcount 3 in the admobad prefs.
        assertEquals(3, noFill.getSharedPreferences("admobad", 0).getInt("adclickcount", 0));
        // Shows the house ad on the holder directly. Its title comes from acthome.videoList entry
        // 0, and a tap on it opens that entry's socialContext link.
        cattiktok.callShowHouseAd(noFill, houseAd);
        TextView title = houseAd.adContainer.findViewById(R.id.native_ad_title);
        assertEquals("Photo Sketch Maker", title.getText().toString());
        title.performClick();
        assertEquals(acthome.videoList.get(0).socialContext, shadowOf(noFill).getNextStartedActivity().getDataString());
    }

    @Test
    public void aShareWhoseDownloadBreaksOffSharesNothingAndKeepsNoPart() throws Exception {
        actcatvideo.currentOriginVideos = videos("cut-1");
        cattiktok feed = feed(0);
        shadowOf(feed.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // All three ad networks are disabled in the prefs, so no ad stands before the share.
        feed.getSharedPreferences("admobad", 0).edit().putString("admobenable", "0").putString("unityenable", "0")
                .putString("facebookenable", "0").commit();
        // Requests now go through the port acttiktokTest.droppingProxyPort returns; the checks
        // below expect the share's download to fail there.
        System.setProperty("http.proxyPort", acttiktokTest.droppingProxyPort());
        ((cattiktok.VideoAdapter.VideoViewHolder) feed.statusRecyclerView.findViewHolderForAdapterPosition(0)).shareIcon.performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The failure toast shows, no share activity starts and no partial filecut-1.mp4 is left
        // in the external cache.
        assertEquals(" Sorry, Not able to Share!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feed).getNextStartedActivity());
        assertFalse(new File(feed.getExternalCacheDir(), "filecut-1.mp4").exists());
    }
}
