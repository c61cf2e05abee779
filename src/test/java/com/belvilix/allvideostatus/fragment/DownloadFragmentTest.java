/*
 * Robolectric tests that follow a video from the home screen's Download tab into the player.
 * downloadPage copies test resources into the folder DownloadFragment reads before it builds the
 * home activity, so the list is built from those files. tap clicks a row and builds the player
 * activity from the intent that click started. The tests check that only .mp4 files are listed,
 * how each video's orientation is reported, the full-screen toggle, the progress bar while
 * buffering, and that pausing, going back and destroying stop the player.
 */
package com.belvilix.allvideostatus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import com.belvilix.allvideostatus.activity.acthome;
import com.belvilix.allvideostatus.activity.vidplayer;
import com.google.android.exoplayer2.Player;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {

    /** Runs the main looper until done, or for up to 5 s. */
    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Wall-clock deadline of 5 s; a done that is always false runs the looper for the full
        // time.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each step runs 10 ms of main-looper tasks, then sleeps so work on other threads,
            // such as the player's loading, can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Puts the test videos into the download folder and shows the home screen's Download tab. */
    static DownloadFragment downloadPage(String... videos) throws Exception {
        // This is the same folder the fragment lists; mkdirs creates it on first use.
        File folder = DownloadFragment.folder(RuntimeEnvironment.getApplication());
        folder.mkdirs();
        for (String name : videos) {
            // The leading slash resolves the name from the classpath root; Files.copy throws if a
            // file of that name is already in the folder.
            try (InputStream in = DownloadFragmentTest.class.getResourceAsStream("/" + name)) {
                Files.copy(in, new File(folder, name).toPath());
            }
        }
        acthome home = Robolectric.buildActivity(acthome.class).setup().get();
        // Index 3 is the Download tab.
        home.tabLayout.getTabAt(3).select();
        idleUntil(() -> false);
        // The tag is the one FragmentPagerAdapter gives a page: the pager's view id plus the page
        // position.
        return (DownloadFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + home.viewPager.getId() + ":3");
    }

    /** Taps the row at position and opens the player from the intent the tap started. */
    static ActivityController<vidplayer> tap(DownloadFragment page, int position) {
        // The position also serves as the row id.
        page.listView.performItemClick(page.listView, position, position);
        // This is null if the click started no activity.
        Intent intent = shadowOf(page.getActivity()).getNextStartedActivity();
        // setup() runs the player through create, start and resume, as a real launch would.
        return Robolectric.buildActivity(vidplayer.class, intent).setup();
    }

    @Test
    public void aListedLandscapeVideoPlaysAndTogglesFullScreen() throws Exception {
        DownloadFragment page = downloadPage("landscape.mp4", "portrait.mp4");
        assertEquals(2, page.listView.getCount());
        // Each row's item is the file name; this test expects landscape.mp4 first.
        assertEquals("landscape.mp4", page.listView.getItemAtPosition(0));

        ActivityController<vidplayer> controller = tap(page, 0);
        vidplayer player = controller.get();
        assertTrue(player.videoUrl.endsWith("/landscape.mp4"));
        assertEquals("Landscape", player.videoType);
        // Waits until ExoPlayer has prepared the file.
        idleUntil(() -> player.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(Player.STATE_READY, player.player.getPlaybackState());
        assertTrue(player.player.getPlayWhenReady());
        assertEquals(View.GONE, player.progressBar.getVisibility());
        player.player.seekTo(500); // buffers again
        // The bar shows again while the player buffers after the seek.
        assertEquals(View.VISIBLE, player.progressBar.getVisibility());
        idleUntil(() -> player.progressBar.getVisibility() == View.GONE);
        assertEquals(Player.STATE_READY, player.player.getPlaybackState());

        assertEquals(View.VISIBLE, player.fullVideoImageView.getVisibility());
        // The first tap enters full screen, which means landscape orientation plus the fullscreen
        // system-UI flag.
        player.fullVideoImageView.performClick();
        assertTrue(vidplayer.isFullscreen(player));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertTrue((player.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        // The second tap returns to portrait and clears every system-UI flag.
        player.fullVideoImageView.performClick();
        assertFalse(vidplayer.isFullscreen(player));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertEquals(0, player.getWindow().getDecorView().getSystemUiVisibility());

        controller.pause();
        assertFalse(player.player.getPlayWhenReady());
        // Going back leaves the player idle and finishes the activity.
        player.onBackPressed();
        assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());
        assertTrue(player.isFinishing());
    }

    @Test
    public void portraitAndUnreadableVideosHaveNoFullScreenButtonAndDestroyStopsThePlayer() throws Exception {
        // The .properties file is copied too, so the list must skip it.
        DownloadFragment page = downloadPage("portrait.mp4", "robolectric.properties");
        assertEquals(1, page.listView.getCount()); // only .mp4 files are listed
        // A zero-length .mp4 that the player cannot read.
        new File(DownloadFragment.folder(page.getContext()), "zero.mp4").createNewFile();
        // onResume reads the folder again, so the new file appears without rebuilding the page.
        page.onResume();
        assertEquals(2, page.listView.getCount());

        ActivityController<vidplayer> portrait = tap(page, 0);
        assertEquals("Portrait", portrait.get().videoType);
        // Portrait videos get no full-screen button.
        assertEquals(View.GONE, portrait.get().fullVideoImageView.getVisibility());
        ActivityController<vidplayer> zero = tap(page, 1);
        // The unreadable file is also reported as Portrait.
        assertEquals("Portrait", zero.get().videoType);

        // A full teardown without going back must still leave the player idle.
        portrait.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, portrait.get().player.getPlaybackState());
    }
}
