/*
 * Sets up the app at process start and routes screen navigations through interstitial ads from
 * AdMob, Facebook Audience Network and Unity Ads. onCreate initialises the ad SDKs and OneSignal
 * and clears the ad preferences once, guarded by a flag in "clear_pref1". While "isadd_indownload"
 * in "my_pref" is 0, it also reports a download count through a lazily built Volley queue. showAd
 * and showAdWithLog read per-network enable flags and an ad frequency from the "admobad"
 * preferences, choose a network by rotating the static adRotation counter, and either show an ad
 * or start the given intent directly. The ad objects, counters and preferences are static and
 * shared by every caller.
 */
package com.belvilix.allvideostatus.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import app.video.helpers.ads.AdmobLoadListener;
import app.video.helpers.ads.AdmobLoadingTimer;
import app.video.helpers.ads.AdmobShowListener;
import app.video.helpers.ads.AdsInitListener;
import app.video.helpers.ads.AdsReadyListener;
import app.video.helpers.ads.DownloadCountErrorListener;
import app.video.helpers.ads.DownloadCountRequest;
import app.video.helpers.ads.DownloadCountResponseListener;
import app.video.helpers.ads.FacebookLoadingTimer;
import app.video.helpers.ads.UnityLoadingTimer;
import app.video.helpers.ads.UnityShowListener;

import b.t.N;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.pencilsketch.sketchs.photoeditor.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.properties.AdsProperties;
import com.unity3d.services.ads.UnityAdsImplementation;

import java.io.File;

public class ApplicationClass extends Application {

    /**
     * adPrefs holds "ad_prefs", which onCreate clears once. clearPrefs holds the flag recording
     * that clear. iabPrefs is reloaded from "iab_products" on each showAd or showAdWithLog call.
     */
    public static SharedPreferences adPrefs, clearPrefs,iabPrefs;


    //Facebook Ad
    public static InterstitialAd facebookInterstitial;

    //AdMob Ad
    public static com.google.android.gms.ads.InterstitialAd admobInterstitial;


    /**
     * adRotation picks the next network in the multi-network branches: 0, 1 or 2 with three
     * networks, and 0 or 1 with two. adClickCount is the ad frequency read from preferences.
     * adShowCount counts navigations since the last ad and starts at 1.
     */
    public static int adRotation, adClickCount = 1, adShowCount=1;

    /**
     * Set in onCreate, so getInstance can hand out the running Application to code that has no
     * context.
     */
    public static ApplicationClass instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Initialisation completion goes to AdsInitListener here and to AdsReadyListener in the
        // second initialize call below; both receive this application.
        MobileAds.initialize(this, new AdsInitListener(this));
        AudienceNetworkAds.initialize(this);
        clearPrefs = getSharedPreferences("clear_pref1", Context.MODE_PRIVATE);
        SharedPreferences.Editor cleareditor = clearPrefs.edit();
        adPrefs = getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = adPrefs.edit();

        MobileAds.initialize(this, new AdsReadyListener(this));

        myPrefs = getSharedPreferences("my_pref", Context.MODE_PRIVATE);
        // The download count is sent on every process start while "isadd_indownload" is still 0.
        if (myPrefs.getInt("isadd_indownload", 0) == 0) {
            sendDownloadCount();
        }
        // Runs once. On the first start, with "clear_or_not" at 0, every key in "ad_prefs" is
        // wiped and then 1 is stored so later starts skip this. commit writes synchronously, so
        // the flag is on disk before onCreate continues.
        if(clearPrefs.getInt("clear_or_not", 0) == 0){
            editor.clear();
            editor.commit();
            cleareditor.putInt("clear_or_not",1);
            cleareditor.commit();
        }

        // Verbose logs go to logcat while visual log alerts stay off. Notifications that arrive
        // while the app is in front are shown as system notifications. Passing false to
        // unsubscribeWhenNotificationsAreDisabled keeps the device subscribed when the user turns
        // notifications off.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(false)
                .init();

    }
    /**
     * Opens intent and puts an interstitial in front of it on every adClickCount-th call. Example
     * with adclickcount 3 and adShowCount 1: the first call raises adShowCount to 2 and the second
     * raises it to 3, and both open intent directly. The third call matches, resets adShowCount to
     * 1 and hands intent to the chosen network's show method.
     */
    public static void showAd(final Context context,final Intent intent) {
        SharedPreferences preferences = context.getSharedPreferences("admobad",MODE_PRIVATE);
        adClickCount = preferences.getInt("adclickcount",1);
        // A count lowered below the navigations already counted takes effect on this call.
        if (adClickCount >= 1 && adShowCount > adClickCount) adShowCount = adClickCount;
        iabPrefs = context.getSharedPreferences("iab_products",MODE_PRIVATE);
        // Purchase check. The key is the id stored under "id", or the literal "id" if none is
        // stored. A true value under that key skips all ads and opens intent at once.
        if(iabPrefs.getBoolean(iabPrefs.getString("id","id"), false)){
            try {
                context.startActivity(intent);
                // Each path that opens intent directly follows it with N.a(context). Any exception
                // from startActivity is caught and ignored, and N.a is then not reached.
                N.a(context);
            } catch (Exception e) {
            }
            return;
        }


        // Branches are tried from the most to the fewest enabled networks, comparing without
        // regard to case. A missing enable key counts as "1", so with no stored config all three
        // networks are used.
        if(preferences.getString("admobenable", "1").equalsIgnoreCase("1") &&
                preferences.getString("unityenable", "1").equalsIgnoreCase("1") &&
                preferences.getString("facebookenable", "1").equalsIgnoreCase("1")){
            if (adShowCount == adClickCount){
                adShowCount = 1;
                // Three-way rotation: adRotation 0 shows Facebook, 1 shows AdMob and 2 shows
                // Unity, and each step stores the next value, so successive ads cycle Facebook,
                // AdMob, Unity.
                if(adRotation == 0){
                    adRotation = 1;
                    showFacebookAd(context, intent);
                }
                else if(adRotation == 1){
                    adRotation = 2;
                    showAdmobAd(context, intent);
                }else{
                    adRotation = 0;
                    showUnityAd(context, intent);
                }

            }else {
                adShowCount += 1;
                try {
                    context.startActivity(intent);
                    N.a(context);
                } catch (Exception e) {
                }
            }
        }

        else if(preferences.getString("admobenable", "1").equalsIgnoreCase("1") &&
                preferences.getString("unityenable", "1").equalsIgnoreCase("1")){
            if (adShowCount == adClickCount){
                adShowCount = 1;
                // With two networks, adRotation alternates between 0 and 1. A value of 2 left over
                // from the three-network branch falls into else, which shows Unity and resets the
                // counter to 0.
                if(adRotation == 0){
                    adRotation = 1;
                    showAdmobAd(context, intent);
                }else{
                    adRotation = 0;
                    showUnityAd(context, intent);
                }
            }else {
                adShowCount += 1;
                try {
                    context.startActivity(intent);
                    N.a(context);
                } catch (Exception e) {
                }
            }
        }

        else if(preferences.getString("unityenable", "1").equalsIgnoreCase("1") &&
                preferences.getString("facebookenable", "1").equalsIgnoreCase("1")){
            if (adShowCount == adClickCount){
                adShowCount = 1;
                if(adRotation == 0){
                    adRotation = 1;
                    showFacebookAd(context, intent);
                }else{
                    adRotation = 0;
                    showUnityAd(context, intent);
                }
            }else {
                adShowCount += 1;
                try {
                    context.startActivity(intent);
                    N.a(context);
                } catch (Exception e) {
                }
            }
        }

        else if(preferences.getString("admobenable", "1").equalsIgnoreCase("1") &&
                preferences.getString("facebookenable", "1").equalsIgnoreCase("1")){
            if (adShowCount == adClickCount){
                adShowCount = 1;
                if(adRotation == 0){
                    adRotation = 1;
                    showFacebookAd(context, intent);
                }else{
                    adRotation = 0;
                    showAdmobAd(context, intent);
                }
            }else {
                adShowCount += 1;
                try {
                    context.startActivity(intent);
                    N.a(context);
                } catch (Exception e) {
                }
            }
        }

        else if(preferences.getString("facebookenable", "1").equalsIgnoreCase("1")){
            // Single-network branches show the same network on every adClickCount-th call and
            // leave adRotation unchanged.
            if (adShowCount == adClickCount) {
                adShowCount = 1;
                showFacebookAd(context, intent);
            }else {
                adShowCount += 1;
                try {
                    context.startActivity(intent);
                    N.a(context);
                } catch (Exception e) {
                }
            }

        }

        else if(preferences.getString("admobenable", "1").equalsIgnoreCase("1")){
            if (adShowCount == adClickCount) {
                adShowCount = 1;
                showAdmobAd(context, intent);
            }else {
                adShowCount += 1;
                try {
                    context.startActivity(intent);
                    N.a(context);
                } catch (Exception e) {
                }
            }
        }

        else if(preferences.getString("unityenable", "1").equalsIgnoreCase("1")){
            if (adShowCount == adClickCount) {
                adShowCount = 1;
                showUnityAd(context, intent);
            }else {
                adShowCount += 1;
                try {
                    context.startActivity(intent);
                    N.a(context);
                } catch (Exception e) {
                }
            }
        }else{
            // With every network disabled, no ad is shown and adShowCount is left untouched.
            try {
                context.startActivity(intent);
                N.a(context);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Makes the same network choice as showAd but without the frequency counter, so every call
     * that passes the purchase check goes to an ad network. It also writes two error-level entries
     * under the "mylog" tag, the second including the purchase flag.
     */
    public static void showAdWithLog(final Context context, final Intent intent) {
        SharedPreferences preferences = context.getSharedPreferences("admobad",MODE_PRIVATE);
        Log.e("mylog", "showad_foursfully: " );
        iabPrefs = context.getSharedPreferences("iab_products",MODE_PRIVATE);
        Log.e("mylog", "showad_foursfully: "+iabPrefs.getBoolean(iabPrefs.getString("id","id"), false));
        if(iabPrefs.getBoolean(iabPrefs.getString("id","id"), false)){
            try {
                context.startActivity(intent);
                N.a(context);
            } catch (Exception e) {
            }
            return;
        }


        if(preferences.getString("admobenable", "1").equalsIgnoreCase("1") &&
                preferences.getString("unityenable", "1").equalsIgnoreCase("1") &&
                preferences.getString("facebookenable", "1").equalsIgnoreCase("1")){

            if(adRotation == 0){
                adRotation = 1;
                showFacebookAd(context, intent);
            }
            else if(adRotation == 1){
                adRotation = 2;
                showAdmobAd(context, intent);
            }else{
                adRotation = 0;
                showUnityAd(context, intent);
            }


        }

        else if(preferences.getString("admobenable", "1").equalsIgnoreCase("1") &&
                preferences.getString("unityenable", "1").equalsIgnoreCase("1")){

            if(adRotation == 0){
                adRotation = 1;
                showAdmobAd(context, intent);
            }else{
                adRotation = 0;
                showUnityAd(context, intent);
            }
        }

        else if(preferences.getString("unityenable", "1").equalsIgnoreCase("1") &&
                preferences.getString("facebookenable", "1").equalsIgnoreCase("1")){

            if(adRotation == 0){
                adRotation = 1;
                showFacebookAd(context, intent);
            }else{
                adRotation = 0;
                showUnityAd(context, intent);
            }
        }

        else if(preferences.getString("admobenable", "1").equalsIgnoreCase("1") &&
                preferences.getString("facebookenable", "1").equalsIgnoreCase("1")){

            if(adRotation == 0){
                adRotation = 1;
                showFacebookAd(context, intent);
            }else{
                adRotation = 0;
                showAdmobAd(context, intent);
            }

        }

        else if(preferences.getString("facebookenable", "1").equalsIgnoreCase("1")){
            // When only one network is enabled, it is shown on every call and adRotation is not
            // touched.
            showFacebookAd(context, intent);
        }

        else if(preferences.getString("admobenable", "1").equalsIgnoreCase("1")){
            showAdmobAd(context, intent);
        }

        else if(preferences.getString("unityenable", "1").equalsIgnoreCase("1")){
            showUnityAd(context, intent);
        }else{
            try {
                context.startActivity(intent);
                N.a(context);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Needs admobInterstitial to be non-null. If the ad is loaded and there is no intent, a
     * non-cancellable progress dialog is shown and AdmobLoadingTimer takes over for 3000 ms with
     * 100 ms ticks, so up to 30 ticks. With an intent, the ad is shown at once and
     * AdmobShowListener gets that intent.
     */
    public static void showAdmobAd(final Context context,final Intent intent){

        if (admobInterstitial.isLoaded()) {
            if(intent == null){
                final Dialog dialog = new Dialog(context);
                View dialogView = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                CircularProgressIndicator progressBar=(CircularProgressIndicator) dialogView.findViewById(R.id.circular_progress);
                // Sets the ring to 0 out of a maximum of 100 before the timer advances it.
                progressBar.setProgress(0.0, 100.0);
                new AdmobLoadingTimer(3000, 100,progressBar, dialog,context,intent).start();

            }else {
                admobInterstitial.show();
                admobInterstitial.setAdListener(new  AdmobShowListener(context, intent));
            }
        } else {
            // Starts loading a new ad, which the next call will check; the current navigation does
            // not wait for it.
            admobInterstitial=createAdmobInterstitial(context);
            try {
                context.startActivity(intent);
                N.a(context);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds a Facebook interstitial for the placement id stored as "facebook_ins", empty if
     * unset, and starts loading it. The returned ad is usually not loaded yet, so callers check
     * isAdLoaded later.
     */
    public static InterstitialAd loadFacebookAd(final Context context){
        SharedPreferences preferences = context.getSharedPreferences("admobad",MODE_PRIVATE);
        InterstitialAd fbInstitiallAd= new InterstitialAd(context, preferences.getString("facebook_ins", ""));
        fbInstitiallAd.loadAd();
        return fbInstitiallAd;
    }

    public static void showFacebookAd(final Context context,final Intent intent){

        // Unlike AdMob and Unity, a loaded Facebook ad always goes through the progress dialog and
        // FacebookLoadingTimer, whether or not an intent is given.
        if (facebookInterstitial.isAdLoaded()) {

            final Dialog dialog = new Dialog(context);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            CircularProgressIndicator progressBar=(CircularProgressIndicator) dialogView.findViewById(R.id.circular_progress);
            progressBar.setProgress(0.0, 100.0);
            new FacebookLoadingTimer(3000, 100,progressBar, dialog,context,intent).start();

        } else {
            facebookInterstitial = loadFacebookAd(context);
            try {
                context.startActivity(intent);
                N.a(context);
            } catch (Exception e) {
            }
        }
    }

    public static void showUnityAd(final Context context,final Intent intent){
        // Readiness is checked through UnityAdsImplementation. When the ad is ready and an intent
        // is given, show and UnityShowListener receive the same context, which the cast requires
        // to be an Activity.
        if(UnityAdsImplementation.isReady()){

            if(intent == null){
                final Dialog dialog = new Dialog(context);
                View dialogView = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                CircularProgressIndicator progressBar=(CircularProgressIndicator) dialogView.findViewById(R.id.circular_progress);
                progressBar.setProgress(0.0, 100.0);
                new UnityLoadingTimer(3000, 100,progressBar, dialog,context,intent).start();

            }else {
                UnityAdsImplementation.show((Activity) context);
                AdsProperties.setListener(new UnityShowListener(context, intent));
            }
        }else {
            SharedPreferences preferences = context.getSharedPreferences("admobad",MODE_PRIVATE);
            // When Unity Ads is not ready, it is initialised with the stored "unityappid" and test
            // mode off, and the intent opens without an ad. Here too the context must be an
            // Activity.
            UnityAds.initialize((Activity) context, preferences.getString("unityappid", ""), false);
            try {
                context.startActivity(intent);
                N.a(context);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Creates an AdMob interstitial for the "admob_ins" ad unit and starts loading it immediately.
     * AdmobLoadListener receives its events until showAdmobAd sets AdmobShowListener in its place.
     */
    public static com.google.android.gms.ads.InterstitialAd createAdmobInterstitial(final Context context){
        SharedPreferences preferences = context.getSharedPreferences("admobad",MODE_PRIVATE);
        final com.google.android.gms.ads.InterstitialAd interstitial = new com.google.android.gms.ads.InterstitialAd(context);
        interstitial.setAdUnitId(preferences.getString("admob_ins", ""));
        // Load the interstitial with a freshly built ad request
        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new AdmobLoadListener());
        return interstitial;
    }

    /**
     * Shares url as a PNG stream through the system chooser, with a text that includes the
     * share_app_name string and a store listing link built from this app's package name. If no
     * activity can handle the chooser, a short toast is shown instead.
     */
    public static void shareImage(Context context, String url) {
        Uri imageUri = Uri.parse(url);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT,"\n*"
                + context.getResources().getString(R.string.share_app_name) + "*\n\n" +
                "\uD83C\uDDEE\uD83C\uDDF3 *India's* Own Short Video Platform" + "\n"
                + "\uD83D\uDD25 Platform For Show Your Creativity " + "\n"
                + "\uD83D\uDD25 All *Indian* Language Available" + "\n"
                + "\uD83D\uDD25 Good Collection Of Videos." + "\n\n"
                + "*Download Now From This Link*" + "\n"
                + "\uD83D\uDC47    \uD83D\uDC47    \uD83D\uDC47   \uD83D\uDC47" + "\n"
                + "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "");

        try {
            context.startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, " Sorry, Not able to Share!", Toast.LENGTH_SHORT).show();
        }
    }
    public SharedPreferences myPrefs;
    /**
     * Static accessor for the "my_pref" preferences opened in onCreate; it returns null for an
     * instance whose onCreate has not run.
     */
    public static SharedPreferences getMyPrefs(ApplicationClass app) {
        return app.myPrefs;
    }
    public static synchronized ApplicationClass getInstance() {
        return instance;
    }
    public RequestQueue requestQueue;

    public <T> void addToRequestQueue(Request<T> req) {
        // Every request is tagged with VolleyLog.TAG, so all of them can be cancelled together by
        // that tag.
        req.setTag(VolleyLog.TAG);
        getRequestQueue().add(req);
    }

    /**
     * Posts a download count request (method 1 is POST in Volley's numbering) to the URL in the
     * download_count_url string resource. The success and error listeners both receive this
     * application.
     */
    public void sendDownloadCount() {
        String DOWNLOAD_COUNT_URL = getResources().getString(R.string.download_count_url);
        DownloadCountRequest jsonArrayRequest = new DownloadCountRequest(this, 1, DOWNLOAD_COUNT_URL, new DownloadCountResponseListener(this), new DownloadCountErrorListener(this));
        getInstance().addToRequestQueue(jsonArrayRequest);
    }

    /**
     * Builds the queue on first use, from an HurlStack network and a disk cache in a "volley"
     * folder under the app cache directory, and starts it before storing it. The version check
     * holds on every release from Gingerbread on, so later calls reuse the same queue.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            Context context = getApplicationContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                HurlStack hurlStack = new HurlStack();
                File cacheDir = new File(context.getCacheDir(), "volley");
                BasicNetwork network = new BasicNetwork(hurlStack);
                RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
                queue.start();
                requestQueue = queue;
            }
        }
        return requestQueue;
    }
}
