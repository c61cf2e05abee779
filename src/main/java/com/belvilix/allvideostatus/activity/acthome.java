/*
 * Runs the home screen. onCreate wraps the inflated layout in a sliding side menu, fills that menu
 * from resource arrays and binds four pager pages to a tab bar whose animated icons restart on
 * each selection. The rate-us dialog is driven by showRateDialog with a mode (first run, exit or
 * share) and by flags kept in the "rate_us" preferences, so one dialog serves launch, back press
 * and other callers. onResume checks a fixed app version against a JSON list of version names held
 * in another preferences file. The current instance and context are published in static fields.
 */
package com.belvilix.allvideostatus.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pencilsketch.sketchs.photoeditor.R;
import com.belvilix.allvideostatus.ads.ApplicationClass;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;
import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import com.yarolegovich.slidingrootnav.transform.CompositeTransformation;
import com.yarolegovich.slidingrootnav.transform.ElevationTransformation;
import com.yarolegovich.slidingrootnav.transform.RootTransformation;
import com.yarolegovich.slidingrootnav.transform.ScaleTransformation;
import com.yarolegovich.slidingrootnav.util.ActionBarToggleAdapter;
import com.yarolegovich.slidingrootnav.util.DrawerListenerAdapter;
import com.yarolegovich.slidingrootnav.util.HiddenMenuClickConsumer;

import d.i.a.c_2;
import app.status.core.listener.DrawerItemClickListener;
import app.status.core.listener.TabSelectedListener;
import app.status.core.listener.StoragePermissionListener;
import app.status.core.listener.NotNowClickListener;
import app.status.core.listener.ShareClickListener;
import app.status.core.listener.RateNowClickListener;
import app.status.core.listener.RatingChangeListener;
import app.status.core.listener.LikeClickListener;
import app.status.core.listener.RateUsClickListener;
import app.status.core.adapter.DrawerAdapter;
import app.status.core.adapter.HomePagerAdapter;
import app.status.core.model.DrawerItem;
import app.status.core.model.SimpleItem;
import app.status.core.model.VideoItem;
import app.status.core.util.VersionChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class acthome extends AppCompatActivity {
    /**
     * Both are assigned in onCreate; appContext is the context this class uses for its toast and
     * its ad calls.
     */
    public static Context appContext;
    public static acthome instance;
    /**
     * Loaded from the rate_us preferences on each onCreate.
     */
    public static String language;
    public static int pendingCount;
    public static ArrayList<VideoItem> videoList;
    public SlidingRootNav drawerLayout;
    public ImageView likeButton;
    public ImageView rateUsButton;
    public SharedPreferences prefs;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * These are parallel arrays filled in onCreate from ld_activityScreenIcons and
     * ld_activityScreenTitles. createMenuItem reads both at the same index, so each needs at least
     * five entries or onCreate throws ArrayIndexOutOfBoundsException.
     */
    public Drawable[] tabIcons;
    public String[] tabTitles;
    public int[] titleIds =
            new int[]{
                    R.string.app_name,
                    R.string.category,
                    R.string.popular,
                    R.string.download
            };
    public TextView titleView;
    /**
     * These are the mode codes passed to showRateDialog: firstRun for the launch check,
     * exitRequest from the back button, and shareRequest for a dialog that keeps the rate button
     * even after a rating.
     */
    public int exitRequest = 1, firstRun = 0, shareRequest = 2;

    static {
        videoList = new ArrayList<>();
        pendingCount = 0;
    }

    public acthome() {
        String[] lang = {"Hindi", "Punjabi", "Gujarati", "Marathi", "Tamil",
                "Telugu", "Kannada", "Bhojpuri", "Haryanvi"};
    }

    /**
     * Static pass-throughs that reach an instance's title view, pager and permission request.
     */
    public static TextView titleViewOf(acthome activity) {
        return activity.titleView;
    }

    public static ViewPager viewPagerOf(acthome activity) {
        return activity.viewPager;
    }

    public static void requestStoragePermissionFor(acthome activity, c_2 permissionListener) {
        activity.requestStoragePermission(permissionListener);
    }

    /**
     * Builds a drawer entry from the icon and title at the same index. It is tinted colorPrimary
     * when normal and colorAccent when selected. An icon whose resource id was 0 arrives here as
     * null and is passed on unchanged.
     */
    public final DrawerItem createMenuItem(final int id) {
        SimpleItem menuItem = new SimpleItem(tabIcons[id], tabTitles[id]);
        int color = ContextCompat.getColor(this, R.color.colorPrimary);
        menuItem.normalIconTint = color;
        menuItem.normalTextTint = color;
        int i = ContextCompat.getColor(this, R.color.colorAccent);
        menuItem.selectedIconTint = i;
        menuItem.selectedTextTint = i;
        return menuItem;
    }

    /**
     * Called by drawer position 3 and by requestStoragePermissionFor, which forwards its listener
     * unchanged.
     */
    public final void requestStoragePermission(c_2 permissionListener) {
        d.i.a.b_2.a_2 builder = new d.i.a.b_2.a_2(this);
        builder.b = permissionListener;
        builder.a("android.permission.WRITE_EXTERNAL_STORAGE");
        builder.a().a();
    }

    @SuppressLint("WrongConstant")
    public void handleMenuAction(int pos) {

        // Positions follow the order of the five items given to DrawerAdapter in onCreate.
        // drawerLayout.closeMenu() runs after every position, including unknown ones.
        if (pos == 0) {
            startActivity(new Intent(getApplicationContext(), prvactivity.class));
        } else if (pos == 1) {
            // Tries the store app first. If no activity handles the market scheme, the same
            // listing opens in a browser instead.
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse
                        ("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + getPackageName())));
            }
        } else if (pos == 2) {
            Toast.makeText(appContext, "Not Available...", Toast.LENGTH_SHORT).show();
        } else if (pos == 3) {
            requestStoragePermission(new StoragePermissionListener(acthome.this));

        } else if (pos == 4) {
            try {
                startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
            } catch (ActivityNotFoundException e) {
                // No app can open the link
            }
        }
        drawerLayout.closeMenu();
    }

    public void registerHomeListener(HomeListener homeListener) {
    }

    public void registerHomeCallback(HomeCallback homeCallback) {
    }

    /**
     * Decides from mode f and two rate_us flags whether to show the dialog. Example: on the very
     * first launch onCreate calls showRateDialog(0) while is_open_first is 0, so the flag becomes
     * 1 and nothing is shown. On later launches the dialog appears unless rating_apply is 1. Exit
     * and share calls skip both early exits and always show it.
     */
    public void showRateDialog(final int f) {
        prefs = getSharedPreferences("rate_us", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();
        if (f == firstRun && prefs.getInt("is_open_first", 0) == 0) {
            edit.putInt("is_open_first", 1).apply();
        } else {
            int apply = prefs.getInt("rating_apply", 0);
            if (apply == 1 && f == firstRun) return;
            final Dialog dialog = new Dialog(this);
            View inflate = getLayoutInflater().inflate(R.layout.rate_us_dialog, null);
            dialog.setContentView(inflate);
            final RatingBar ratingBar = inflate.findViewById(R.id.rating);
            CardView notnow = inflate.findViewById(R.id.notnow);
            CardView share = inflate.findViewById(R.id.share);
            CardView rateus = inflate.findViewById(R.id.rateus);
            TextView rate_us_text = inflate.findViewById(R.id.rate_us_text);
            TextView share_text = inflate.findViewById(R.id.share_text);
            TextView not_now_text = inflate.findViewById(R.id.not_now_text);

            // Once a rating is applied, the rate button is hidden in every mode except
            // shareRequest. For example, exit with rating_apply 1 shows only Share and the
            // relabelled Exit button.
            if (f != shareRequest && apply == 1) {
                rateus.setVisibility(View.GONE);
            }
            if (f == exitRequest) {
                not_now_text.setText("Exit");
            }
            // The not-now handler also gets mode f. The rate-now and rating-bar handlers share the
            // editor created above for the rate_us file.
            notnow.setOnClickListener(new NotNowClickListener(this, f, dialog));
            share.setOnClickListener(new ShareClickListener(this, dialog));
            rateus.setOnClickListener(new RateNowClickListener(this, edit, dialog));
            ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, edit, dialog));
            dialog.create();
            dialog.show();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and
            // is only as tall as its content.
            dialog.getWindow().setLayout(-1, -2);
        }
    }


    @Override
    public void onBackPressed() {
        // Back from any other page first returns to page 0. Only from page 0 does it open the
        // dialog in exit mode.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        } else {
            showRateDialog(exitRequest);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home);
        // Published before the rest of onCreate, so listeners and dialogs created below can read
        // them.
        instance = this;
        appContext = this;
        prefs = getSharedPreferences("rate_us", Context.MODE_PRIVATE);
        language = prefs.getString("langkkkkk", "");
        ImageView lng = findViewById(R.id.lang);
        likeButton = findViewById(R.id.like_frag);
        rateUsButton = findViewById(R.id.rate_us);
        likeButton.setOnClickListener(new LikeClickListener(this));
        rateUsButton.setOnClickListener(new RateUsClickListener(this));
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The sliding menu builder is configured here and built inline below. The menu starts
        // closed, and the content ignores taps while the menu is open.
        SlidingRootNavBuilder builder = new SlidingRootNavBuilder(this);
        builder.toolbar = toolbar;
        builder.isMenuOpened = false;
        builder.isContentClickableWhenMenuOpened = false;
        builder.savedState = savedInstanceState;
        builder.menuLayoutRes = R.layout.menu_left_drawer;
        // Wrap the current content view in the sliding menu layout
        if (builder.contentView == null) {
            builder.contentView = builder.activity.findViewById(android.R.id.content);
        }
        // setContentView above must already have placed exactly one child under
        // android.R.id.content, because that child becomes the content layer.
        if (builder.contentView.getChildCount() != 1) {
            throw new IllegalStateException(builder.activity.getString(R.string.srn_ex_bad_content_view));
        }
        ViewGroup contentView = builder.contentView;
        // The original root is detached here and reattached inside rootLayout below.
        View oldRoot = contentView.getChildAt(0);
        contentView.removeAllViews();
        SlidingRootNavLayout rootLayout = new SlidingRootNavLayout(builder.activity);
        rootLayout.setId(R.id.srn_root_layout);
        // With no custom transformations, dragging scales the content to 65% and raises it by 8dp.
        rootLayout.setRootTransformation(builder.transformations.isEmpty()
                ? new CompositeTransformation(Arrays.asList(new RootTransformation[]{new ScaleTransformation(0.65F), new ElevationTransformation(builder.dpToPx(8))}))
                : new CompositeTransformation(builder.transformations));
        rootLayout.setMaxDragDistance(builder.dragDistance);
        rootLayout.setGravity(builder.gravity);
        rootLayout.setRootView(oldRoot);
        rootLayout.setContentClickableWhenMenuOpened(builder.isContentClickableWhenMenuOpened);
        for (DragListener listener : builder.dragListeners) {
            rootLayout.addDragListener(listener);
        }
        for (DragStateListener listener : builder.dragStateListeners) {
            rootLayout.addDragStateListener(listener);
        }
        // menuLayoutRes was set above, so the menu inflates from menu_left_drawer. Inflating with
        // attachToRoot false lets it be added explicitly in the required order.
        if (builder.menuView == null) {
            if (builder.menuLayoutRes == 0) {
                throw new IllegalStateException(builder.activity.getString(R.string.srn_ex_no_menu_view));
            }
            builder.menuView = LayoutInflater.from(builder.activity).inflate(builder.menuLayoutRes, rootLayout, false);
        }
        View menuView = builder.menuView;
        if (builder.toolbar != null) {
            // Hook the toolbar's drawer toggle up to the sliding menu
            ActionBarToggleAdapter layoutAdapter = new ActionBarToggleAdapter(builder.activity);
            layoutAdapter.setAdaptee(rootLayout);
            // The toolbar's toggle drives the sliding menu through the adapter rather than a
            // DrawerLayout. The listener below keeps the toggle icon in step with drags.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(builder.activity, layoutAdapter, builder.toolbar, R.string.srn_drawer_open, R.string.srn_drawer_close);
            toggle.syncState();
            DrawerListenerAdapter toggleListener = new DrawerListenerAdapter(toggle, menuView);
            // The same object is registered under both listener types.
            rootLayout.addDragListener(toggleListener);
            rootLayout.addDragStateListener(toggleListener);
        }
        HiddenMenuClickConsumer clickConsumer = new HiddenMenuClickConsumer(builder.activity);
        clickConsumer.setMenuHost(rootLayout);
        // Children are stacked bottom to top: the menu, then the click catcher, then the original
        // content drawn over both.
        rootLayout.addView(menuView);
        rootLayout.addView(clickConsumer);
        rootLayout.addView(oldRoot);
        contentView.addView(rootLayout);
        // isMenuOpened is false here, so the menu is never opened at start. setMenuLocked applies
        // the builder's default.
        if (builder.savedState == null && builder.isMenuOpened) {
            rootLayout.openMenu(false);
        }
        rootLayout.setMenuLocked(builder.isMenuLocked);
        drawerLayout = rootLayout;
        // Entries whose resource id is 0 stay null in drawableArray. recycle must come after the
        // loop, since the TypedArray can't be read once recycled.
        TypedArray screenIcons = this.getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
        Drawable[] drawableArray = new Drawable[screenIcons.length()];

        for (int i = 0; i < screenIcons.length(); ++i) {
            int id = screenIcons.getResourceId(i, 0);
            if (id != 0) {
                drawableArray[i] = ContextCompat.getDrawable(this, id);
            }
        }

        screenIcons.recycle();
        tabIcons = drawableArray;
        tabTitles = this.getResources().getStringArray(R.array.ld_activityScreenTitles);
        DrawerAdapter adapter = new DrawerAdapter(Arrays.asList(createMenuItem(0),
                this.createMenuItem(1), this.createMenuItem(2),
                this.createMenuItem(3), this.createMenuItem(4)));
        adapter.listener = new DrawerItemClickListener(this);
        RecyclerView content = (RecyclerView) this.findViewById(R.id.list);
        content.setNestedScrollingEnabled(false);
        // 1 is LinearLayoutManager.VERTICAL. Nested scrolling is turned off so the drawer list
        // doesn't hand its scrolls to a parent.
        content.setLayoutManager(new LinearLayoutManager(this, 1, false));
        content.setAdapter(adapter);


        titleView = (TextView) findViewById(R.id.title);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_home));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_popular));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_categories));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_saved));
        // The pager gets one page per tab added above, four in total.
        HomePagerAdapter adapter1 = new HomePagerAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter1);
        // setupWithViewPager rebuilds the tabs from the adapter, so the icons are set again
        // afterwards. The final order at positions 0 to 3 is home, categories, popular and
        // downloaded.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_categories_anim);
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_home_anim);
        tabLayout.getTabAt(2).setIcon(R.drawable.ic_popular_anim);
        tabLayout.getTabAt(3).setIcon(R.drawable.ic_downloaded_anim);
        // A limit of 5 exceeds the four pages, so every page stays alive once it has been created.
        viewPager.setOffscreenPageLimit(5);
        int color = ContextCompat.getColor(this, R.color.colorAccent);
        // Runs the tab-0 icon animation and the ad request once at startup for the initial page.
        applyTabAnimation(tabLayout.getTabAt(0), color);
        // Keeps the tab indicator following swipes; the tab selection listener receives the accent
        // color.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, color));
        // Comes last in onCreate so the dialog appears over the finished layout. In firstRun mode
        // it may only set the first-open flag.
        showRateDialog(firstRun);


    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("MAIN RESUME", " Called");
        // Checks the hard-coded version "4.0" against a JSON array stored under vnames in the
        // admobad preferences. Example: ["3.9","4.1"] shows the update dialog, while ["4.0"] or an
        // empty array shows nothing.
        VersionChecker versionChecker = new VersionChecker(this);
        versionChecker.appVersion = "4.0";
        Activity activity = versionChecker.activity;
        SharedPreferences preferences = activity.getSharedPreferences("admobad", MODE_PRIVATE);
        versionChecker.versionNames = preferences.getString("vnames", "");
        // A stored value that isn't a valid JSON array throws JSONException, which is only logged,
        // so no dialog appears.
        try {
            JSONArray jArray = new JSONArray(versionChecker.versionNames);
            List list = new ArrayList();
            for (int i = 0; i < jArray.length(); i++) {
                list.add(jArray.getString(i));
                Log.e("vlog", "check_version: " + jArray.getString(i) + "       " + versionChecker.versionNames);
            }
            if (list.size() != 0) {
                if (!list.contains(versionChecker.appVersion))
                    versionChecker.showUpdateDialog(versionChecker.activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * First replaces all four icons with newly loaded animated drawables, so an earlier tab's
     * finished animation doesn't linger. Then it starts the chosen tab's icon animation and
     * requests an ad. Positions outside 0 to 3 only get the icon reset.
     */
    public void applyTabAnimation(TabLayout.Tab tab, int i) {

        try {
            tabLayout.getTabAt(1).setIcon(R.drawable.ic_categories_anim);
            tabLayout.getTabAt(0).setIcon(R.drawable.ic_home_anim);
            tabLayout.getTabAt(2).setIcon(R.drawable.ic_popular_anim);
            tabLayout.getTabAt(3).setIcon(R.drawable.ic_downloaded_anim);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (tab.getPosition() == 0) {
                // requireNonNull turns a missing tab into an exception, which the catch below
                // logs.
                startTabAnimation(Objects.requireNonNull(tabLayout.getTabAt(0)));
                ApplicationClass.showAd(appContext, null);

            } else if (tab.getPosition() == 2) {
                startTabAnimation(Objects.requireNonNull(tabLayout.getTabAt(2)));
                ApplicationClass.showAd(appContext, null);

            } else if (tab.getPosition() == 1) {
                startTabAnimation(Objects.requireNonNull(tabLayout.getTabAt(1)));
                ApplicationClass.showAd(appContext, null);

            } else if (tab.getPosition() == 3) {
                startTabAnimation(Objects.requireNonNull(tabLayout.getTabAt(3)));
                ApplicationClass.showAd(appContext, null);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only icons implementing Animatable are started. Static drawables and null tabs are left
     * alone.
     */
    public final void startTabAnimation(TabLayout.Tab tab) {
        if (tab != null) {
            try {
                Drawable drawable = tab.getIcon();
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public interface HomeListener {
    }

    public interface HomeCallback {
    }


}
