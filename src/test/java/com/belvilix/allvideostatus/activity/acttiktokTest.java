/*
 * Tests the acttiktok feed as reached from the home tab, against the stub server through the JVM
 * proxy properties. start resets the static StatusData lists, the ad counters and the download
 * flag, and clears FileProvider's cached path roots by reflection. openFromHome launches acthome,
 * waits for the 20-item first page, taps a row and replays the started intent. row then scrolls
 * the feed to a position the way a user swipes. droppingProxyPort, which PoptiktokTest also uses,
 * supplies a proxy that cuts every response short. The tests cover paging and likes, ad rows with
 * their house-ad fallback, rotated interstitials before actions, action codes, a failed share and
 * the secondary list.
 */
package com.belvilix.allvideostatus.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.status.video.data.StatusData;
import app.status.video.model.Post;
import app.status.video.network.ConnectionHelper;

import com.belvilix.allvideostatus.ads.ApplicationClass;
import com.belvilix.allvideostatus.fragment.DownloadFragment;
import com.belvilix.allvideostatus.fragment.HomeFragment;
import com.pencilsketch.sketchs.photoeditor.R;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class acttiktokTest {
    StubServer server;

    @Before
    public void start() throws Exception {
        server = new StubServer(0, new File("stubs/server/data"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.start()));
        StatusData.primaryPosts.clear();
        StatusData.currentPage = 1;
        acthome.videoList.clear();
        acttiktok.adIndex = 0;
        ApplicationClass.adRotation = 0;
        // Each test starts with no download in progress.
        ConnectionHelper.downloadAllowed = true;
        // Gives Picasso a context for the image loads in each row.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Field roots = FileProvider.class.getDeclaredField("sCache");    // holds an earlier test's temp dirs
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The same bounded idling as in PoptiktokTest: 100 ms of looper time and a 10 ms sleep per
     * step, for up to about 5 seconds. It never fails on a timeout.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The home page lists page 1; a tap starts acttiktok there with "ori" and "position". */
    static acttiktok openFromHome(int position) throws Exception {
        // Tab 0's HomeFragment is found by the pager's fragment tag. It must list all 20 titles of
        // page 1 before the tap.
        acthome home = Robolectric.buildActivity(acthome.class).setup().get();
        HomeFragment page = (HomeFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + home.viewPager.getId() + ":0");
        idleUntil(() -> page.list.getCount() == 20);
        assertEquals("Sunrise walk", page.list.getItemAtPosition(0));
        page.list.performItemClick(null, position, position);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(StatusData.primaryOrigin, intent.getIntExtra("ori", -1));
        return Robolectric.buildActivity(acttiktok.class, intent).setup().get();
    }

    static acttiktok.StatusAdapter.VideoViewHolder row(acttiktok feed, int position) throws Exception {
        RecyclerView list = feed.recyclerView;           // swipes, as a user does, row by row
        idleUntil(() -> list.getChildCount() > 0);
        // Scrolls by whole list heights counted from the first visible row. For example, going
        // from row 0 to row 5 scrolls 5 × the list height, which assumes each row fills the list's
        // height.
        list.scrollBy(0, (position - list.getChildAdapterPosition(list.getChildAt(0))) * list.getHeight());
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (acttiktok.StatusAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** A proxy whose every answer breaks off: part of a video, then the connection is reset. */
    static String droppingProxyPort() throws Exception {
        // Port 0 picks a free port. The thread accepts connections until accept or write throws,
        // and then ends.
        ServerSocket proxy = new ServerSocket(0);
        Thread thread = new Thread(() -> {
            while (true) try (Socket socket = proxy.accept()) {
                // Announces 100000 bytes but sends only 5000, waits 200 ms, then closes with
                // linger 0 so the client sees a reset instead of an orderly end.
                socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n" + "x".repeat(5000)).getBytes());
                Thread.sleep(200);
                socket.setSoLinger(true, 0);
            } catch (Exception e) {
                return;
            }
        });
        // A daemon thread does not keep the JVM alive once the tests finish.
        thread.setDaemon(true);
        thread.start();
        return String.valueOf(proxy.getLocalPort());
    }

    /**
     * Reads the text from the toast's own view, which assumes that view is a TextView.
     */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void homeTabOpensTheFeedWhichPagesAndKeepsLikes() throws Exception {
        acttiktok feed = openFromHome(5);
        acttiktok.StatusAdapter.VideoViewHolder row = row(feed, 5);
        assertEquals("Morning yoga", row.titleView.getText().toString());
        // In the first page, row 5 has view type 1 (a video) and row 3 has type 3 (an ad).
        assertEquals(1, feed.adapter.getItemViewType(5));
        assertEquals(3, feed.adapter.getItemViewType(3));

        // The like is saved under post id 6 and is still there after the activity is rebuilt from
        // the same intent. A second tap removes it and restores the unliked icon.
        row.favoriteIcon.performClick();
        assertTrue(feed.likeStore.isLiked("6"));
        feed = Robolectric.buildActivity(acttiktok.class, feed.getIntent()).setup().get();
        row = row(feed, 5);
        assertTrue(feed.likeStore.isLiked("6"));
        row.favoriteIcon.performClick();
        assertFalse(feed.likeStore.isLiked("6"));
        assertEquals(R.drawable.like2_tiktok, shadowOf(row.favoriteIcon.getDrawable()).getCreatedFromResId());

        // Binding row 15 (fifth from last of 20) asks for page 2.
        assertFalse(feed.isLoadingMore);
        row(feed, 15);
        // An effectively final copy for the lambda, because feed was reassigned above.
        acttiktok f = feed;
        // Page 2 adds 5 items, so the count goes from 20 to 25. The page counter, reset to 1,
        // reads 3 after both loads.
        idleUntil(() -> f.adapter.getItemCount() == 25);
        assertEquals(25, feed.adapter.getItemCount());
        assertFalse(feed.isLoadingMore);
        assertEquals(3, StatusData.currentPage);
    }

    @Test
    public void adRowsShowTheNativeAdElseTheHouseAdFromTheConfig() throws Exception {
        // No native id and no house ads yet: the config is fetched; it names a native id.
        acttiktok feed = openFromHome(3);
        // The config puts two house ads into acthome.videoList, and stores a native id and an ad
        // frequency of 3.
        idleUntil(() -> acthome.videoList.size() == 2);
        Context app = feed.getApplicationContext();
        assertEquals("facebook-native", app.getSharedPreferences("admobad", 0).getString("facebook_nativ", ""));
        assertEquals(3, app.getSharedPreferences("admobad", 0).getInt("adclickcount", 0));
        acttiktok.AdViewHolder ad = (acttiktok.AdViewHolder) feed.recyclerView.findViewHolderForAdapterPosition(3);
        idleUntil(() -> ad.nativeAdLayout.getVisibility() == View.VISIBLE);
        assertEquals("facebook-native", ad.adTitle.getText().toString());

        // The native ad fails: the card shows house ad 0, whose button opens its link.
        app.getSharedPreferences("admobad", 0).edit().putString("facebook_nativ", "").commit();
        // Rebuilding reads the blanked id, so house ad 0 is inflated into adContainer while the
        // native layout stays hidden.
        feed = Robolectric.buildActivity(acttiktok.class, feed.getIntent()).setup().get();
        acttiktok.AdViewHolder house = (acttiktok.AdViewHolder) feed.recyclerView.findViewHolderForAdapterPosition(3);
        idleUntil(() -> house.adContainer.getChildCount() == 1);
        assertEquals("Photo Sketch Maker", ((TextView) house.adContainer.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(View.GONE, house.nativeAdLayout.getVisibility());
        house.adContainer.findViewById(R.id.native_ad_call_to_action).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.sketch",
                shadowOf(feed).getNextStartedActivity().getDataString());
        // Showing house ad 0 moves adIndex to 1.
        assertEquals(1, acttiktok.adIndex);
    }

    @Test
    public void actionsRunBehindTheRotatedAdThenDownloadShareAndCheckWhatsapp() throws Exception {
        acttiktok feed = openFromHome(5);
        ApplicationClass.adRotation = 0;                 // whatever ad the home screen's tap took
        shadowOf(feed.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // Only the Facebook and AdMob ids are stored, and Unity is initialized directly. This
        // gives three networks for the three taps that follow.
        feed.getSharedPreferences("admobad", 0).edit().putString("facebook_ins", "fb").putString("admob_ins", "am").commit();
        ApplicationClass.facebookInterstitial = ApplicationClass.loadFacebookAd(feed);
        ApplicationClass.admobInterstitial = ApplicationClass.createAdmobInterstitial(feed);
        UnityAds.initialize(feed, "u", false);
        acttiktok.StatusAdapter.VideoViewHolder row = row(feed, 5);

        row.downloadIcon.performClick();                 // Facebook first, behind its countdown
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The countdown dialog closes on its own. The downloaded file must then match the stub's
        // media file byte for byte.
        idleUntil(() -> !dialog.isShowing());
        File file = new File(DownloadFragment.folder(feed), "status-6.mp4");
        idleUntil(() -> ConnectionHelper.downloadAllowed && file.isFile());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/media/status-b.mp4").toPath()), Files.readAllBytes(file.toPath()));

        row.shareIcon.performClick();                    // then AdMob; its close runs the share
        // The rotation already reads 2 right after the tap, before the share's intent appears.
        assertEquals(2, ApplicationClass.adRotation);
        idleUntil(() -> shadowOf(feed).peekNextStartedActivity() != null);
        Intent share = shadowOf(feed).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertNull(share.getPackage());
        // The stream is a FileProvider content URI under the app's fileprovider authority.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString()
                .startsWith("content://com.pencilsketch.sketchs.photoeditor.fileprovider/"));

        row.whatsappFrame.performClick();                // then Unity; WhatsApp is not installed
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(feed.getString(R.string.please_install_whatsapp), toast());
        // Three actions bring the rotation back to 0.
        assertEquals(0, ApplicationClass.adRotation);
    }

    @Test
    public void actionCodesAndAdFlagsDecide() throws Exception {
        acttiktok feed = openFromHome(0);
        acttiktok.StatusAdapter.VideoViewHolder row = row(feed, 0);
        feed.getSharedPreferences("admobad", 0).edit().putString("admobenable", "0").putString("unityenable", "0")
                .putString("facebookenable", "0").commit();
        ConnectionHelper.downloadAllowed = false;        // a download is under way
        row.downloadIcon.performClick();                 // no ad network: the action runs at once
        assertEquals(feed.getString(R.string.download_later), toast());
        assertNull(ShadowDialog.getLatestDialog());

        // With no active network, codes 1 and 3 show the connection toast, while code 4 shows no
        // toast at all.
        shadowOf(feed.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        feed.handleShareAction(feed, null, 1, row.videoView, row.playButton, 0);
        assertEquals(feed.getString(R.string.internet_connection), toast());
        // Clearing the toasts lets each check see only the toast its own call produced.
        ShadowToast.reset();
        feed.handleShareAction(feed, null, 3, row.videoView, row.playButton, 0);
        assertEquals(feed.getString(R.string.internet_connection), toast());
        ShadowToast.reset();
        feed.handleShareAction(feed, null, 4, row.videoView, row.playButton, 0);
        assertNull(ShadowToast.getLatestToast());

        // WhatsApp installed: the video goes to that package without a connection check.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp");
        // Registers a launcher activity in WhatsApp's package so the app finds WhatsApp installed.
        shadowOf(feed.getPackageManager()).addResolveInfoForIntent(launch, new android.content.pm.ResolveInfo() {{
            activityInfo = new android.content.pm.ActivityInfo();
            activityInfo.packageName = "com.whatsapp";
            activityInfo.name = "Main";
        }});
        row.whatsappFrame.performClick();
        // The active network is still null here, so this share must go ahead without one.
        idleUntil(() -> shadowOf(feed).peekNextStartedActivity() != null);
        Intent share = shadowOf(feed).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
    }

    @Test
    public void aShareWhoseDownloadBreaksOffSharesNothingAndKeepsNoPart() throws Exception {
        acttiktok feed = openFromHome(5);
        shadowOf(feed.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        feed.getSharedPreferences("admobad", 0).edit().putString("admobenable", "0").putString("unityenable", "0")
                .putString("facebookenable", "0").commit();
        acttiktok.StatusAdapter.VideoViewHolder row = row(feed, 5);
        // The proxy is switched only after the row is bound, so the feed itself loaded from the
        // stub.
        System.setProperty("http.proxyPort", droppingProxyPort());
        row.shareIcon.performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(" Sorry, Not able to Share!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feed).getNextStartedActivity());
        // The partial download, named from post id 6, must be gone from the external cache.
        assertFalse(new File(feed.getExternalCacheDir(), "file6.mp4").exists());
    }

    @Test
    public void theSecondaryOriginShowsTheSecondaryList() throws Exception {
        Post post = new Post();
        post.id = "s1";
        post.type = "video";
        post.title = "Secondary clip";
        StatusData.secondaryPosts.clear();
        StatusData.secondaryPosts.add(post);
        // Origin 0 selects StatusData.secondaryPosts, so the first row shows the one post added
        // above.
        acttiktok feed = Robolectric.buildActivity(acttiktok.class, new Intent().putExtra("ori", 0)).setup().get();
        assertEquals("Secondary clip", row(feed, 0).titleView.getText().toString());
    }
}
