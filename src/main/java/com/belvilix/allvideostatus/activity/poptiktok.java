/*
 * Shows a full-screen, vertically paged feed of short videos taken from one of two shared
 * FeedLists lists, with native ad rows mixed in. onCreate preloads a Facebook native ad, then
 * attaches the VideoAdapter and a PagerSnapHelper so that one row fills the screen and each scroll
 * settles on a single row. The adapter reads whichever list matches the "ori" extra, calls
 * loadVideos for the next page when binding reaches five rows from the end, and gives each row its
 * own listener objects. Download and share requests go through showAd, which picks an interstitial
 * network using the static ApplicationClass.adRotation counter. When no interstitial is ready it
 * calls handleAction directly, which asks for the storage permission or runs ShareVideoTask to
 * cache the video and open a share chooser.
 */
package com.belvilix.allvideostatus.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.Window;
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

import com.bumptech.glide.Glide;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.pencilsketch.sketchs.photoeditor.R;
import com.belvilix.allvideostatus.ads.ApplicationClass;
import com.belvilix.allvideostatus.utils.linearLayoutManagerWithSmoothScroller;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import jp.wasabeef.picasso.transformations.BlurTransformation;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import statusapp.video.core.database.FavoriteDatabase;
import statusapp.video.core.feed.FeedLists;
import statusapp.video.core.listeners.AdBlurImageClickListener;
import statusapp.video.core.listeners.AdBodyClickListener;
import statusapp.video.core.listeners.AdChoicesClickListener;
import statusapp.video.core.listeners.AdIconClickListener;
import statusapp.video.core.listeners.AdImageClickListener;
import statusapp.video.core.listeners.AdInstallClickListener;
import statusapp.video.core.listeners.AdRevealRunnable;
import statusapp.video.core.listeners.AdSponsoredClickListener;
import statusapp.video.core.listeners.AdTitleClickListener;
import statusapp.video.core.listeners.AdmobAdCountdown;
import statusapp.video.core.listeners.AdsConfigErrorListener;
import statusapp.video.core.listeners.AdsConfigRequest;
import statusapp.video.core.listeners.AdsConfigResponseListener;
import statusapp.video.core.listeners.BackClickListener;
import statusapp.video.core.listeners.DownloadClickListener;
import statusapp.video.core.listeners.DownloadPermissionListener;
import statusapp.video.core.listeners.FacebookAdCountdown;
import statusapp.video.core.listeners.FavoriteClickListener;
import statusapp.video.core.listeners.NativeAdLoadListener;
import statusapp.video.core.listeners.ShareCancelListener;
import statusapp.video.core.listeners.ShareClickListener;
import statusapp.video.core.listeners.SharePermissionListener;
import statusapp.video.core.listeners.UnityAdCountdown;
import statusapp.video.core.listeners.VideoPreparedListener;
import statusapp.video.core.listeners.VideoTapListener;
import statusapp.video.core.listeners.VideosErrorListener;
import statusapp.video.core.listeners.VideosRequest;
import statusapp.video.core.listeners.VideosResponseListener;
import statusapp.video.core.listeners.WhatsappClickListener;
import statusapp.video.core.model.VideoModel;
import statusapp.video.core.util.ConnectionHelper;
import statusapp.video.core.util.UrlBuilder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Many listener objects from statusapp.video.core.listeners take this activity, or the adapter, as
 * their first constructor argument, and the fields and methods below are public.
 */
public class poptiktok extends AppCompatActivity {



    public RecyclerView recyclerView;
    public VideoAdapter videoAdapter;
    /**
     * The current Facebook native ad. onCreate preloads it, bindFacebookAd uses it for an ad row
     * and then replaces it with a new load, and onDestroy destroys whichever instance is current
     * at that time.
     */
    public NativeAd nativeAd;
    /**
     * The position in acthome.videoList of the next house ad that bindNativeAd will show. It is
     * static, so it keeps its value across instances of this activity. It is reset to 0 when
     * loading the icon at the current index throws.
     */
    public static int adIndex = 0;
    public FavoriteDatabase favoriteStore;
    public ConnectionHelper connectionHelper;
    /**
     * Selects the feed from the "ori" extra. The adapter compares it with
     * FeedLists.firstListOrigin, while loadVideos and handleAction receive it as a value.
     */
    public int origin;
    /**
     * Both this flag and adFinished are set back to false every time a video row is bound.
     */
    public boolean adInProgress;
    /**
     * Set to true just before loadVideos is called from onBindViewHolder, so that binding the
     * trigger row a second time does not queue a duplicate page request.
     */
    public Boolean loadingMore = false;
    /**
     * ShareVideoTask.onPostExecute reads this value. "whatsapp" sends the video to that app, and
     * any other value opens the general share chooser.
     */
    public String shareTarget;
    public boolean adFinished;


    @Override
    public void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);


        // Window features have to be requested before setContentView, so these two window calls
        // must stay above it.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);

        setContentView(R.layout.tik_tok_status_activity);





        // The ad settings are stored in the "admobad" preferences. The native placement id is read
        // from the "facebook_nativ" key.
        SharedPreferences e = getSharedPreferences("admobad", MODE_PRIVATE);
        nativeAd = new NativeAd(this, e.getString("facebook_nativ",""));
        // Loading starts here so that an ad may already be loaded by the time bindFacebookAd
        // checks isAdLoaded for the first ad row.
        nativeAd.loadAd();

        connectionHelper = new ConnectionHelper(this );

        favoriteStore = new FavoriteDatabase(this);
        // origin has to be set before the adapter is attached, because getItemCount and
        // getItemViewType read it as soon as layout begins.
        origin = getIntent().getIntExtra("ori", 0);
        recyclerView = (RecyclerView) findViewById(R.id.tiktok_status_rv);
        recyclerView.setLayoutManager(new linearLayoutManagerWithSmoothScroller(this));
        videoAdapter = new VideoAdapter();
        // Stable ids let RecyclerView match each row to the value returned by getItemId when the
        // data changes.
        videoAdapter.setHasStableIds(true);
        recyclerView.setAdapter(videoAdapter);
        recyclerView.invalidate();
        // Opens the feed directly at the video the user tapped. When the extra is absent the
        // position is 0.
        int position = getIntent().getIntExtra("position", 0);
        recyclerView.scrollToPosition(position);
        // The snap helper makes every fling come to rest on exactly one row instead of stopping
        // between two rows.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);


    }


    @Override
    public void onBackPressed() {


        super.onBackPressed();



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The current ad is copied into a local before the null check, and then destroyed so its
        // resources are released together with the activity.
        NativeAdBase ad = nativeAd;
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * Holds no copy of the data. Every count, item and view type is read from
     * FeedLists.firstVideos or FeedLists.secondVideos at the moment of the call, depending on
     * origin.
     */
    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 3 marks an ad row
            if (viewType == 3) {
                View view = getLayoutInflater().inflate(R.layout.tik_tok_rv_layout_ad, parent, false);
                return new AdViewHolder(view);
            }
            View view = getLayoutInflater().inflate(R.layout.tik_tok_rv_layout, parent, false);
            return new VideoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A non-recyclable holder is never given to another position, so each row keeps its
            // own VideoView and its own listeners.
            holder.setIsRecyclable(false);
            if (origin == FeedLists.firstListOrigin) {
                // Paging trigger. With 20 items, binding position 15 requests the next page. The
                // test is exact equality, so a jump past position 15, as scrollToPosition can
                // make, does not fire it. While loadingMore is true, binding that row again does
                // nothing.
                if ((FeedLists.firstVideos.size() - 5) == position && !loadingMore) {
                    loadingMore = true;
                    loadVideos(0, origin);
                }
            } else {
                if ((FeedLists.secondVideos.size() - 5) == position && !loadingMore) {
                    loadingMore = true;
                    loadVideos(0, origin);
                }
            }


            // Ad rows come from onCreateViewHolder as AdViewHolder for view type 3. Every other
            // row is cast to VideoViewHolder.
            if (holder instanceof AdViewHolder) {

                bindFacebookAd((AdViewHolder) holder);

            } else {
                VideoViewHolder holder1 = (VideoViewHolder) holder;
                List<VideoModel> videoList;
                if (origin == FeedLists.firstListOrigin) {
                    videoList = FeedLists.firstVideos;
                } else {
                    videoList = FeedLists.secondVideos;
                }
                // Non-favourites get the plain like icon, favourites the filled one, as a holder
                // may be bound again.
                if (!favoriteStore.isFavorite(videoList.get(position).id)) {
                    holder1.favoriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.like2_tiktok));
                } else {
                    holder1.favoriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.like_tiktok));
                }
                // Each bind resets the row: the like overlay is hidden, and the spinner and
                // thumbnail are shown while the new video loads.
                holder1.likeAnimation.setVisibility(View.GONE);
                holder1.progressBar.setVisibility(View.VISIBLE);
                // Forces the frame to fill its parent so that each video takes up the whole page.
                holder1.mainFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                holder1.mainLayout.setVisibility(View.VISIBLE);
                holder1.adContainer.setVisibility(View.GONE);
                holder1.videoTitle.setText(videoList.get(position).title);
                // A marquee scrolls only on a single-line TextView that is selected, so
                // setSingleLine and setSelected are both needed. A repeat limit of -1 makes the
                // text scroll without end.
                holder1.videoTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder1.videoTitle.setSingleLine(true);
                holder1.videoTitle.setMarqueeRepeatLimit(-1);
                holder1.videoTitle.setSelected(true);
                holder1.videoTitle.setHorizontalFadingEdgeEnabled(true);
                holder1.videoTitle.setFadingEdgeLength(5);
                holder1.userName.setText("  # " + videoList.get(position).userName);

                // Glide loads the thumbnail into the row asynchronously, tied to this activity's
                // lifecycle.
                Glide.with(poptiktok.this).load(videoList.get(position).thumbnailUrl).into(holder1.videoThumb);
                // Playback starts as soon as the row binds, while the thumbnail is still visible
                // and the play button is hidden.
                holder1.videoView.setVideoPath(videoList.get(position).videoUrl);
                holder1.videoView.start();
                holder1.videoThumb.setVisibility(View.VISIBLE);
                holder1.playButton.setVisibility(View.GONE);
                holder1.videoView.setOnPreparedListener(new VideoPreparedListener(this, holder1));


                // Each listener receives the holder and the position so that it can act on this
                // row later. FavoriteClickListener and VideoTapListener also receive the list
                // itself.
                holder1.downloadIcon.setOnClickListener(new DownloadClickListener(this, holder1, position));
                holder1.whatsappFrame.setOnClickListener(new WhatsappClickListener(this, holder1, position));
                holder1.shareIcon.setOnClickListener(new ShareClickListener(this, holder1, position));
                holder1.favoriteIcon.setOnClickListener(new FavoriteClickListener(this, videoList, position, holder1));
                adInProgress = false;
                adFinished = false;
                holder1.mainLayout.setOnClickListener(new VideoTapListener(this, videoList, position, holder1));
                // The back button's listener receives only the adapter, so it does not depend on
                // the row.
                holder1.backButton.setOnClickListener(new BackClickListener(this));


            }

        }

        @Override
        public int getItemViewType(int position) {
            // A row counts as an ad only when its item is not null and its type equals "ad",
            // ignoring case. Every other item, including a null one, is type 1.
            if (origin == FeedLists.firstListOrigin) {
                if (FeedLists.firstVideos.get(position) != null && FeedLists.firstVideos.get(position).type.equalsIgnoreCase("ad")) {
                    return 3;
                } else {
                    return 1;
                }
            } else {
                if (FeedLists.secondVideos.get(position) != null && FeedLists.secondVideos.get(position).type.equalsIgnoreCase("ad")) {
                    return 3;
                } else {
                    return 1;
                }
            }


        }

        @Override
        public int getItemCount() {
            // The count is the current size of the list selected by origin. The list is read on
            // every call, so items appended by a page load are included once the adapter is
            // notified.
            if (origin == FeedLists.firstListOrigin) {
                return FeedLists.firstVideos.size();
            } else {
                return FeedLists.secondVideos.size();
            }
        }

        // The lists only grow at their end, so a row's position is its stable id.
        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Caches the view lookups for one video page from tik_tok_rv_layout, so binding does not
         * search the view tree again.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public TextView videoTitle;
            public ImageView likeAnimation;
            public RelativeLayout mainLayout;
            public ImageView playButton;
            public VideoView videoView;
            public ImageView videoThumb;
            public TextView userName;
            public LinearLayout adContainer;
            public FrameLayout mainFrame;
            public ImageView favoriteIcon;
            public ImageView downloadIcon;
            public ImageView shareIcon;
            public ImageView backButton;
            public ProgressBar progressBar;
            public FrameLayout whatsappFrame;


            public VideoViewHolder(View itemView) {
                super(itemView);

                videoTitle = (TextView) itemView.findViewById(R.id.vidio_title);
                likeAnimation = (ImageView) itemView.findViewById(R.id.like_animation);
                mainLayout = (RelativeLayout) itemView.findViewById(R.id.main_layout);
                playButton = (ImageView) itemView.findViewById(R.id.play_button);
                videoView = (VideoView) itemView.findViewById(R.id.video_view);
                videoThumb = (ImageView) itemView.findViewById(R.id.vidio_thumb);
                userName = (TextView) itemView.findViewById(R.id.user_name);
                NativeAdLayout adLayout = (NativeAdLayout) itemView.findViewById(R.id.native_ad_container);
                adContainer = (LinearLayout) itemView.findViewById(R.id.ad);
                mainFrame = (FrameLayout) itemView.findViewById(R.id.main_fram_layout);
                downloadIcon = (ImageView) itemView.findViewById(R.id.download_icone);
                favoriteIcon = (ImageView) itemView.findViewById(R.id.facrouite_icone);
                shareIcon = (ImageView) itemView.findViewById(R.id.share_icone);
                progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
                whatsappFrame = (FrameLayout) itemView.findViewById(R.id.titok_whatsapp);
                backButton = (ImageView) itemView.findViewById(R.id.back_button);
                ImageView moreButton = (ImageView) itemView.findViewById(R.id.more_button);
            }
        }
    }

    /**
     * Builds the "popular" feed URL and queues a request for it. origin 0 uses buildFirstUrl with
     * FeedLists.firstPage, and any other value uses buildSecondUrl with FeedLists.secondPage.
     * VideosResponseListener receives this activity and the same origin.
     */
    public final void loadVideos(int x, int origin) {
        UrlBuilder builder = new UrlBuilder();
        String url;
        if (origin == 0) {
            // The page number is turned into a string by concatenating it with an empty string.
            url = builder.buildFirstUrl("" + FeedLists.firstPage, "popular");
        } else {
            url = builder.buildSecondUrl("" + FeedLists.secondPage, "popular");

        }
        VideosRequest vidoesModelObjectreq = new VideosRequest(this, 1, url,
                new VideosResponseListener(this, origin),
                new VideosErrorListener(this));
        // The request goes into the app-wide queue held by ApplicationClass, so this method
        // returns at once and the result arrives in the listeners.
        ApplicationClass.getInstance().addToRequestQueue( vidoesModelObjectreq);
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE. Callers pass in the follow-up work as the listener:
     * DownloadPermissionListener for a download, SharePermissionListener for a share.
     */
    public final void requestStoragePermission(d.i.a.c_2 listener) {
        d.i.a.b_2.a_2 builder = new d.i.a.b_2.a_2(this);
        builder.b = listener;
        builder.a("android.permission.WRITE_EXTERNAL_STORAGE");
        builder.a().a();
    }


    /**
     * Downloads a video into the app's external cache while showing a progress dialog, then shares
     * the file. execute receives the video URL first and the id used in the file name second.
     */
    public class ShareVideoTask extends AsyncTask {
        public String cacheDir;
        /**
         * Holds the cached file. After a failure it is null, and onPostExecute uses that to choose
         * between the error toast and the share.
         */
        public File videoFile;
        public ProgressDialog progressDialog;


        @Override
        public void onPreExecute() {
            // Because setCancelable is false, back and outside touches do not close the dialog.
            // The only way out is the negative button, which is handled by ShareCancelListener.
            progressDialog = new ProgressDialog(poptiktok.this);
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setMax(100);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.cancel_dialog), new ShareCancelListener(this));
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {
            try {
                URL url = new URL((String) params[0]);
                String fileName = (String) params[1];
                cacheDir = getExternalCacheDir().getAbsolutePath();
                // The id makes up the cache file name, so a video that was fetched before is
                // reused without a new download. For example, id 42 gives file42.mp4 in the
                // external cache directory.
                videoFile = new File(cacheDir, "file" + fileName + ".mp4");

                if (!videoFile.exists()) {
                    URLConnection connection = url.openConnection();
                    // Asking for identity encoding prevents a compressed response, so the content
                    // length reported by the server matches the number of bytes that will be read.
                    connection.setRequestProperty("Accept-Encoding", "identity");
                    connection.connect();
                    int contentLength = connection.getContentLength();
                    // Both streams are closed however the copy ends.
                    try (BufferedInputStream input = new BufferedInputStream(url.openStream(), 8192);
                         FileOutputStream output = new FileOutputStream(videoFile)) {

                        byte[] buffer = new byte[1024];
                        long total = 0;
                        int count;

                        while ((count = input.read(buffer)) != -1) {
                            total += count;
                            // Percent done. For example, 512000 of 2048000 bytes gives
                            // 512000*100/2048000 = 25. total is a long, so the multiplication by
                            // 100 does not overflow for large files.
                            int progress = (int) (total * 100 / contentLength);
                            progressDialog.setProgress(progress);
                            output.write(buffer, 0, count);
                        }

                        output.flush();
                    }
                    return null;
                } else {
                    return null;
                }
            } catch (Exception e) {
                // A failed download keeps no partial file, and nothing is shared.
                if (videoFile != null) videoFile.delete();
                videoFile = null;
                return null;
            }
        }

        @Override
        public void onPostExecute(Object result) {
            // The dialog is dismissed first, so it closes whether the share goes ahead or fails.
            progressDialog.dismiss();
            if (videoFile == null) {
                Toast.makeText(poptiktok.this, " Sorry, Not able to Share!", Toast.LENGTH_SHORT).show();
                return;
            }
            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
            // The message sent with the video: the app name from resources, several promotional
            // lines, and a store address built from this package name.
            String text = "\n*" + getApplicationContext().getResources().getString(R.string.share_app_name) + "*\n\n" +
                    "\uD83C\uDDEE\uD83C\uDDF3 *India's* Own Short Video Platform\n" +
                    "\uD83D\uDD25 Platform For Show Your Creativity \n" +
                    "\uD83D\uDD25 All *Indian* Language Available\n" +
                    "\uD83D\uDD25 Good Collection Of Videos.\n\n" +
                    "*Download Now From This Link*\n" +
                    "\uD83D\uDC47    \uD83D\uDC47    \uD83D\uDC47   \uD83D\uDC47\n" +
                    "https://play.google.com/store/apps/details?id=" + appPackageName +
                    "";
            // Precondition: shareTarget must be set before the task runs, because a switch on a
            // null String throws. handleAction sets it for action 2, and for action 3 before
            // asking for the permission.
            switch (shareTarget) {

                case "whatsapp":
                    // FileProvider exposes the cached file under the authority package name plus
                    // ".fileprovider", so the receiving app gets a content URI instead of a file
                    // path. getUriForFile throws when that authority is not declared.
                    Uri uri = FileProvider.getUriForFile(poptiktok.this, getPackageName() + ".fileprovider", new File(videoFile.toString()));
                    Intent whatsAppIntent = new Intent(android.content.Intent.ACTION_SEND);
                    whatsAppIntent.setType("video/*");
                    // setPackage limits the share to WhatsApp. If no activity can take the intent,
                    // the same toast as for a failed download is shown.
                    whatsAppIntent.setPackage("com.whatsapp");
                    whatsAppIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    whatsAppIntent.putExtra(Intent.EXTRA_TEXT, text);
                    try {
                        startActivity(Intent.createChooser(whatsAppIntent, "Share via"));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(poptiktok.this, " Sorry, Not able to Share!", Toast.LENGTH_SHORT).show();
                    }

                    break;


                default:
                    // Any target other than "whatsapp", including the value action 3 sets, shares
                    // to any app that accepts video.
                    Uri uri2 = FileProvider.getUriForFile(poptiktok.this, getPackageName() + ".fileprovider", new File(videoFile.toString()));
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri2);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                    try {
                        startActivity(Intent.createChooser(shareIntent, "Share via"));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(poptiktok.this, " Sorry, Not able to Share!", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }


        }
    }

    /**
     * Holds the Facebook native ad views of one row inflated from tik_tok_rv_layout_ad.
     * populateNativeAd fills these fields.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdLayout adLayout;
        public RelativeLayout plainAdContainer;
        public AdIconView adIcon;
        public MediaView adMedia;
        public TextView adTitle;
        public TextView adBody;
        public TextView adSocialContext;
        public Button adCallToAction;
        public TextView sponsoredLabel;
        public LinearLayout adChoicesContainer;


        public AdViewHolder(View itemView) {


            super(itemView);
            SharedPreferences e = getSharedPreferences("admobad", MODE_PRIVATE);
            NativeAd nativeAd = new NativeAd(poptiktok.this, e.getString("facebook_nativ",""));

            plainAdContainer = itemView.findViewById(R.id.native_plain);

            adLayout = itemView.findViewById(R.id.native_layout);
            LinearLayout maincard = itemView.findViewById(R.id.main_card);

            adIcon = itemView.findViewById(R.id.native_ad_icon);
            adTitle = itemView.findViewById(R.id.native_ad_title);
            adMedia = itemView.findViewById(R.id.native_ad_media);
            adSocialContext = itemView.findViewById(R.id.native_ad_social_context);
            adBody = itemView.findViewById(R.id.native_ad_body);
            sponsoredLabel = itemView.findViewById(R.id.native_ad_sponsored_label);
            adCallToAction = itemView.findViewById(R.id.native_ad_call_to_action);
            adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);


        }
    }

    // Binds a loaded Facebook native ad, or starts loading one if none is ready

    public final void bindFacebookAd(AdViewHolder holder) {
        // The ad layout starts hidden. populateNativeAd starts its fade, and posts
        // AdRevealRunnable after 700 ms.
        holder.adLayout.setVisibility(View.GONE);
        SharedPreferences e = getSharedPreferences("admobad", MODE_PRIVATE);
        if (nativeAd.isAdLoaded()) {
            if (nativeAd != null) {

                // A ready ad is shown on this row and replaced at once by a new load, so the next
                // ad row does not get the same ad object.
                populateNativeAd(nativeAd, holder);
                nativeAd = new NativeAd(this, e.getString("facebook_nativ",""));
                nativeAd.loadAd();
            }
        } else {
            nativeAd.destroy();    // the ad still loading for an earlier row is released
            nativeAd = new NativeAd(this, e.getString("facebook_nativ",""));
            // A load listener is attached only in this branch. The ad preloaded in onCreate and
            // the replacement loaded above have no listener, so they are only checked with
            // isAdLoaded at the next bind.
            nativeAd.setAdListener(new NativeAdLoadListener(this, holder, e));
            nativeAd.loadAd();
        }


    }


    /**
     * Shows a custom toast with white, bold, 15-size text taken from the string resource nagane,
     * drawn on the drawable myBackground with padding. The duration set last, LENGTH_SHORT,
     * replaces LENGTH_LONG.
     */
    public void showToast(int myBackground, int nagane) {


        Toast toast = new Toast(this);

        toast.setDuration(Toast.LENGTH_LONG);


        TextView tv = new TextView(this);
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setText(getResources().getString(nagane));
        tv.setTextSize(15);
        tv.setPadding(35, 25, 35, 25);
        tv.setBackgroundResource(myBackground);
        tv.setTypeface(null, Typeface.BOLD);
        toast.setView(tv);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();

    }


    public boolean isWhatsappInstalled(Activity ctx) {
        // WhatsApp counts as installed when the package manager returns a launch intent for its
        // package.
        return ctx.getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null;
    }

    public void loadAdsConfig() {
        // The configuration URL comes from the url_ads string resource. The request goes into the
        // shared queue, and AdsConfigResponseListener handles the result.
        String vidoesUrl = getResources().getString(R.string.url_ads);
        AdsConfigRequest vidoesModelObjectreq = new AdsConfigRequest(this, 1, vidoesUrl,
                new AdsConfigResponseListener(this),
                new AdsConfigErrorListener(this));
        ApplicationClass.getInstance().addToRequestQueue(vidoesModelObjectreq);

    }

    /**
     * Fills an ad row from a loaded ad and registers the row's views for clicks.
     */
    public final void populateNativeAd(NativeAd nativeAd, AdViewHolder adHolder) {
        if (nativeAd != null) {
            // Clears any earlier registration of this ad, so the registerViewForInteraction call
            // below starts from a clean state.
            nativeAd.unregisterView();
        }

        // The fade and the delayed AdRevealRunnable both use 700 ms, so the runnable runs as the
        // fade ends.
        adHolder.adLayout.animate().alpha(1.0f).setDuration(700);
        new Handler().postDelayed(new AdRevealRunnable(this, adHolder), 700);

        // Populate the Ad view with the Ad Data.
        // Set the AdChoices icon
        adHolder.adChoicesContainer.removeAllViews();
        AdOptionsView adChoicesView = new AdOptionsView(this, nativeAd, adHolder.adLayout);
        // The container was emptied just before this, so a rebound row holds a single
        // AdOptionsView at index 0 instead of a stack of them.
        adHolder.adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdSocialContext = adHolder.adSocialContext;
        nativeAdSocialContext.setPaintFlags(nativeAdSocialContext.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        adHolder.adTitle.setText(nativeAd.getAdvertiserName());
        adHolder.adBody.setText(nativeAd.getAdBodyText());
        adHolder.adSocialContext.setText(nativeAd.getAdSocialContext());
        // When there is no call to action the button becomes INVISIBLE, not GONE, so it still
        // takes up its place in the layout.
        adHolder.adCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adHolder.adCallToAction.setText(nativeAd.getAdCallToAction());
        adHolder.sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


// Register the ad views to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adHolder.adTitle);
        clickableViews.add(adHolder.adCallToAction);
        clickableViews.add(adHolder.adSocialContext);
        clickableViews.add(adHolder.adBody);
        clickableViews.add(adHolder.sponsoredLabel);
        clickableViews.add(adHolder.adIcon);
        // Only the views in the list respond to clicks for the ad. plainAdContainer is the
        // registered container, adMedia shows the ad's media and adIcon shows its icon.
        nativeAd.registerViewForInteraction(
                adHolder.plainAdContainer,
                adHolder.adMedia,
                adHolder.adIcon,
                clickableViews);
    }

    // Rotates between the enabled ad networks before running the action
    public void showAd(final Context context, final Intent i, final int action, final VideoView videoView, final ImageView videoThumb, final int position) {

        // Each network flag is a string in "admobad". A missing key counts as "1", which means
        // enabled.
        SharedPreferences shared = context.getSharedPreferences("admobad", MODE_PRIVATE);


        Log.e("mylog", "showad_foursfully: ");

        SharedPreferences pref = context.getSharedPreferences("iab_products", 0);
        String id = pref.getString("id", "id");
        Log.e("mylog", "showad_foursfully: " + pref.getBoolean(id, false));
        // With all three networks enabled: adRotation 0 shows Facebook and sets 1, 1 shows AdMob
        // and sets 2, and 2 shows Unity and sets 0. The counter is static in ApplicationClass, so
        // the rotation continues across screens.
        if ((shared.getString("admobenable", "1")).equalsIgnoreCase("1") && (shared.getString("unityenable", "1")).equalsIgnoreCase("1") && (shared.getString("facebookenable", "1")).equalsIgnoreCase("1")) {
            if (ApplicationClass.adRotation == 0) {
                ApplicationClass.adRotation = 1;
                showFacebookAd(context, i, action, videoView, videoThumb, position);
            } else if (ApplicationClass.adRotation == 1) {
                ApplicationClass.adRotation = 2;
                showAdmobAd(context, i, action, videoView, videoThumb, position);
            } else {
                ApplicationClass.adRotation = 0;
                showUnityAd(context, i, action, videoView, videoThumb, position);
            }

        } else if ((shared.getString("admobenable", "1")).equalsIgnoreCase("1") && (shared.getString("unityenable", "1")).equalsIgnoreCase("1")) {
            if (ApplicationClass.adRotation == 0) {
                ApplicationClass.adRotation = 1;
                showAdmobAd(context, i, action, videoView, videoThumb, position);
            } else {
                ApplicationClass.adRotation = 0;
                showUnityAd(context, i, action, videoView, videoThumb, position);
            }

        } else if ((shared.getString("unityenable", "1")).equalsIgnoreCase("1") && (shared.getString("facebookenable", "1")).equalsIgnoreCase("1")) {
            if (ApplicationClass.adRotation == 0) {
                ApplicationClass.adRotation = 1;
                showFacebookAd(context, i, action, videoView, videoThumb, position);
            } else {
                ApplicationClass.adRotation = 0;
                showUnityAd(context, i, action, videoView, videoThumb, position);
            }

        } else if ((shared.getString("admobenable", "1")).equalsIgnoreCase("1") && (shared.getString("facebookenable", "1")).equalsIgnoreCase("1")) {
            if (ApplicationClass.adRotation == 0) {
                ApplicationClass.adRotation = 1;
                showFacebookAd(context, i, action, videoView, videoThumb, position);
            } else {
                ApplicationClass.adRotation = 0;
                showAdmobAd(context, i, action, videoView, videoThumb, position);
            }

        } else if ((shared.getString("facebookenable", "1")).equalsIgnoreCase("1")) {
            showFacebookAd(context, i, action, videoView, videoThumb, position);
        } else if ((shared.getString("admobenable", "1")).equalsIgnoreCase("1")) {
            showAdmobAd(context, i, action, videoView, videoThumb, position);
        } else if ((shared.getString("unityenable", "1")).equalsIgnoreCase("1")) {
            showUnityAd(context, i, action, videoView, videoThumb, position);
        } else {
            // With every network disabled the action runs at once, with no ad.
            handleAction(this, null, action, videoView, videoThumb, position);
        }
    }

    public void showUnityAd(final Context context, final Intent intent, final int action, final VideoView videoView, final ImageView videoThumb, final int position) {
        // When Unity is ready, a non-cancelable progress dialog is shown and UnityAdCountdown
        // starts with the dialog, the indicator and the action details.
        if (UnityAdsImplementation.isReady()) {
            final Dialog dialog = new Dialog(context);
            LayoutInflater factory = LayoutInflater.from(context);
            View view = factory.inflate(R.layout.adloadinground, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
            Window window = dialog.getWindow();
            window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            CircularProgressIndicator progress = (CircularProgressIndicator) view.findViewById(R.id.circular_progress);
            // The indicator starts at 0 out of a maximum of 100.
            progress.setProgress(0.0d, 100.0d);
            new UnityAdCountdown(this, 3000, 100, progress, dialog, context, action, videoView, videoThumb, position).start();


        } else {
            SharedPreferences preferences = context.getSharedPreferences("admobad", MODE_PRIVATE);
            // The cast requires context to be an Activity. Unity is initialized with the stored
            // "unityappid", and the action then runs without an ad.
            UnityAds.initialize((Activity) context, preferences.getString("unityappid",""), false);
            handleAction(this, null, action, videoView, videoThumb, position);
        }
    }


    public void showAdmobAd(final Context context, final Intent i, final int action, final VideoView videoView, final ImageView videoThumb, final int position) {


        // When the shared AdMob interstitial is loaded, a playing video is paused and covered by
        // its thumbnail before the dialog and AdmobAdCountdown start.
        if (ApplicationClass.admobInterstitial.isLoaded()) {

            if (videoView.isPlaying()) {
                videoThumb.setVisibility(View.VISIBLE);
                videoView.pause();
            }
            final Dialog dialog = new Dialog(context);
            LayoutInflater factory = LayoutInflater.from(context);
            View view = factory.inflate(R.layout.adloadinground, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
            Window window = dialog.getWindow();
            window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            CircularProgressIndicator progress = (CircularProgressIndicator) view.findViewById(R.id.circular_progress);
            progress.setProgress(0.0d, 100.0d);
            new AdmobAdCountdown(this, 3000, 100, progress, dialog, context, action, videoView, videoThumb, position).start();


        } else {
            // A newly created interstitial replaces the one that was not ready in
            // ApplicationClass, and the action runs at once.
            ApplicationClass.admobInterstitial = ApplicationClass.createAdmobInterstitial(context);
            handleAction(this, null, action, videoView, videoThumb, position);
        }
    }

    public void showFacebookAd(final Context context, final Intent i, final int action, final VideoView videoView, final ImageView videoThumb, final int position) {
        // Works like the AdMob path, using the shared Facebook interstitial and
        // FacebookAdCountdown.
        if (ApplicationClass.facebookInterstitial.isAdLoaded()) {
            if (videoView.isPlaying()) {
                videoThumb.setVisibility(View.VISIBLE);
                videoView.pause();
            }
            final Dialog dialog = new Dialog(context);
            LayoutInflater factory = LayoutInflater.from(context);
            View view = factory.inflate(R.layout.adloadinground, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
            Window window = dialog.getWindow();
            window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            CircularProgressIndicator progress = (CircularProgressIndicator) view.findViewById(R.id.circular_progress);
            progress.setProgress(0.0d, 100.0d);
            new FacebookAdCountdown(this, 3000, 100, progress, dialog, context, action, videoView, videoThumb, position).start();
        } else {
            // A new interstitial load replaces the one that was not ready in ApplicationClass, and
            // the action runs at once.
            ApplicationClass.facebookInterstitial = ApplicationClass.loadFacebookAd(context);
            handleAction(this, null, action, videoView, videoThumb, position);
        }
    }


    // Action 1 downloads the video, 2 shares it to WhatsApp and 3 shares it after the storage permission is granted
    public void handleAction(final Context context, Intent intent, final int action, final VideoView videoView, final ImageView videoThumb, final int position) {

        // Each action value is tested on its own, so exactly one branch runs for 1, 2 or 3, and
        // none for any other value.
        if (action == 1) {
            // A download needs a connection and the ConnectionHelper.downloadEnabled switch. Each
            // of these failures shows its own toast.
            if (ConnectionHelper.isConnected(poptiktok.this)) {
                if (ConnectionHelper.downloadEnabled) {
                    requestStoragePermission(new DownloadPermissionListener(this, position));
                } else {
                    showToast(R.drawable.tv_background, R.string.download_later);
                }
            } else {
                showToast(R.drawable.tv_background, R.string.internet_connection);
            }
        }
        if (action == 2) {
            if (isWhatsappInstalled(poptiktok.this)) {
                // A playing video is paused and covered by its thumbnail before the download
                // starts.
                if (videoView.isPlaying()) {
                    videoThumb.setVisibility(View.VISIBLE);
                    videoView.pause();
                }
                shareTarget = "whatsapp";
                ShareVideoTask shareVideoTask = new ShareVideoTask();
                // The task receives the URL and id of the video at this position in
                // FeedLists.videos(origin). The id becomes part of the cache file name.
                shareVideoTask.execute(FeedLists.videos(origin).get(position).videoUrl, FeedLists.videos(origin).get(position).id, "whatsapp");
            } else {
                showToast(R.drawable.tv_background, R.string.please_install_whatsapp);

            }


        }
        if (action == 3) {
            if (ConnectionHelper.isConnected(this)) {

                // Any value other than "whatsapp" sends ShareVideoTask to the general chooser.
                // SharePermissionListener receives the view, the thumbnail and the position for
                // the share.
                shareTarget = "whatsappwwww";
                requestStoragePermission(new SharePermissionListener(this, videoView, videoThumb, position));


            } else {
                showToast(R.drawable.tv_background, R.string.internet_connection);
            }


        }


    }


    /**
     * Fills an ad row with a house ad from acthome.videoList instead of a network ad. With an
     * empty list it only requests the ad configuration and leaves the row unchanged. Otherwise it
     * inflates native_layout_tiktok into plainAdContainer, replacing any earlier content, and
     * shows the entry at adIndex.
     */
    public final void bindNativeAd(AdViewHolder adHolder) {
        if (acthome.videoList.size() == 0) {
            loadAdsConfig();
        } else {

            SharedPreferences pref = getSharedPreferences("myad_pref", MODE_PRIVATE);

            LayoutInflater inflater = LayoutInflater.from(this);
            RelativeLayout nativeAd = (RelativeLayout) inflater.inflate(R.layout.native_layout_tiktok, adHolder.adLayout, false);
            adHolder.plainAdContainer.removeAllViews();
            adHolder.plainAdContainer.addView(nativeAd);


            ImageView adChoicesContainer = nativeAd.findViewById(R.id.ad_choices_container);
            adChoicesContainer.setOnClickListener(new AdChoicesClickListener(this));
            ImageView nativeAdIcon = nativeAd.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = nativeAd.findViewById(R.id.native_ad_title);


            // If loading the icon throws, adIndex goes back to 0 and the first entry is used. For
            // example, with 3 entries, index 3 throws on get and entry 0 is shown, so the ads
            // start over from the beginning.
            try {
                Glide.with(this).load(acthome.videoList.get(adIndex).iconUrl).placeholder(R.drawable.place_holder).into(nativeAdIcon);

            } catch (Exception e) {
                adIndex = 0;
                Glide.with(this).load(acthome.videoList.get(adIndex).iconUrl).placeholder(R.drawable.place_holder).into(nativeAdIcon);
            }
            nativeAdTitle.setText(acthome.videoList.get(adIndex).title);
            final ImageView blureImg = nativeAd.findViewById(R.id.blure_img);
            final ImageView img = nativeAd.findViewById(R.id.img);
            // The same image is loaded twice: sharp into img, and blurred with radius 20 into
            // blureImg. The drawable imgdflt is used for both the placeholder and the error image.
            Picasso.get().load((acthome.videoList.get(adIndex).imageUrl)).placeholder(R.drawable.imgdflt).error(R.drawable.imgdflt).into(img, null);
            RequestCreator blurRequest = Picasso.get().load((acthome.videoList.get(adIndex).imageUrl));
            blurRequest.placeholder(R.drawable.imgdflt);
            blurRequest.error(R.drawable.imgdflt);
            blurRequest.transform(new BlurTransformation(this, 20));
            blurRequest.into(blureImg, null);

            TextView nativeAdBody = nativeAd.findViewById(R.id.native_ad_body);
            nativeAdBody.setText(acthome.videoList.get(adIndex).description);
            TextView nativeAdSocialContext = nativeAd.findViewById(R.id.native_ad_social_context);
            nativeAdSocialContext.setPaintFlags(nativeAdSocialContext.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            nativeAdSocialContext.setText(acthome.videoList.get(adIndex).socialContext);
            TextView sponsoredLabel = nativeAd.findViewById(R.id.native_ad_sponsored_label);
            sponsoredLabel.setText(getResources().getString(R.string.Sponsored));
            Button nativeAdCallToAction = nativeAd.findViewById(R.id.native_ad_call_to_action);
            nativeAdCallToAction.setText(getResources().getString(R.string.INSTALL));
            // The index is copied before adIndex advances, so every click listener keeps the entry
            // that this row shows.
            int index = adIndex;
            nativeAdIcon.setOnClickListener(new AdIconClickListener(this, index));
            nativeAdTitle.setOnClickListener(new AdTitleClickListener(this, index));
            blureImg.setOnClickListener(new AdBlurImageClickListener(this, index));
            img.setOnClickListener(new AdImageClickListener(this, index));
            nativeAdBody.setOnClickListener(new AdBodyClickListener(this, index));
            sponsoredLabel.setOnClickListener(new AdSponsoredClickListener(this, index));
            nativeAdCallToAction.setOnClickListener(new AdInstallClickListener(this, index));
            // Advancing after the row is bound makes the next ad row show the following entry.
            adIndex++;
        }
    }


}
