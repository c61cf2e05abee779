/*
 * Drives the acthome screen under Robolectric: tab changes and back navigation, the sliding menu's
 * items, the rate dialog with its stored flags, and the update prompt shown at launch. setUp
 * writes ad preferences so that only one network is on and an ad is due only every 100th
 * navigation, which lets a tab change count toward the ad check without an ad appearing. launch
 * builds an activity and drains the main looper, so dialogs posted during setup already exist when
 * a test looks. Some tests launch the activity several times in a row, and what a launch shows
 * depends on the launches and rating that came before it.
 */
package com.belvilix.allvideostatus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.belvilix.allvideostatus.ads.ApplicationClass;
import com.pencilsketch.sketchs.photoeditor.R;

import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class acthomeTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // One network, an ad every 100th navigation: the tab-change ad check then only counts.
        app.getSharedPreferences("admobad", Context.MODE_PRIVATE).edit().putString("admobenable", "0")
                .putString("unityenable", "0").putInt("adclickcount", 100).commit();
    }

    acthome launch() {
        acthome home = Robolectric.buildActivity(acthome.class).setup().get();
        // Runs the work posted during setup, so any dialog it opens is already recorded by
        // ShadowDialog.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Returns null until some dialog has been created in the current test.
     */
    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void tabsShowTheirPagesAndBackReturnsToTheFirstTabThenAsksToExit() {
        acthome home = launch();
        assertEquals(4, home.tabLayout.getTabCount());
        assertEquals(home, acthome.appContext);
        // Comparing adShowCount before and after the tab change shows the ad check ran, even
        // though no ad is due.
        int shows = ApplicationClass.adShowCount;
        home.tabLayout.getTabAt(2).select();
        assertEquals(2, home.viewPager.getCurrentItem());
        assertEquals("Popular", home.titleView.getText().toString());
        assertTrue(home.tabLayout.getTabAt(2).getIcon() instanceof Animatable);
        assertNotEquals(shows, ApplicationClass.adShowCount);

        // Back from another tab returns to tab 0 without a dialog. A second back opens the exit
        // dialog, whose button labelled "Exit" finishes the activity.
        home.onBackPressed();
        assertEquals(0, home.viewPager.getCurrentItem());
        assertNull(latestDialog());
        home.onBackPressed();
        assertTrue(latestDialog().isShowing());
        assertEquals("Exit", ((TextView) latestDialog().findViewById(R.id.not_now_text)).getText().toString());
        latestDialog().findViewById(R.id.notnow).performClick();
        assertTrue(home.isFinishing());
    }

    void tapMenuItem(acthome home, int position) {
        RecyclerView list = home.findViewById(R.id.list);
        // Measures and lays out the menu list by hand so its view holders exist before one is
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 500, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theToggleOpensTheMenuAndEachItemDoesItsActionThenClosesIt() {
        // Registers resolvable VIEW intents for the store pages, so the web links can be started
        // while activity checking is on.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")), new ResolveInfo());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        acthome home = launch();
        SlidingRootNavLayout menu = (SlidingRootNavLayout) home.drawerLayout;
        Toolbar toolbar = home.findViewById(R.id.toolbar);

        // Expected result for each menu position: 0 gives an activity class, 1 and 4 give a data
        // string, 2 gives nothing, and 3 gives a chooser action.
        String[] expected = {prvactivity.class.getName(), web.getData().toString(), null, Intent.ACTION_CHOOSER,
                "https://play.google.com/store/apps/developer?id=Sample+Studio"};
        for (int i = 0; i < 5; i++) {
            // The toolbar's ImageButton is the navigation toggle, and clicking it opens the
            // sliding menu.
            for (int c = 0; c < toolbar.getChildCount(); c++) {
                if (toolbar.getChildAt(c) instanceof ImageButton) toolbar.getChildAt(c).performClick();
            }
            assertTrue(menu.isMenuOpened());
            shadowOf(app).checkActivities(i == 1);   // no store app: the web link opens instead
            tapMenuItem(home, i);
            assertFalse(menu.isMenuOpened());
            Intent started = shadowOf(home).getNextStartedActivity();
            // Item 2 only shows a toast and starts nothing, while item 3 shares a PNG through a
            // chooser.
            if (i == 2) {
                assertNull(started);
                assertEquals("Not Available...", ShadowToast.getTextOfLatestToast());
            } else if (i == 0) {
                assertEquals(expected[i], started.getComponent().getClassName());
            } else if (i == 3) {
                assertEquals(expected[i], started.getAction());
                assertEquals("image/png", ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
            } else {
                assertEquals(expected[i], started.getDataString());
            }
        }
    }

    @Test
    public void theRateDialogKeepsItsFlagsAndTheyChangeWhatItShows() {
        acthome home = launch();   // first launch: only the flag, no dialog
        assertNull(latestDialog());
        home.findViewById(R.id.like_frag).performClick();
        Dialog dialog = latestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rateus).getVisibility());
        // The dialog's share button starts a text/plain chooser and dismisses the dialog.
        dialog.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals("text/plain", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        assertFalse(dialog.isShowing());

        acthome second = launch();  // a later launch opens it until a rating is applied
        dialog = latestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.rating)).setRating(4);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(second).getNextStartedActivity().getDataString());
        assertEquals(1, app.getSharedPreferences("rate_us", Context.MODE_PRIVATE).getInt("rating_apply", 0));
        assertEquals(4f, app.getSharedPreferences("rate_us", Context.MODE_PRIVATE).getFloat("rating", 0), 0);

        // The reset makes the null check after the next launch see only dialogs created from here
        // on.
        ShadowDialog.reset();
        launch();                   // rated: no dialog at launch, and the exit dialog hides "rate now"
        assertNull(latestDialog());
        // Called directly with the exit request once the app is rated, the dialog hides its
        // rate-now button. Opened through the rate_us view, it shows the button again and that
        // button starts the market intent.
        second.showRateDialog(second.exitRequest);
        assertEquals(View.GONE, latestDialog().findViewById(R.id.rateus).getVisibility());
        second.findViewById(R.id.rate_us).performClick();
        assertEquals(View.VISIBLE, latestDialog().findViewById(R.id.rateus).getVisibility());
        latestDialog().findViewById(R.id.rateus).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(second).getNextStartedActivity().getDataString());
    }

    @Test
    public void resumeOffersTheUpdateOnlyForAListWithoutThisVersion() {
        // Marking the app as already rated keeps the rate dialog away, so any dialog that shows is
        // the update prompt.
        app.getSharedPreferences("rate_us", Context.MODE_PRIVATE).edit().putInt("rating_apply", 1).commit();
        // The vnames cases are missing, an empty list, a list that holds this version, and a list
        // that does not. Only the last should show the prompt.
        String[] values = {null, "[]", "[\"3.0\",\"4.0\"]", "[\"3.0\",\"4.1\"]"};
        for (int i = 0; i < values.length; i++) {
            app.getSharedPreferences("admobad", Context.MODE_PRIVATE).edit().putString("vnames", values[i]).commit();
            ShadowDialog.reset();
            ActivityController<acthome> controller = Robolectric.buildActivity(acthome.class).setup();
            Dialog dialog = latestDialog();
            // The vnames value serves as the assertion message, naming the case that failed.
            assertEquals(values[i], i == 3, dialog != null && dialog.isShowing());
            // Each activity is destroyed before the next case builds a new one.
            controller.pause().stop().destroy();
        }
    }
}
