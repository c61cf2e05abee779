/*
 * Plays short videos full screen, one per page, from one of two shared lists kept in actcatvideo,
 * with native ad rows mixed in, and lets the user download, share, send to WhatsApp or favourite
 * each video. onCreate sets up a RecyclerView with a snap helper so each row fills the screen.
 * VideoAdapter picks a video or ad row from each item's type, and calls fetchVideos when binding
 * reaches five rows before the end. A user action can go through showAdRotation, which picks an
 * interstitial network from the "admobad" preferences and the shared ApplicationClass.adRotation
 * counter; when no ad is ready it calls handleVideoAction, which asks for storage permission or
 * starts ShareVideoTask. Listener classes in another package reach this activity's state and
 * private methods through the static accessors.
 */
package com.belvilix.allvideostatus.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.pencilsketch.sketchs.photoeditor.R;
import com.belvilix.allvideostatus.ads.ApplicationClass;
import com.belvilix.allvideostatus.utils.linearLayoutManagerWithSmoothScroller;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.videostatus.core.activity.AdmobAdCountdown;
import app.videostatus.core.activity.AdsConfigErrorListener;
import app.videostatus.core.activity.AdsConfigRequest;
import app.videostatus.core.activity.AdsConfigResponseListener;
import app.videostatus.core.activity.BackClickListener;
import app.videostatus.core.activity.CancelShareClickListener;
import app.videostatus.core.activity.DownloadClickListener;
import app.videostatus.core.activity.DownloadPermissionListener;
import app.videostatus.core.activity.FacebookAdCountdown;
import app.videostatus.core.activity.FavoriteClickListener;
import app.videostatus.core.activity.HouseAdBlurImageClickListener;
import app.videostatus.core.activity.HouseAdBodyClickListener;
import app.videostatus.core.activity.HouseAdChoicesClickListener;
import app.videostatus.core.activity.HouseAdIconClickListener;
import app.videostatus.core.activity.HouseAdImageClickListener;
import app.videostatus.core.activity.HouseAdInstallClickListener;
import app.videostatus.core.activity.HouseAdSponsoredClickListener;
import app.videostatus.core.activity.HouseAdTitleClickListener;
import app.videostatus.core.activity.NativeAdDelayedTask;
import app.videostatus.core.activity.NativeAdLoadListener;
import app.videostatus.core.activity.ShareClickListener;
import app.videostatus.core.activity.SharePermissionListener;
import app.videostatus.core.activity.UnityAdCountdown;
import app.videostatus.core.activity.VideoLayoutClickListener;
import app.videostatus.core.activity.VideoListErrorListener;
import app.videostatus.core.activity.VideoListRequest;
import app.videostatus.core.activity.VideoListResponseListener;
import app.videostatus.core.activity.VideoPreparedListener;
import app.videostatus.core.activity.WhatsAppClickListener;
import app.videostatus.core.database.FavoritesDatabase;
import app.videostatus.core.model.VideoItem;
import app.videostatus.core.utils.ConnectionHelper;
import app.videostatus.core.utils.UrlBuilder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * The data behind the pager is not held here: listType chooses between
 * actcatvideo.currentOriginVideos and actcatvideo.otherOriginVideos. Every adapter method makes
 * that same choice, so counts, view types and bound items always come from one list.
 */
public class cattiktok extends AppCompatActivity {
    /**
     * Cleared on every video bind, and read or changed by the listener classes through isAdShowing
     * and setAdShowing.
     */
    public boolean adShowing;
    /**
     * Read from the "ori" intent extra, default 0. Equal to actcatvideo.currentOrigin selects
     * currentOriginVideos, anything else selects otherOriginVideos. It is also passed to
     * fetchVideos as the type, where 0 picks the primary URL.
     */
    public int listType;

    /**
     * Set to true before a load-more request, so that binding the threshold row again while it is
     * true queues no further request.
     */
    public Boolean isLoadingMore = false;
    public ConnectionHelper connectionHelper;

    /**
     * ShareVideoTask.onPostExecute compares this with "whatsapp": an equal value sends to the
     * WhatsApp package, any other value opens the general chooser. It must be set before a task
     * finishes, because the comparison is called on it directly; handleVideoAction sets it for
     * actions 2 and 3.
     */
    public String shareTarget;

    public RecyclerView statusRecyclerView;
    public VideoAdapter statusAdapter;
    /**
     * Despite its name this is the favourites store: the adapter asks it, for each bound video id,
     * whether to draw the filled or the plain like icon.
     */
    public FavoritesDatabase adHelper;

    /**
     * A single Facebook native ad shared by all ad rows. loadNativeAdInto either binds it to a row
     * and starts a fresh load, or replaces it with a new load that binds when it arrives.
     */
    public NativeAd nativeAd;
    /**
     * Cleared on every video bind, like adShowing.
     */
    public boolean autoPlayPending;
    /**
     * Static, so the position in acthome.videoList carries across instances of this activity. Each
     * showHouseAd call shows the entry at this index and then advances it. It goes back to 0 when
     * the lookup fails: with 3 entries, index 3 throws, becomes 0, and entry 0 is shown.
     */
    public static int nativeAdIndex = 0;

    // Static accessors used by the listener classes
    public static void callShowHouseAd(cattiktok activity, AdViewHolder holder) {
        activity.showHouseAd(holder);
    }

    public static ConnectionHelper getConnectionHelper(cattiktok activity) {
        return activity.connectionHelper;
    }

    public static boolean isAdShowing(cattiktok activity) {
        return activity.adShowing;
    }

    public static void callSuperOnBackPressed(cattiktok activity) {
        activity.superOnBackPressed();
    }

    public static String getShareTarget(cattiktok activity) {
        return activity.shareTarget;
    }

    public static FavoritesDatabase getAdHelper(cattiktok activity) {
        return activity.adHelper;
    }

    public static void callFetchVideos(cattiktok activity, int pageIndex, int type) {
        activity.fetchVideos(pageIndex, type);
    }

    public static void callLoadNativeAdInto(cattiktok activity, AdViewHolder holder) {
        activity.loadNativeAdInto(holder);
    }

    public static NativeAd getNativeAd(cattiktok activity) {
        return activity.nativeAd;
    }

    /**
     * Returns the ad it stored, so a caller can assign and use it in one expression.
     */
    public static NativeAd setNativeAd(cattiktok activity, NativeAd ad) {
        activity.nativeAd = ad;
        return ad;
    }

    public static void callBindNativeAd(cattiktok activity, NativeAd ad, AdViewHolder holder) {
        activity.bindNativeAd(ad, holder);
    }

    /**
     * Returns the value it stored, in the same way as setAdShowing's sibling setNativeAd.
     */
    public static boolean setAdShowing(cattiktok activity, boolean showing) {
        activity.adShowing = showing;
        return showing;
    }

    /**
     * Requests the storage-write permission, with the given listener attached before the request
     * is made. handleVideoAction passes either a DownloadPermissionListener or a
     * SharePermissionListener, so what happens after a grant depends on the caller.
     */
    public final void requestStoragePermission(d.i.a.c_2 listener) {
        d.i.a.b_2.a_2 builder = new d.i.a.b_2.a_2(this);
        builder.b = listener;
        builder.a("android.permission.WRITE_EXTERNAL_STORAGE");
        builder.a().a();
    }

    /**
     * Queues the ads-configuration request for the R.string.url_ads endpoint on the
     * application-wide request queue. Success and failure go to listeners that hold this activity.
     * showHouseAd calls it when acthome.videoList is still empty.
     */
    public void loadAdsConfig() {
        AdsConfigRequest request = new AdsConfigRequest(this, 1, this.getResources().getString(R.string.url_ads), new AdsConfigResponseListener(this), new AdsConfigErrorListener(this));
        ApplicationClass.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is the no-title window, and flag 1024 is full screen. Window features must be
        // requested before setContentView, so this order is required.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.tik_tok_status_activity);
        // The "admobad" preferences hold the ad unit ids and the per-network enable flags that
        // this class reads.
        SharedPreferences sp = getSharedPreferences("admobad", 0);

        // Loads a native ad ahead of time, so the first ad row can often bind at once instead of
        // waiting for a load.
        nativeAd = new NativeAd(this, sp.getString("facebook_nativ", ""));
        nativeAd.loadAd();
        connectionHelper = new ConnectionHelper(this);
        adHelper = new FavoritesDatabase(this);
        Intent intent = getIntent();
        // Default 0 when the caller gave no "ori" extra.
        listType = intent.getIntExtra("ori", 0);
        statusRecyclerView = (RecyclerView) findViewById(R.id.tiktok_status_rv);
        statusRecyclerView.setLayoutManager(new linearLayoutManagerWithSmoothScroller(this));
        statusAdapter = new VideoAdapter();
        // Stable ids must be set before the adapter is attached, because RecyclerView rejects the
        // change once observers are registered.
        statusAdapter.setHasStableIds(true);

        statusRecyclerView.setAdapter(statusAdapter);
        statusRecyclerView.invalidate();
        // Opens at the video the user tapped in the previous screen; defaults to the first row.
        int pos = getIntent().getIntExtra("position", 0);

            statusRecyclerView.scrollToPosition(pos);



        // Snaps each fling to exactly one full-screen row, which gives the one-video-per-page
        // feel.
        new PagerSnapHelper().attachToRecyclerView(statusRecyclerView);

    }

    @Override
    public void onDestroy() {
        // Releases the shared native ad so the ad SDK drops its views and callbacks along with the
        // activity.
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Downloads one video into the app's external cache and then shares it through a FileProvider
     * URI. Parameters are [video URL, video id, target]; which app receives the file is read from
     * shareTarget, not from the parameters.
     */
    public class ShareVideoTask extends AsyncTask {
        public ProgressDialog progressDialog;
        /**
         * Set in the background step and used only to build videoFile.
         */
        public String cacheDirPath;
        /**
         * Null after a failed download, which onPostExecute treats as "nothing to share".
         */
        public File videoFile;

        public ShareVideoTask() {
        }

        /**
         * Static accessor, so code outside this task can read the file.
         */
        public static File getVideoFile(ShareVideoTask task) {
            return task.videoFile;
        }

        /**
         * Static accessor, so code outside this task can reach the dialog.
         */
        public static ProgressDialog getProgressDialog(ShareVideoTask task) {
            return task.progressDialog;
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            String[] params = (String[]) objArr;
            try {
                URL url = new URL(params[0]);
                String videoId = params[1];
                cacheDirPath = getExternalCacheDir().getAbsolutePath();
                // The file keeps this fixed name per id, so a video's cached copy is found again
                // by id alone.
                videoFile = new File(cacheDirPath, "file" + videoId + ".mp4");

                if (!videoFile.exists()) {
                    URLConnection connection = url.openConnection();
                    // Asking for the identity encoding keeps the server from compressing the
                    // response, so the reported content length matches the bytes actually read.
                    connection.setRequestProperty("Accept-Encoding", "identity");
                    connection.connect();
                    // this will be useful so that you can show a tipical 0-100% progress bar
                    int fileLength = connection.getContentLength();
                    // download the file; both streams are closed however the copy ends
                    try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                         OutputStream output = new FileOutputStream(videoFile)) {
                        // Copies in 1 KB chunks and reports progress after each chunk.
                        byte data[] = new byte[1024];
                        long total = 0;
                        int count;
                        while ((count = input.read(data)) != -1) {
                            total += count;
                            // Percent done, computed in long before the cast so large files don't
                            // overflow: 512000 of 1024000 bytes gives 51200000 / 1024000 = 50.
                            progressDialog.setProgress((int) (total * 100 / fileLength));
                            output.write(data, 0, count);
                        }
                        output.flush();
                    }
                }
            } catch (Exception e) {
                // A failed download keeps no partial file, and nothing is shared.
                if (videoFile != null) videoFile.delete();
                videoFile = null;
            }

            return null;
        }

        @Override
        public void onPostExecute(Object obj) {
            // The dialog is dismissed on every path, including when the download threw, which
            // leaves videoFile null.
            progressDialog.dismiss();
            // A null file means the background step failed; the user sees a toast and nothing is
            // shared.
            if (videoFile == null) {
                Toast.makeText(cattiktok.this, " Sorry, Not able to Share!", 0).show();
                return;
            }
            // Used to build the store link appended to the shared text.
            String appPackageName = getPackageName();

            // Only the exact string "whatsapp" picks the WhatsApp branch; action 3 sets a
            // different value and so reaches the general chooser.
            if (!shareTarget.equals("whatsapp")) {
                File newFile = new File(videoFile.toString());

                // The authority must match the FileProvider declared for this package, or
                // getUriForFile throws; the URI lets the receiving app read a file in this app's
                // cache.
                Uri photoURI = FileProvider.getUriForFile(cattiktok.this, cattiktok.this.getPackageName() + ".fileprovider", newFile);
                // ACTION_SEND carries both the video stream and a promotional text with the store
                // link.
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("video/*");
                sendIntent.putExtra("android.intent.extra.STREAM", photoURI);
                sendIntent.putExtra("android.intent.extra.TEXT", "\n*" + getApplicationContext().getResources().getString(R.string.share_app_name) + "*\n\n🇮🇳 *India's* Own Short Video Platform\n🔥 Platform For Show Your Creativity \n🔥 All *Indian* Language Available\n🔥 Good Collection Of Videos.\n\n*Download Now From This Link*\n👇    👇    👇   👇\n" + "https://play.google.com/store/apps/details?id=" + appPackageName + "");
                try {
                    // A chooser is used even for the general share; if no app can handle the
                    // intent, the toast replaces the crash.
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(cattiktok.this, " Sorry, Not able to Share!", 0).show();
                }
            } else {
                File newFile1 = new File(videoFile.toString());

                Uri photoURI1 = FileProvider.getUriForFile(cattiktok.this, cattiktok.this.getPackageName() + ".fileprovider", newFile1);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                // Restricting the intent to the WhatsApp package makes the chooser offer only
                // WhatsApp.
                intent.setPackage("com.whatsapp");
                intent.putExtra("android.intent.extra.STREAM", photoURI1);
                intent.putExtra("android.intent.extra.TEXT", "\n*" + getApplicationContext().getResources().getString(R.string.share_app_name) + "*\n\n🇮🇳 *India's* Own Short Video Platform\n🔥 Platform For Show Your Creativity \n🔥 All *Indian* Language Available\n🔥 Good Collection Of Videos.\n\n*Download Now From This Link*\n👇    👇    👇   👇\n" + "https://play.google.com/store/apps/details?id=" + appPackageName + "");
                try {
                    // Still wrapped in a chooser and the same catch, so a WhatsApp that cannot
                    // handle the intent ends in the toast.
                    startActivity(Intent.createChooser(intent, "Share via"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(cattiktok.this, " Sorry, Not able to Share!", 0).show();
                }
            }
        }

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(cattiktok.this);
            progressDialog.setIndeterminate(false);
            // Style 1 is the horizontal bar; a max of 100 matches the percent values computed in
            // the copy loop.
            progressDialog.setProgressStyle(1);
            progressDialog.setMessage(cattiktok.this.getResources().getString(R.string.please_wait));
            // Back and outside taps cannot close it; only the negative button (-2) can, through
            // CancelShareClickListener, which receives this task.
            progressDialog.setCancelable(false);
            progressDialog.setMax(100);
            progressDialog.setButton(-2, cattiktok.this.getResources().getString(R.string.cancel_dialog), new CancelShareClickListener(this));
            progressDialog.show();
            super.onPreExecute();
        }
    }

    /**
     * Holds the Facebook native-ad views of one ad row from tik_tok_rv_layout_ad. bindNativeAd
     * fills them from a loaded ad, and showHouseAd replaces adContainer's content with the app's
     * own ad layout.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public TextView adTitle;
        public Button adCallToAction;
        public RelativeLayout adContainer;
        public MediaView adMediaView;
        public AdIconView adIconView;
        public TextView adBody;
        public TextView adSocialContext;
        public TextView adSponsoredLabel;
        public NativeAdLayout nativeAdLayout;
        public LinearLayout adChoicesContainer;

        public AdViewHolder(View view) {
            super(view);
            // Reads the same "admobad" preferences as onCreate.
            SharedPreferences sp=getSharedPreferences("admobad", 0);
            new NativeAd(cattiktok.this, sp.getString("facebook_nativ", ""));
            this.adContainer = (RelativeLayout) view.findViewById(R.id.native_plain);
              nativeAdLayout = (NativeAdLayout) view.findViewById(R.id.native_layout);
            LinearLayout adView = (LinearLayout) view.findViewById(R.id.main_card);
            this.adIconView = (AdIconView) view.findViewById(R.id.native_ad_icon);
            this.adTitle = (TextView) view.findViewById(R.id.native_ad_title);
            this.adMediaView = (MediaView) view.findViewById(R.id.native_ad_media);
            this.adSocialContext = (TextView) view.findViewById(R.id.native_ad_social_context);
            this.adBody = (TextView) view.findViewById(R.id.native_ad_body);
            this.adSponsoredLabel = (TextView) view.findViewById(R.id.native_ad_sponsored_label);
            this.adCallToAction = (Button) view.findViewById(R.id.native_ad_call_to_action);
            this.adChoicesContainer = (LinearLayout) view.findViewById(R.id.ad_choices_container);
        }
    }

    /**
     * Serves whichever static list listType selects. Items whose type is "ad" become ad rows, and
     * all other items become video rows.
     */
    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The view type for ad rows; video rows use 1.
         */
        private static final int TYPE_AD = 3;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            // Ad rows and video rows inflate different layouts, so each holder type only ever sees
            // its own views.
            if (viewType == TYPE_AD) {
                View view = getLayoutInflater().inflate(R.layout.tik_tok_rv_layout_ad, viewGroup, false);
                return new AdViewHolder(view);
            } else {
                View view = getLayoutInflater().inflate(R.layout.tik_tok_rv_layout, viewGroup, false);
                return new VideoAdapter.VideoViewHolder(view);
            }

        }


        @Override
        public int getItemViewType(int position) {


            if (listType == actcatvideo.currentOrigin) {
                if (actcatvideo.currentOriginVideos.get(position) != null && actcatvideo.currentOriginVideos.get(position).type.equalsIgnoreCase("ad")) {

                    return TYPE_AD;
                }
            } else {
                if (actcatvideo.otherOriginVideos.get(position) != null && actcatvideo.otherOriginVideos.get(position).type.equalsIgnoreCase("ad")) {

                    return TYPE_AD;
                }
            }
            return 1;

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            boolean b = false;
            // Marks the holder as not recyclable, so a row that holds a playing VideoView is not
            // handed to another position while it is in use.
            holder.setIsRecyclable(b);


            if (listType == actcatvideo.currentOrigin) {
                // Fires when the row five from the end is bound: with 20 items, binding position
                // 15 requests more. An exact match is required, so a fast scroll that skips that
                // position triggers no request at that size.
                if (actcatvideo.currentOriginVideos.size() - 5 == position && !isLoadingMore) {
                    // here we are using isloading flag to prevent for multiple request.
                    isLoadingMore = true;
                    // The type passed is listType, so the new page goes to the list being shown.
                    fetchVideos(0, listType);
                }
            } else {
                if (actcatvideo.otherOriginVideos.size() - 5 == position && !isLoadingMore) {
                    // here we are using isloading flag to prevent for multiple request.
                    isLoadingMore = true;
                    fetchVideos(0, listType);
                }

            }


            // Ad rows get the shared native ad or a fresh load, not list data.
            if (holder instanceof AdViewHolder) {
                // Load the ad for this item
                loadNativeAdInto(((AdViewHolder) holder));
            } else {

                final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

                // The same choice as getItemCount, so position indexes the list the count came
                // from.
                List<VideoItem> videoList = (listType == actcatvideo.currentOrigin)
                        ? actcatvideo.currentOriginVideos
                        : actcatvideo.otherOriginVideos;

                VideoItem item = videoList.get(position);

                // Items not saved as favourite get the plain like icon, favourites the filled one
                if (!adHelper.isFavorite(item.id)) {
                    videoViewHolder.favoriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.like2_tiktok));
                } else {
                    videoViewHolder.favoriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.like_tiktok));
                }

                // Each bind resets the row's state: the like animation is hidden and the spinner
                // is shown.
                videoViewHolder.likeAnimation.setVisibility(View.GONE);

                videoViewHolder.progressBar.setVisibility(View.VISIBLE);

                // -1 is MATCH_PARENT in both directions, so the row fills the pager page.
                videoViewHolder.mainFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                videoViewHolder.mainLayout.setVisibility(View.VISIBLE);
                videoViewHolder.adLayout.setVisibility(View.GONE);
                videoViewHolder.titleText.setText(videoList.get(position).title);
                // A marquee only scrolls in a single-line, selected view; -1 repeats it forever,
                // and the fading edge softens the scrolling ends.
                videoViewHolder.titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                videoViewHolder.titleText.setSingleLine(true);
                videoViewHolder.titleText.setMarqueeRepeatLimit(-1);
                videoViewHolder.titleText.setSelected(true);
                videoViewHolder.titleText.setHorizontalFadingEdgeEnabled(true);
                videoViewHolder.titleText.setFadingEdgeLength(5);
                videoViewHolder.userNameText.setText("  # " + videoList.get(position).userName);
                com.bumptech.glide.Glide.with(cattiktok.this).load(videoList.get(position).thumbnailUrl).into(videoViewHolder.thumbnailView);
                // start() before preparation is allowed: VideoView begins playing once the source
                // is prepared, which is when VideoPreparedListener runs.
                videoViewHolder.videoView.setVideoPath(videoList.get(position).videoUrl);
                videoViewHolder.videoView.start();
                videoViewHolder.thumbnailView.setVisibility(View.VISIBLE);
                videoViewHolder.playButton.setVisibility(View.GONE);

                // Each listener gets this adapter, the holder and the position, and the position
                // indexes videoList, which is how the download and share paths find the item.
                videoViewHolder.videoView.setOnPreparedListener(new VideoPreparedListener(this, videoViewHolder));

                videoViewHolder.downloadIcon.setOnClickListener(new DownloadClickListener(this, videoViewHolder, position));
                videoViewHolder.whatsappButton.setOnClickListener(new WhatsAppClickListener(this, videoViewHolder, position));
                videoViewHolder.shareIcon.setOnClickListener(new ShareClickListener(this, videoViewHolder, position));
                // The favourite listener also gets the list itself, so it can read the item at
                // this position.
                videoViewHolder.favoriteIcon.setOnClickListener(new FavoriteClickListener(this, videoList, position, videoViewHolder));
                adShowing = false;
                autoPlayPending = false;
                videoViewHolder.mainLayout.setOnClickListener(new VideoLayoutClickListener(this, videoList, position, videoViewHolder));
                videoViewHolder.backButton.setOnClickListener(new BackClickListener(this));

            }

        }

        @Override
        public int getItemCount() {
            // Must choose the same list as getItemViewType and onBindViewHolder, or positions past
            // the shorter list would fail.
            return listType == actcatvideo.currentOrigin ? actcatvideo.currentOriginVideos.size() : actcatvideo.otherOriginVideos.size();
        }

        // The lists only grow at their end, so a row's position is its stable id.
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Looks up the views of one video row from tik_tok_rv_layout; the adapter fills them on
         * each bind.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView backButton;
            public TextView titleText;
            public ImageView likeAnimation;
            public RelativeLayout mainLayout;
            public ImageView playButton;
            public VideoView videoView;
            public ImageView thumbnailView;
            public TextView userNameText;
            public LinearLayout adLayout;
            public FrameLayout mainFrameLayout;
            public ImageView downloadIcon;
            public ImageView favoriteIcon;
            public ImageView shareIcon;
            public ProgressBar progressBar;
            public FrameLayout whatsappButton;



            public VideoViewHolder(View view) {
                super(view);

                this.titleText = (TextView) view.findViewById(R.id.vidio_title);
                this.likeAnimation = (ImageView) view.findViewById(R.id.like_animation);
                this.mainLayout = (RelativeLayout) view.findViewById(R.id.main_layout);
                this.playButton = (ImageView) view.findViewById(R.id.play_button);
                this.videoView = (VideoView) view.findViewById(R.id.video_view);
                this.thumbnailView = (ImageView) view.findViewById(R.id.vidio_thumb);
                this.userNameText = (TextView) view.findViewById(R.id.user_name);
                NativeAdLayout nativeAdLayout = (NativeAdLayout) view.findViewById(R.id.native_ad_container);
                this.adLayout = (LinearLayout) view.findViewById(R.id.ad);
                this.mainFrameLayout = (FrameLayout) view.findViewById(R.id.main_fram_layout);
                this.downloadIcon = (ImageView) view.findViewById(R.id.download_icone);
                this.favoriteIcon = (ImageView) view.findViewById(R.id.facrouite_icone);
                this.shareIcon = (ImageView) view.findViewById(R.id.share_icone);
                this.progressBar = (ProgressBar) view.findViewById(R.id.progress);
                this.whatsappButton = (FrameLayout) view.findViewById(R.id.titok_whatsapp);
                this.backButton = (ImageView) view.findViewById(R.id.back_button);
                ImageView moreButton = (ImageView) view.findViewById(R.id.more_button);

            }
        }
    }
    /**
     * Chooses an interstitial network from the enable flags, where a missing flag defaults to "1"
     * (enabled). With all three enabled, adRotation 0 shows Facebook and sets 1, 1 shows AdMob and
     * sets 2, and anything else shows Unity and sets 0. With exactly two enabled, 0 shows the
     * first and sets 1, and any other value shows the second and sets 0. A single enabled network
     * is always used. With none enabled, the action runs at once.
     */
    public void showAdRotation(Context context, Intent intent, int action, VideoView videoView, ImageView imageView, int position) {
        SharedPreferences sp = context.getSharedPreferences("admobad", 0);

        Log.e("mylog", "showad_foursfully: ");
        // The purchase preference is only logged here; it does not affect which ad is shown.
        SharedPreferences productPrefs = context.getSharedPreferences("iab_products", 0);
        Log.e("mylog", "showad_foursfully: " + productPrefs.getBoolean(productPrefs.getString("id", "id"), false));
        if (sp.getString("admobenable", "1").equalsIgnoreCase("1") && sp.getString("unityenable", "1").equalsIgnoreCase("1") && sp.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            // The counter is static on ApplicationClass, so rotation continues across screens and
            // across launches of this activity.
            int rotation = ApplicationClass.adRotation;
            if (rotation == 0) {
                ApplicationClass.adRotation = 1;
                showFacebookAd(context, intent, action, videoView, imageView, position);
            } else if (rotation == 1) {
                ApplicationClass.adRotation = 2;
                showAdmobAd(context, intent, action, videoView, imageView, position);
            } else {
                ApplicationClass.adRotation = 0;
                showUnityAd(context, intent, action, videoView, imageView, position);
            }
        } else if (sp.getString("admobenable", "1").equalsIgnoreCase("1") && sp.getString("unityenable", "1").equalsIgnoreCase("1")) {
            if (ApplicationClass.adRotation == 0) {
                ApplicationClass.adRotation = 1;
                showAdmobAd(context, intent, action, videoView, imageView, position);
            } else {
                ApplicationClass.adRotation = 0;
                showUnityAd(context, intent, action, videoView, imageView, position);
            }
        } else if (sp.getString("unityenable", "1").equalsIgnoreCase("1") && sp.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (ApplicationClass.adRotation == 0) {
                ApplicationClass.adRotation = 1;
                showFacebookAd(context, intent, action, videoView, imageView, position);
            } else {
                ApplicationClass.adRotation = 0;
                showUnityAd(context, intent, action, videoView, imageView, position);
            }
        } else if (sp.getString("admobenable", "1").equalsIgnoreCase("1") && sp.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (ApplicationClass.adRotation == 0) {
                ApplicationClass.adRotation = 1;
                showFacebookAd(context, intent, action, videoView, imageView, position);
            } else {
                ApplicationClass.adRotation = 0;
                showAdmobAd(context, intent, action, videoView, imageView, position);
            }
        } else if (sp.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            showFacebookAd(context, intent, action, videoView, imageView, position);
        } else if (sp.getString("admobenable", "1").equalsIgnoreCase("1")) {
            showAdmobAd(context, intent, action, videoView, imageView, position);
        } else if (sp.getString("unityenable", "1").equalsIgnoreCase("1")) {
            showUnityAd(context, intent, action, videoView, imageView, position);
        } else {
            // No network is enabled, so the user's action runs without an ad.
            handleVideoAction(this, null, action, videoView, imageView, position);
        }
    }

    /**
     * When the Facebook interstitial is loaded, pauses a playing video with its thumbnail shown,
     * opens a dialog that cannot be cancelled with a circular progress at 0 of 100, and starts
     * FacebookAdCountdown with 3000 and 100 together with everything needed to run the action
     * later. When it is not loaded, it starts a new load for next time and runs the action at
     * once, so the user never waits for an ad.
     */
    public void showFacebookAd(Context context, Intent intent, int action, VideoView videoView, ImageView imageView, int position) {
        if (ApplicationClass.facebookInterstitial.isAdLoaded()) {
            if (videoView.isPlaying()) {
                imageView.setVisibility(View.VISIBLE);
                videoView.pause();
            }
            Dialog dialog = new Dialog(context);
            View inflate = LayoutInflater.from(context).inflate(R.layout.adloadinground, (ViewGroup) null);
            dialog.setContentView(inflate);
            dialog.setCancelable(false);
            dialog.show();
            // -1 by -2 sizes the dialog to full width and wrapped height; the window exists only
            // after show().
            dialog.getWindow().setLayout(-1, -2);
            CircularProgressIndicator circularProgressBar = inflate.findViewById(R.id.circular_progress);
            circularProgressBar.setProgress(0.0d, 100.0d);
            // Returns right after starting the countdown; the fallback below is for the not-loaded
            // case only.
            new FacebookAdCountdown(this, 3000, 100, circularProgressBar, dialog, context, action, videoView, imageView, position).start();
            return;
        }
        ApplicationClass.facebookInterstitial = ApplicationClass.loadFacebookAd(context);
        handleVideoAction(this, null, action, videoView, imageView, position);
    }

    /**
     * Same flow as showFacebookAd, readiness coming from Unity. When Unity is not ready, it
     * initializes Unity with the "unityappid" preference and test mode off, then runs the action
     * at once.
     */
    public void showUnityAd(Context context, Intent intent, int action, VideoView videoView, ImageView imageView, int position) {
        if (UnityAdsImplementation.isReady()) {
            Dialog dialog = new Dialog(context);
            View inflate = LayoutInflater.from(context).inflate(R.layout.adloadinground, (ViewGroup) null);
            dialog.setContentView(inflate);
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setLayout(-1, -2);
            CircularProgressIndicator circularProgressBar = inflate.findViewById(R.id.circular_progress);
            circularProgressBar.setProgress(0.0d, 100.0d);
            new UnityAdCountdown(this, 3000, 100, circularProgressBar, dialog, context, action, videoView, imageView, position).start();
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("admobad", 0);

        // The context is cast to Activity, so this path needs an Activity context; callers here
        // pass the activity itself.
        UnityAds.initialize((Activity) context, sp.getString("unityappid", ""), false);
        handleVideoAction(this, null, action, videoView, imageView, position);
    }

    /**
     * Same flow as showFacebookAd for the AdMob interstitial. When it is not loaded, a new
     * interstitial is created for next time and the action runs at once.
     */
    public void showAdmobAd(Context context, Intent intent, int action, VideoView videoView, ImageView imageView, int position) {
        if (ApplicationClass.admobInterstitial.isLoaded()) {
            if (videoView.isPlaying()) {
                imageView.setVisibility(View.VISIBLE);
                videoView.pause();
            }
            Dialog dialog = new Dialog(context);
            View inflate = LayoutInflater.from(context).inflate(R.layout.adloadinground, (ViewGroup) null);
            dialog.setContentView(inflate);
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setLayout(-1, -2);
            CircularProgressIndicator circularProgressBar = inflate.findViewById(R.id.circular_progress);
            circularProgressBar.setProgress(0.0d, 100.0d);
            new AdmobAdCountdown(this, 3000, 100, circularProgressBar, dialog, context, action, videoView, imageView, position).start();
            return;
        }
        ApplicationClass.admobInterstitial = ApplicationClass.createAdmobInterstitial(context);
        handleVideoAction(this, null, action, videoView, imageView, position);
    }

    /**
     * Type 0 builds the primary URL from actcatvideo.primaryQuery; any other type builds the
     * secondary URL from secondaryQuery. Both ask for "latest". The response listener gets the
     * type, so the items go to the matching list.
     */
    public final void fetchVideos(int pageIndex, int type) {


        UrlBuilder urlBuilder = new UrlBuilder();
        String videoUrl;

        // The "" + prefix turns the query into a String whatever its declared type.
        videoUrl = (type == 0)
                ? urlBuilder.buildPrimaryUrl("" + actcatvideo.primaryQuery, "latest")
                : urlBuilder.buildSecondaryUrl("" + actcatvideo.secondaryQuery, "latest");


        VideoListRequest request = new VideoListRequest(this, 1, videoUrl, new VideoListResponseListener(this, type), new VideoListErrorListener(this));
        ApplicationClass.getInstance().addToRequestQueue(request);
    }

    /**
     * Runs a user action once any ad step is over. 1 downloads (it needs a connection,
     * ConnectionHelper.canDownload and storage permission). 2 sends to WhatsApp (it needs WhatsApp
     * installed). 3 shares through the chooser (it needs a connection and storage permission).
     * Other action values do nothing.
     */
    public void handleVideoAction(Context context, Intent intent, int action, VideoView videoView, ImageView imageView, int position) {
        if (action == 1) {
            if (ConnectionHelper.isConnected(this)) {
                if (ConnectionHelper.canDownload) {
                    requestStoragePermission(new DownloadPermissionListener(this, position));
                } else {
                    // Connected, but downloads are turned off through the shared flag, so the user
                    // is told to try later.
                    showMessageToast(R.drawable.tv_background, R.string.download_later);
                }
            } else {
                showMessageToast(R.drawable.tv_background, R.string.internet_connection);
            }
        } else if (action == 2) {
            // The WhatsApp path starts the task without asking for storage permission, because the
            // file goes into this app's own external cache.
            if (isWhatsAppInstalled(this)) {
                if (videoView.isPlaying()) {
                    imageView.setVisibility(View.VISIBLE);
                    videoView.pause();
                }
                // Must be set before the task is started, because onPostExecute reads it to choose
                // the WhatsApp branch.
                shareTarget = "whatsapp";
                // position indexes the list the row was bound from.
                new ShareVideoTask().execute(new String[]{actcatvideo.videosOf(listType).get(position).videoUrl, actcatvideo.videosOf(listType).get(position).id, "whatsapp"});
                return;
            }
            showMessageToast(R.drawable.tv_background, R.string.please_install_whatsapp);
        } else if (action == 3) {
            if (ConnectionHelper.isConnected(this)) {
                // Any value other than "whatsapp" makes ShareVideoTask use the general chooser.
                shareTarget = "whatsappwwww";
                // The share starts only after the permission result reaches
                // SharePermissionListener, which gets the views and position it needs.
                requestStoragePermission(new SharePermissionListener(this, videoView, imageView, position));
                return;
            }
            showMessageToast(R.drawable.tv_background, R.string.internet_connection);
        }
    }

    /**
     * Shows a toast with a custom bold white text view on the given background. The second
     * setDuration(0) wins, so the toast is short. Padding is in pixels.
     */
    public void showMessageToast(int backgroundRes, int messageRes) {
        Toast toast = new Toast(this);
        toast.setDuration(1);
        TextView textView = new TextView(this);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setText(getResources().getString(messageRes));
        textView.setTextSize(15.0f);
        textView.setPadding(35, 25, 35, 25);
        textView.setBackgroundResource(backgroundRes);
        textView.setTypeface((Typeface) null, Typeface.BOLD);
        toast.setView(textView);
        toast.setDuration(0);
        toast.show();
    }

    /**
     * Hides the ad layout first, so no stale content shows. If the shared ad is not loaded yet, it
     * is destroyed and replaced by a new load whose listener gets this holder and the preferences,
     * so the result lands in this row. If it is loaded, it is bound here and a new ad starts
     * loading for the next ad row, because one native ad serves one set of views.
     */
    public final void loadNativeAdInto(AdViewHolder adViewHolder) {



        adViewHolder.nativeAdLayout.setVisibility(View.GONE);

        SharedPreferences sp = getSharedPreferences("admobad", 0);

        if (!nativeAd.isAdLoaded()) {

            nativeAd.destroy();    // the ad still loading for an earlier row is released
            // The ad id comes from the "facebook_nativ" preference, the same key onCreate uses.
            nativeAd = new NativeAd(this, sp.getString("facebook_nativ", ""));
            nativeAd.setAdListener(new NativeAdLoadListener(this,adViewHolder,sp));
            nativeAd.loadAd();

        } else if (nativeAd.isAdLoaded()) {



            if (nativeAd != null) {
                bindNativeAd(nativeAd,adViewHolder);


            // The next ad row finds this one loaded, or replaces it if it is still loading.
            nativeAd = new NativeAd(this, sp.getString("facebook_nativ", ""));
            nativeAd.loadAd();

        }
        }

    }

    /**
     * Counts WhatsApp as installed when the package manager returns a launch intent for its
     * package.
     */
    public boolean isWhatsAppInstalled(Activity activity) {
        return activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null;
    }

    /**
     * Fills the Facebook ad views in adViewHolder from a loaded ad and registers them for clicks.
     * Unregistering first drops any views the ad was tied to before, since it is registered again
     * below.
     */
    public final void bindNativeAd(NativeAd nativeAd,AdViewHolder adViewHolder) {
        if (nativeAd != null) {
            nativeAd.unregisterView();
        }

        // Fades the layout in over 700 ms, and NativeAdDelayedTask runs after the same 700 ms
        // delay.
        adViewHolder.nativeAdLayout.animate().alpha(1.0f).setDuration(700);
        new Handler().postDelayed(new NativeAdDelayedTask(this,adViewHolder), 700);

        // Add the AdOptionsView
        adViewHolder.adChoicesContainer.removeAllViews();
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, adViewHolder.nativeAdLayout);
        adViewHolder.adChoicesContainer.addView(adOptionsView, 0);

        // Underline the social context text
        adViewHolder.adSocialContext.setPaintFlags(adViewHolder.adSocialContext.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Set the TextView texts
        adViewHolder.adTitle.setText(nativeAd.getAdvertiserName());
        adViewHolder.adBody.setText(nativeAd.getAdBodyText());
        adViewHolder.adSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout doesn't shift when an
        // ad has no call to action.
        adViewHolder.adCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adViewHolder.adCallToAction.setText(nativeAd.getAdCallToAction());
        adViewHolder.adSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Views that respond to clicks on the ad
        List<View> sd = new ArrayList<>();
        sd.add(adViewHolder.adTitle);
        sd.add(adViewHolder.adCallToAction);
        sd.add(adViewHolder.adSocialContext);
        sd.add(adViewHolder.adBody);
        sd.add(adViewHolder.adSponsoredLabel);
        sd.add(adViewHolder.adIconView);

        // Register the clickable views
        nativeAd.registerViewForInteraction(adViewHolder.adContainer, adViewHolder.adMediaView, adViewHolder.adIconView, sd);
    }
    /**
     * With acthome.videoList empty it only queues the ads configuration and shows nothing this
     * time. Otherwise it fills adContainer with native_layout_tiktok from the entry at
     * nativeAdIndex, wires every part of it to a click listener for that entry, and moves the
     * index on.
     */
    public final void showHouseAd(AdViewHolder adViewHolder) {
        if(acthome.videoList.size()==0){
            loadAdsConfig();

        }else {
            SharedPreferences shp = getSharedPreferences("myad_pref", 0);

            RelativeLayout adView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.native_layout_tiktok, adViewHolder.nativeAdLayout, false);
            // Cleared first, so that repeated calls for one holder replace the house ad instead of
            // stacking copies.
            adViewHolder.adContainer.removeAllViews();

            adViewHolder.adContainer.addView(adView);





            ImageView adIcon = (ImageView) adView.findViewById(R.id.ad_choices_container);

            adIcon.setOnClickListener(new HouseAdChoicesClickListener(this));


            ImageView imageView = adView.findViewById(R.id.native_ad_icon);
            // An index past the end makes get throw here, before any view is filled. The catch
            // resets the index to 0, so every later lookup in this call uses entry 0: with 2
            // entries and index 2, entry 0 is shown and the index ends at 1.
            try {
                com.bumptech.glide.Glide.with(this).load(acthome.videoList.get(nativeAdIndex).iconUrl).placeholder(R.drawable.place_holder).into(imageView);
            } catch (Exception e) {
                nativeAdIndex = 0;
                com.bumptech.glide.Glide.with(this).load(acthome.videoList.get(nativeAdIndex).iconUrl).placeholder(R.drawable.place_holder).into(imageView);
            }

            TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
            nativeAdTitle.setText(acthome.videoList.get(nativeAdIndex).title);

            // The same image is loaded twice: plain into img and blurred with radius 20 into
            // blure_img; both fall back to imgdflt on error.
            ImageView bluImageView = (ImageView) adView.findViewById(R.id.blure_img);
            ImageView imgageview = (ImageView) adView.findViewById(R.id.img);


            RequestCreator imageRequest = Picasso.get().load(acthome.videoList.get(nativeAdIndex).imageUrl);
            imageRequest.placeholder(R.drawable.imgdflt);
            imageRequest.error(R.drawable.imgdflt);
            imageRequest.into(imgageview, null);
            RequestCreator blurRequest = Picasso.get().load(acthome.videoList.get(nativeAdIndex).imageUrl);
            blurRequest.placeholder(R.drawable.imgdflt);
            blurRequest.error(R.drawable.imgdflt);
            blurRequest.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(this, 20));
            blurRequest.into(bluImageView, null);


            TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
            nativeAdBody.setText(acthome.videoList.get(nativeAdIndex).description);


            TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
            // Flag 8 is Paint.UNDERLINE_TEXT_FLAG, matching the underline bindNativeAd gives the
            // Facebook ad.
            nativeAdSocialContext.setPaintFlags(nativeAdSocialContext.getPaintFlags() | 8);
            nativeAdSocialContext.setText(acthome.videoList.get(nativeAdIndex).socialContext);


            TextView nativeAdSponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
            nativeAdSponsoredLabel.setText(getResources().getString(R.string.Sponsored));

            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
            nativeAdCallToAction.setText(getResources().getString(R.string.INSTALL));


            // Captured before the increment, so every listener keeps the entry that was shown.
            int finalI = nativeAdIndex;
            imageView.setOnClickListener(new HouseAdIconClickListener(this, finalI));
            nativeAdTitle.setOnClickListener(new HouseAdTitleClickListener(this, finalI));
            bluImageView.setOnClickListener(new HouseAdBlurImageClickListener(this, finalI));
            imgageview.setOnClickListener(new HouseAdImageClickListener(this, finalI));
            nativeAdBody.setOnClickListener(new HouseAdBodyClickListener(this, finalI));
            nativeAdSponsoredLabel.setOnClickListener(new HouseAdSponsoredClickListener(this, finalI));
            nativeAdCallToAction.setOnClickListener(new HouseAdInstallClickListener(this, finalI));

            // Advances for the next house ad; wrapping back to 0 happens only through the catch
            // above.
            nativeAdIndex++;
        }
    }

    /**
     * Lets callSuperOnBackPressed, used from outside this class, run the Activity's default back
     * handling on this activity.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
