/*
 * Shows a full-screen vertical feed of short video posts, one per page, with native ad cards mixed
 * in, and lets the user like, download or share each video. The feed reads either
 * StatusData.primaryPosts or StatusData.secondaryPosts, chosen once from the origin extra in
 * onCreate. The adapter, the paging request and the share task all index that same list by adapter
 * position. Binding a row five from the end asks for the next page, and ad rows are filled from
 * the Facebook native ad in the nativeAd field, which is replaced each time a row uses it.
 * showAdRotation picks an interstitial network from stored flags, and each of its paths ends in
 * handleShareAction, either directly or through a countdown started with the same arguments.
 */
package com.belvilix.allvideostatus.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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

import app.status.video.callbacks.AdBlurImageClickListener;
import app.status.video.callbacks.AdBodyClickListener;
import app.status.video.callbacks.AdCallToActionClickListener;
import app.status.video.callbacks.AdChoicesClickListener;
import app.status.video.callbacks.AdConfigErrorListener;
import app.status.video.callbacks.AdConfigRequest;
import app.status.video.callbacks.AdConfigResponseListener;
import app.status.video.callbacks.AdIconClickListener;
import app.status.video.callbacks.AdImageClickListener;
import app.status.video.callbacks.AdLayoutRevealRunnable;
import app.status.video.callbacks.AdSponsoredClickListener;
import app.status.video.callbacks.AdTitleClickListener;
import app.status.video.callbacks.AdmobAdCountdown;
import app.status.video.callbacks.BackClickListener;
import app.status.video.callbacks.CancelDownloadClickListener;
import app.status.video.callbacks.DownloadClickListener;
import app.status.video.callbacks.DownloadPermissionListener;
import app.status.video.callbacks.FacebookAdCountdown;
import app.status.video.callbacks.FavoriteClickListener;
import app.status.video.callbacks.NativeAdLoadListener;
import app.status.video.callbacks.PostsErrorListener;
import app.status.video.callbacks.PostsRequest;
import app.status.video.callbacks.PostsResponseListener;
import app.status.video.callbacks.ShareClickListener;
import app.status.video.callbacks.UnityAdCountdown;
import app.status.video.callbacks.VideoErrorListener;
import app.status.video.callbacks.VideoPreparedListener;
import app.status.video.callbacks.VideoTapListener;
import app.status.video.callbacks.WhatsappClickListener;
import app.status.video.callbacks.WhatsappPermissionListener;
import app.status.video.data.StatusData;
import app.status.video.database.LikeDatabase;
import app.status.video.model.Post;
import app.status.video.network.ConnectionHelper;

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

import com.bumptech.glide.RequestBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class acttiktok extends AppCompatActivity {

    /**
     * Index into acthome.videoList of the next in-house ad card. inflateAdCard reads it, moves it
     * on by one, and resets it to 0 when loading the icon at the current index throws. Because it
     * is static, its value carries over to later instances of this activity.
     */
    public static int adIndex;
    /**
     * Guards the next-page request in onBindViewHolder. While it is true, binding the trigger row
     * starts no further request, so rebinding that row cannot queue duplicate page requests.
     */
    public Boolean isLoadingMore = false;

    /**
     * Local like store, asked once per bound video row by post id to choose between the filled and
     * the empty heart drawable.
     */
    public LikeDatabase likeStore;
    public RecyclerView recyclerView;
    public ConnectionHelper connectionHelper;
    /**
     * Facebook native ad kept one step ahead of the ad rows. onCreate starts loading it.
     * loadFacebookNativeAd either renders it and puts a fresh one in its place, or, if it has not
     * loaded yet, destroys it and loads a new one with a listener bound to that row.
     */
    public NativeAd nativeAd;
    /**
     * onBindViewHolder clears both flags to false on every video-row bind.
     */
    public boolean hasAdAttached, adPending;
    /**
     * Selects which post list the screen shows. Every check compares it with
     * StatusData.primaryOrigin, so any other value, including the default 0 when the 'ori' extra
     * is absent, selects secondaryPosts unless primaryOrigin is itself 0.
     */
    public int origin;
    /**
     * Share destination, set before a share starts and read by VideoShareTask.onPostExecute after
     * the download ends, so it must already be in place when the task is executed.
     */
    public String shareTarget;
    /**
     * Static handle to the 'iab_products' preferences. showAdRotation reassigns it on every call
     * and reads it only for its log line.
     */
    public static SharedPreferences iabPreferences;
    /**
     * Uses two view types: 3 for posts whose type is "ad" and 1 for everything else. getItemViewType and
     * onCreateViewHolder must agree on these numbers.
     */
    public class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public String logTag = "my_log";

        /**
         * Views of one full-screen video row. They are looked up once here, and onBindViewHolder
         * resets all of them and sets new listeners on each bind, because holders are marked not
         * recyclable.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView, userName;
            public ImageView favoriteIcon, likeAnimation, thumbnail, downloadIcon, shareIcon, backButton;
            public LinearLayout adLayout;
            public VideoView videoView;
            public ImageView playButton;
            public ProgressBar progressBar;
            public RelativeLayout mainLayout;
            public FrameLayout mainFrame;
            public FrameLayout whatsappFrame;


            public VideoViewHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.vidio_title);
                likeAnimation = view.findViewById(R.id.like_animation);
                mainLayout = view.findViewById(R.id.main_layout);
                playButton = view.findViewById(R.id.play_button);
                videoView = view.findViewById(R.id.video_view);
                thumbnail = view.findViewById(R.id.vidio_thumb);
                userName = view.findViewById(R.id.user_name);
                NativeAdLayout nativeAdLayout = view.findViewById(R.id.native_ad_container);
                adLayout = view.findViewById(R.id.ad);
                mainFrame = view.findViewById(R.id.main_fram_layout);
                downloadIcon = view.findViewById(R.id.download_icone);
                favoriteIcon = view.findViewById(R.id.facrouite_icone);
                shareIcon = view.findViewById(R.id.share_icone);
                progressBar = view.findViewById(R.id.progress);
                whatsappFrame = view.findViewById(R.id.titok_whatsapp);
                backButton = view.findViewById(R.id.back_button);
                ImageView moreButton = view.findViewById(R.id.more_button);


            }
        }


        @Override
        public int getItemCount() {
            // The count comes from the same origin-selected list that getItemViewType reads, so the two
            // must stay in step.
            if (origin == StatusData.primaryOrigin) {
                return StatusData.primaryPosts.size();
            } else {
                return StatusData.secondaryPosts.size();
            }
        }

        // The lists only grow at their end, so a row's position is its stable id.
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reads the post at this position in the origin-selected list. A null entry counts as a
         * video row (type 1), not as an ad. The match ignores case, so a post typed 'AD' or 'Ad'
         * also gets type 3.
         */
        @Override
        public int getItemViewType(int position) {
            if (origin == StatusData.primaryOrigin) {
                if (StatusData.primaryPosts.get(position) != null && StatusData.primaryPosts.get(position).type.equalsIgnoreCase("ad")) {
                    return 3;
                } else return 1;
            } else {
                if (StatusData.secondaryPosts.get(position) != null && StatusData.secondaryPosts.get(position).type.equalsIgnoreCase("ad")) {
                    return 3;
                } else return 1;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 3 is the ad type returned by getItemViewType; any other type inflates a video row.
            if (viewType == 3) {
                View view = getLayoutInflater().inflate(R.layout.tik_tok_rv_layout_ad, parent, false);
                RecyclerView.ViewHolder viewHolder = new AdViewHolder(view);

                return viewHolder;
            } else {
                View view = getLayoutInflater().inflate(R.layout.tik_tok_rv_layout, parent, false);
                RecyclerView.ViewHolder viewHolder = new VideoViewHolder(view);


                return viewHolder;
            }

        }


        /**
         * Each bind also drives paging and playback: a row five before the end asks for more
         * posts, an ad row loads a Facebook ad, and a video row is rebuilt from scratch and starts
         * playing at once.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Marks the holder as not reusable, so RecyclerView creates new holders for other
            // positions instead of handing this one, with its playing VideoView and its listeners,
            // to a different post.
            holder.setIsRecyclable(false);
            // Load the next page shortly before the end of the list is reached
            if (origin == StatusData.primaryOrigin) {
                // For example, with 20 posts the request fires when position 15 is bound. Only
                // that exact position matches, and a list shorter than 5 never matches because the
                // target is negative. The 0 passed to requestPosts is not the page, which comes
                // from StatusData.currentPage.
                if (StatusData.primaryPosts.size() - 5 == position && !isLoadingMore) {
                    isLoadingMore = true;
                    requestPosts(0, origin);
                }
            } else {
                if (StatusData.secondaryPosts.size() - 5 == position && !isLoadingMore) {
                    isLoadingMore = true;
                    requestPosts(0, origin);
                }
            }

            // Ad rows carry no post data of their own. The Facebook native ad fills them, and the
            // post at this position is not read.
            if (holder instanceof AdViewHolder) {
                loadFacebookNativeAd((AdViewHolder) holder);
            } else {
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                // The origin-selected list. FavoriteClickListener and VideoTapListener receive it
                // together with the position, and the other listeners receive only the position.
                List<Post> who2 = origin == StatusData.primaryOrigin ? StatusData.primaryPosts : StatusData.secondaryPosts;
                // Liked state is keyed by post id, so the heart matches the stored like even after
                // the list grows or the row is rebuilt.
                if (!likeStore.isLiked(who2.get(position).id)) {
                    videoViewHolder.favoriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.like2_tiktok));
                } else {
                    videoViewHolder.favoriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.like_tiktok));
                }
                // Every per-row visual is reset because each bind rebuilds the row. The like
                // animation is hidden, the progress spinner is shown, the frame is made full size,
                // and the inline ad layout is hidden behind the video layout.
                videoViewHolder.likeAnimation.setVisibility(View.GONE);
                videoViewHolder.progressBar.setVisibility(View.VISIBLE);
                videoViewHolder.mainFrame.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                videoViewHolder.mainLayout.setVisibility(View.VISIBLE);
                videoViewHolder.adLayout.setVisibility(View.GONE);
                videoViewHolder.titleView.setText(who2.get(position).title);
                // Marquee scrolling only runs on a single-line TextView that is selected. A repeat
                // limit of -1 makes the title scroll without end, and the 5-pixel fading edge
                // softens both ends.
                videoViewHolder.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                videoViewHolder.titleView.setSingleLine(true);
                videoViewHolder.titleView.setMarqueeRepeatLimit(-1);
                videoViewHolder.titleView.setSelected(true);
                videoViewHolder.titleView.setHorizontalFadingEdgeEnabled(true);
                videoViewHolder.titleView.setFadingEdgeLength(5);
                videoViewHolder.userName.setText("  # " + who2.get(position).userName);
                // The thumbnail loads through Glide and is made visible over the video. Calling
                // start() before the video is prepared is allowed, because VideoView records the
                // request and begins playing once preparation finishes.
                com.bumptech.glide.Glide.with(acttiktok.this).load(who2.get(position).thumbnailUrl).into(videoViewHolder.thumbnail);
                Log.e(logTag, "onBindViewHolder: " + who2.get(position).videoUrl);
                videoViewHolder.videoView.setVideoPath(who2.get(position).videoUrl);
                videoViewHolder.videoView.start();
                videoViewHolder.thumbnail.setVisibility(View.VISIBLE);
                videoViewHolder.playButton.setVisibility(View.GONE);
                // The error and prepared listeners are set after setVideoPath and start. They
                // receive the adapter and, for the prepared case, the holder, so they can change
                // this row's views.
                videoViewHolder.videoView.setOnErrorListener(new VideoErrorListener(this));
                videoViewHolder.videoView.setOnPreparedListener(new VideoPreparedListener(this, videoViewHolder));
                // Each click listener gets the adapter, the holder and the bound position, so a
                // tap acts on the post at that position in the current origin-selected list.
                videoViewHolder.downloadIcon.setOnClickListener(new DownloadClickListener(this, videoViewHolder, position));
                videoViewHolder.whatsappFrame.setOnClickListener(new WhatsappClickListener(this, videoViewHolder, position));
                videoViewHolder.shareIcon.setOnClickListener(new ShareClickListener(this, videoViewHolder, position));
                videoViewHolder.favoriteIcon.setOnClickListener(new FavoriteClickListener(this, who2, position, videoViewHolder));
                acttiktok.this.adPending = false;
                acttiktok.this.hasAdAttached = false;
                // A tap anywhere on the main layout goes to VideoTapListener with the list and
                // position. The back button gets a listener holding only the adapter.
                videoViewHolder.mainLayout.setOnClickListener(new VideoTapListener(this, who2, position, videoViewHolder));
                videoViewHolder.backButton.setOnClickListener(new BackClickListener(this));


            }
        }
    }

    /**
     * Share video To other apps like whatsapp
     */

    public class VideoShareTask extends AsyncTask {

        /**
         * Downloaded file in the external cache. doInBackground sets it to null on failure, and
         * onPostExecute reads null as nothing to share.
         */
        public File videoFile;
        public String cacheDirPath;
        public ProgressDialog progressDialog;

        /**
         * Takes the string array {videoUrl, id, target} and reads only the first two entries. The
         * video is saved in the external cache as 'file' + id + '.mp4', for example 'file42.mp4'
         * for id 42. When that file already exists, the download is skipped and the cached copy is
         * shared again.
         */
        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[]) objects;


            try {
                URL u = new URL(params[0]);
                String title = params[1];
                cacheDirPath = getExternalCacheDir().getAbsolutePath();
                String name = "file" + title + ".mp4";
                videoFile = new File(cacheDirPath, name);
                if (!videoFile.exists()) {

                    // This connection is used to read the reported content length. The bytes
                    // themselves come from the stream opened by u.openStream() below.
                    // Accept-Encoding identity asks the server for an uncompressed body, so the
                    // reported length is the byte count.
                    URLConnection conection = u.openConnection();
                    conection.setRequestProperty("Accept-Encoding", "identity");
                    conection.connect();
                    // getting file length
                    int lenghtOfFile = conection.getContentLength();

                    // input stream to read file - with 8k buffer; output stream to write file.
                    // Both are closed however the copy ends.
                    try (InputStream input = new BufferedInputStream(u.openStream(), 8192);
                         OutputStream output = new FileOutputStream(videoFile)) {

                        byte data[] = new byte[1024];

                        long total = 0;
                        int count;
                        while ((count = input.read(data)) != -1) {
                            total += count;
                            // publishing the progress....
                            int progress = (int) ((total * 100) / lenghtOfFile);

                            progressDialog.setProgress(progress);

                            // writing data to file
                            output.write(data, 0, count);
                        }

                        // flushing output
                        output.flush();
                    }
                }
            } catch (final Exception e) {
                // A failed download keeps no partial file, and nothing is shared.
                if (videoFile != null) videoFile.delete();
                videoFile = null;
            }
            // Always returns null; onPostExecute reads videoFile.
            return null;
        }

        /**
         * Runs on the main thread after the download. It closes the progress dialog, then builds
         * an ACTION_SEND whose stream is a content URI from this app's '.fileprovider' authority,
         * so the receiving app can read a file that sits in this app's cache.
         */
        @Override
        public void onPostExecute(Object result) {
            progressDialog.dismiss();
            if (videoFile == null) {
                Toast.makeText(acttiktok.this, " Sorry, Not able to Share!", Toast.LENGTH_SHORT).show();
                return;
            }

            String pack;
            pack = getPackageName();
            String itemSelect1;
            itemSelect1 = shareTarget;

            // Only the exact value 'whatsapp' restricts the intent to the WhatsApp package. Every
            // other value, including the one set for request code 3, reaches the default branch,
            // which shows the general chooser with the same stream and text.
            switch (itemSelect1) {
                case "whatsapp":
                    final File videoFile1 = new File(videoFile.toString());
                    // The authority must match the provider declared for this app, which is the
                    // package name plus '.fileprovider'. getUriForFile throws
                    // IllegalArgumentException when the file lies outside the paths configured for
                    // that provider.
                    final Uri Uri1 = FileProvider.getUriForFile(acttiktok.this, getPackageName() + ".fileprovider", videoFile1);
                    final Intent share1 = new Intent(Intent.ACTION_SEND);

                    share1.setPackage("com.whatsapp");
                    share1.setType("video/*");
                    share1.putExtra(Intent.EXTRA_STREAM, Uri1);
                    // The message is the app name from resources, followed by fixed promotional
                    // lines and a store link built from this app's package name, so the link
                    // always points at the installed app.
                    share1.putExtra(Intent.EXTRA_TEXT, "\n*" + getApplicationContext().getResources().getString(R.string.share_app_name) + "*\n" + "\n" + "\ud83c\uddee\ud83c\uddf3 *India's* Own Short Video Platform\n" +
                            "\ud83d\udd25 Platform For Show Your Creativity \n" +
                            "\ud83d\udd25 All *Indian* Language Available\n" +
                            "\ud83d\udd25 Good Collection Of Videos.\n" + "\n" + "*Download Now From This Link*" + "\n" + "\ud83d\udc47    \ud83d\udc47    \ud83d\udc47   \ud83d\udc47\n" + "https://play.google.com/store/apps/details?id=" + pack + "");
                    try {
                        startActivity(Intent.createChooser(share1, "Share via"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(acttiktok.this, " Sorry, Not able to Share!", Toast.LENGTH_SHORT).show();
                    }

                    return;

                default:
                    final File shareFile = new File(videoFile.toString());
                    final Uri Uri = FileProvider.getUriForFile(acttiktok.this, getPackageName() + ".fileprovider", shareFile);
                    final Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    share.putExtra(Intent.EXTRA_STREAM, Uri);
                    share.putExtra(Intent.EXTRA_TEXT, "\n*" + getApplicationContext().getResources().getString(R.string.share_app_name) + "*\n" + "\n" + "\ud83c\uddee\ud83c\uddf3 *India's* Own Short Video Platform\n" +
                            "\ud83d\udd25 Platform For Show Your Creativity \n" +
                            "\ud83d\udd25 All *Indian* Language Available\n" +
                            "\ud83d\udd25 Good Collection Of Videos.\n" + "\n" + "*Download Now From This Link*" + "\n" + "\ud83d\udc47    \ud83d\udc47    \ud83d\udc47   \ud83d\udc47\n" + "https://play.google.com/store/apps/details?id=" + pack + "");
                    try {
                        startActivity(Intent.createChooser(share, "Share via"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(acttiktok.this, " Sorry, Not able to Share!", Toast.LENGTH_SHORT).show();

                    }

                    return;
            }
        }

        /**
         * Runs on the main thread before doInBackground, so the dialog already exists when the
         * download starts reporting progress. A max of 100 matches the percent computed there. The
         * back key cannot dismiss it; only the negative button can, and its listener receives this
         * task.
         */
        @Override
        public void onPreExecute() {

            progressDialog = new ProgressDialog(acttiktok.this);
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setMax(100);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.cancel_dialog), new CancelDownloadClickListener(this));


            progressDialog.show();

            super.onPreExecute();
        }
    }


    /**
     * Created in onCreate with stable ids on, and getItemId returns the position as the id.
     */
    public StatusAdapter adapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds the full-screen pager. It picks the list from the 'ori' extra, attaches the adapter,
     * jumps to the 'position' extra and snaps one row per swipe. The native ad starts loading
     * here, so it may already be loaded when the first ad row binds.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature has to run before setContentView, which is why the window setup
        // comes first in onCreate.
        this.requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.tik_tok_status_activity);

        SharedPreferences adprefs = getSharedPreferences("admobad", Context.MODE_PRIVATE);
        // The Facebook placement id comes from the 'admobad' preferences under 'facebook_nativ';
        // when that key is missing, the empty string is passed.
        nativeAd = new NativeAd(this, adprefs.getString("facebook_nativ", ""));
        nativeAd.loadAd();
        connectionHelper = new ConnectionHelper(acttiktok.this);
        likeStore = new LikeDatabase(this);
        origin = getIntent().getIntExtra("ori", 0);
        recyclerView = findViewById(R.id.tiktok_status_rv);
        recyclerView.setLayoutManager(new linearLayoutManagerWithSmoothScroller(acttiktok.this));
        adapter = new StatusAdapter();
        // Must be set before setAdapter, because RecyclerView throws IllegalStateException if
        // stable ids are changed once the adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        recyclerView.invalidate();
        int position = getIntent().getIntExtra("position", 0);
        // Opens on the tapped post. With the PagerSnapHelper attached afterwards, each swipe
        // settles on exactly one full-screen row.
        recyclerView.scrollToPosition(position);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Fills an ad row with an in-house ad from acthome.videoList instead of a Facebook ad. When
     * that list is empty, it only requests the ad config and leaves the row as it is. Otherwise it
     * takes the entry at adIndex, binds its icon, title, images, body and social text, gives each
     * view a click listener holding that index, and moves adIndex on by one.
     */
    public final void inflateAdCard(AdViewHolder viewHolder) {
        if (acthome.videoList.size() == 0) {
            fetchAdConfig();
        } else {

            getSharedPreferences("myad_pref", MODE_PRIVATE);


            // Add the ad options view
            LayoutInflater inflater = LayoutInflater.from(acttiktok.this);
            // The layout is inflated with the NativeAdLayout as parent for its layout params but
            // not attached to it. It then replaces whatever the container held from an earlier
            // bind.
            RelativeLayout adChoicesView = (RelativeLayout) inflater.inflate(R.layout.native_layout_tiktok, viewHolder.nativeAdLayout, false);
            viewHolder.adContainer.removeAllViews();
            viewHolder.adContainer.addView(adChoicesView);

            ImageView adChoicesContainer = (ImageView) adChoicesView.findViewById(R.id.ad_choices_container);
            adChoicesContainer.setOnClickListener(new AdChoicesClickListener(this));
            // Create the native ad ad units
            ImageView nativeAdIcon = (ImageView) adChoicesView.findViewById(R.id.native_ad_icon);
            // If adIndex has run past the end of the list, get throws, the index wraps to 0 and
            // the icon is tried once more; a second failure is ignored. For example, with 3
            // entries and adIndex 3, the card shows entry 0 and adIndex ends at 1.
            try {
                RequestBuilder requestManager = com.bumptech.glide.Glide.with(acttiktok.this).load(acthome.videoList.get(adIndex).iconUrl).placeholder(R.drawable.place_holder);
                requestManager.into(nativeAdIcon);
            } catch (Exception e) {
                adIndex = 0;
                try {
                    RequestBuilder requestManager = com.bumptech.glide.Glide.with(acttiktok.this).load(acthome.videoList.get(adIndex).iconUrl).placeholder(R.drawable.place_holder);
                    requestManager.into(nativeAdIcon);
                } catch (Exception e1) {
                }
            }

            TextView nativeAdTitle = (TextView) adChoicesView.findViewById(R.id.native_ad_title);
            // Every later read uses adIndex after that possible reset, so the title, images and
            // text all come from the same entry as the icon.
            nativeAdTitle.setText(acthome.videoList.get(adIndex).title);


            ImageView blur_img = (ImageView) adChoicesView.findViewById(R.id.blure_img);
            ImageView img = (ImageView) adChoicesView.findViewById(R.id.img);


            // Picasso loads the same image twice: once plain into img, and once through
            // BlurTransformation with 20 as its argument into the blur view behind it. Both show
            // the default image while loading and on error.
            RequestCreator picasso = Picasso.get().load(acthome.videoList.get(adIndex).imageUrl);
            picasso.placeholder(R.drawable.imgdflt);
            picasso.error(R.drawable.imgdflt);
            picasso.into(img, null);

            RequestCreator blurRequest = Picasso.get().load(acthome.videoList.get(adIndex).imageUrl);
            blurRequest.placeholder(R.drawable.imgdflt);
            blurRequest.error(R.drawable.imgdflt);
            blurRequest.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(acttiktok.this, 20));
            blurRequest.into(blur_img, null);

            TextView nativeAdBody = (TextView) adChoicesView.findViewById(R.id.native_ad_body);
            nativeAdBody.setText(acthome.videoList.get(adIndex).description);


            TextView nativeAdSocialContext = (TextView) adChoicesView.findViewById(R.id.native_ad_social_context);
            // The OR keeps the view's existing paint flags and adds only the underline.
            nativeAdSocialContext.setPaintFlags(nativeAdSocialContext.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            nativeAdSocialContext.setText(acthome.videoList.get(adIndex).socialContext);
            TextView sponsoredLabel = (TextView) adChoicesView.findViewById(R.id.native_ad_sponsored_label);
            sponsoredLabel.setText(getResources().getString(R.string.Sponsored));
            Button nativeAdCallToAction = (Button) adChoicesView.findViewById(R.id.native_ad_call_to_action);
            nativeAdCallToAction.setText(getResources().getString(R.string.INSTALL));

            // Copied before adIndex is advanced, so every listener keeps the index of the entry
            // shown on this card.
            int index = adIndex;
            nativeAdIcon.setOnClickListener(new AdIconClickListener(this, index));
            nativeAdTitle.setOnClickListener(new AdTitleClickListener(this, index));
            blur_img.setOnClickListener(new AdBlurImageClickListener(this, index));
            img.setOnClickListener(new AdImageClickListener(this, index));
            nativeAdBody.setOnClickListener(new AdBodyClickListener(this, index));
            sponsoredLabel.setOnClickListener(new AdSponsoredClickListener(this, index));
            nativeAdCallToAction.setOnClickListener(new AdCallToActionClickListener(this, index));
            adIndex = adIndex + 1;


        }

    }


    /**
     * Releases the native ad currently held in the field when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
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
     * Views of one ad row. The icon, media, text and choices views are the Facebook layout that
     * renderNativeAd fills. adContainer is also the slot that inflateAdCard fills with in-house
     * cards.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout adContainer;
        public NativeAdLayout nativeAdLayout;
        public AdIconView adIcon;
        public TextView adTitle, adSocialContext, adBody, adSponsoredLabel;
        public MediaView adMedia;
        public Button adCallToAction;
        public LinearLayout adChoicesContainer;


        public AdViewHolder(View view) {
            super(view);
            SharedPreferences adprefs = getSharedPreferences("admobad", Context.MODE_PRIVATE);
            new NativeAd(acttiktok.this, adprefs.getString("facebook_nativ", ""));
            adContainer=view.findViewById(R.id.native_plain);
            nativeAdLayout = (com.facebook.ads.NativeAdLayout) view.findViewById(R.id.native_layout);
            LinearLayout adView1 = (LinearLayout) view.findViewById(R.id.main_card);
            adIcon = (AdIconView) view.findViewById(R.id.native_ad_icon);
            adTitle = (TextView) view.findViewById(R.id.native_ad_title);
            adMedia = (MediaView) view.findViewById(R.id.native_ad_media);
            adSocialContext = (TextView) view.findViewById(R.id.native_ad_social_context);
            adBody = (TextView) view.findViewById(R.id.native_ad_body);
            adSponsoredLabel = (TextView) view.findViewById(R.id.native_ad_sponsored_label);
            adCallToAction = (Button) view.findViewById(R.id.native_ad_call_to_action);
            adChoicesContainer = (LinearLayout) view.findViewById(R.id.ad_choices_container);

        }

    }

    /**
     * Queues a request for the ad config at the url_ads resource on the app-wide request queue.
     * Its response and error listeners are built with this activity.
     */
    public void fetchAdConfig() {

        String url =  getResources().getString(R.string.url_ads);
        AdConfigRequest stringRequest = new AdConfigRequest(acttiktok.this, 1, url,
                new AdConfigResponseListener(acttiktok.this), new AdConfigErrorListener(acttiktok.this));
        ApplicationClass.getInstance().addToRequestQueue(stringRequest);
    }


    /**
     * Hides the ad layout first. If nativeAd has loaded, it is rendered into this row at once and
     * a new ad starts loading for the next row. If it has not, it is destroyed and replaced by a
     * new ad whose load listener is given this row and the ad preferences.
     */
    public final void loadFacebookNativeAd(AdViewHolder viewHolder) {

        viewHolder.nativeAdLayout.setVisibility(View.GONE);
        SharedPreferences adprefs = getSharedPreferences("admobad", Context.MODE_PRIVATE);

        if (!nativeAd.isAdLoaded()) {
            nativeAd.destroy();    // the ad still loading for an earlier row is released
            nativeAd = new NativeAd(acttiktok.this, adprefs.getString("facebook_nativ", ""));
            nativeAd.setAdListener(new NativeAdLoadListener(this, viewHolder, adprefs));
            nativeAd.loadAd();
        } else if (nativeAd.isAdLoaded()) {
            if (nativeAd != null) {
                renderNativeAd(nativeAd, viewHolder);
                // The rendered ad now belongs to this row. The field gets a fresh ad so that the
                // next ad row does not show the same one.
                nativeAd = new NativeAd(acttiktok.this, adprefs.getString("facebook_nativ", ""));
                nativeAd.loadAd();
            }
        }

    }


    /**
     * Binds the loaded ad's text to the row, adds an AdOptionsView, and registers the container,
     * media view, icon and listed child views for clicks. unregisterView runs first so the ad is
     * detached from any views it was registered with before.
     */
    public final void renderNativeAd(NativeAd nativeAd, AdViewHolder nativeAdHolder) {
        if (nativeAd != null) {
            nativeAd.unregisterView();
        }

        // Animates the layout to full alpha over 700 ms and posts AdLayoutRevealRunnable after the
        // same 700 ms, so the two finish together.
        nativeAdHolder.nativeAdLayout.animate()
                .alpha(1.0f)
                .setDuration(700);

        new Handler().postDelayed(new AdLayoutRevealRunnable(this, nativeAdHolder), 700);



        // Add the ad options view
        nativeAdHolder.adChoicesContainer.removeAllViews();
        // The options view needs both the ad and its NativeAdLayout. The container is emptied
        // first, so repeated renders into one holder do not stack options views.
        AdOptionsView adOptionsView = new AdOptionsView(acttiktok.this, nativeAd, nativeAdHolder.nativeAdLayout);
        nativeAdHolder.adChoicesContainer.addView(adOptionsView, 0);
        nativeAdHolder.adSocialContext.setPaintFlags(nativeAdHolder.adSocialContext.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        nativeAdHolder.adTitle.setText(nativeAd.getAdvertiserName());

        nativeAdHolder.adBody.setText(nativeAd.getAdBodyText());
        nativeAdHolder.adSocialContext.setText(nativeAd.getAdSocialContext());


        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        int visibility = nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE;
        nativeAdHolder.adCallToAction.setVisibility(visibility);
        nativeAdHolder.adCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdHolder.adSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Add the List clickable children for this ad
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdHolder.adTitle);
        clickableViews.add(nativeAdHolder.adCallToAction);
        clickableViews.add(nativeAdHolder.adSocialContext);
        clickableViews.add(nativeAdHolder.adBody);
        clickableViews.add(nativeAdHolder.adSponsoredLabel);
        clickableViews.add(nativeAdHolder.adIcon);


        // Register the ad views to listen for clicks.

        nativeAd.registerViewForInteraction(
                nativeAdHolder.adContainer, nativeAdHolder.adMedia, nativeAdHolder.adIcon, clickableViews);


    }



    /**
     * WhatsApp counts as installed only when the package manager returns a launch intent for it,
     * so the package must have a launchable activity visible to this app.
     */
    public boolean isWhatsAppInstalled(Activity activity) {
        PackageManager mPackageManager = activity.getPackageManager();
        Intent mIntent = mPackageManager.getLaunchIntentForPackage("com.whatsapp");

        return mIntent != null;
    }

    /**
     * Carries out the tapped action after any interstitial; the context and intent arguments are
     * not read. Codes 1 and 3 check connectivity, then request storage permission with a listener
     * that receives the position. Code 2 pauses the video and starts the share task. Any other
     * code does nothing.
     */
    public void handleShareAction(Context context, Intent intent, int requestCode, VideoView video, ImageView play, int position) {
        // 1 = download, 2 = share to WhatsApp, 3 = WhatsApp via storage permission
        if (requestCode == 1) {

            if (ConnectionHelper.isConnected(acttiktok.this)) {

                // downloadAllowed is a static switch on ConnectionHelper. When it is off, the
                // 'download later' toast appears and no permission is requested.
                if (ConnectionHelper.downloadAllowed) {
                    requestStoragePermission(new DownloadPermissionListener(acttiktok.this, position));
                } else {
                    showToast(R.drawable.tv_background,R.string.download_later);

                }

            } else {
                showToast(R.drawable.tv_background,R.string.internet_connection);


            }


        } else if (requestCode == 2) {
            if (isWhatsAppInstalled(acttiktok.this)) {


                // Pausing also shows the play button, so the row looks paused while the progress
                // dialog covers it.
                if (video.isPlaying()) {
                    play.setVisibility(View.VISIBLE);
                    video.pause();
                }
                shareTarget = "whatsapp";

                // The task parameters are {videoUrl, id, 'whatsapp'}, and the id names the cached
                // file. Both lookups use the origin-selected list at this position.
                new VideoShareTask().execute(new String[]{(origin == StatusData.primaryOrigin ? StatusData.primaryPosts : StatusData.secondaryPosts).get(position).videoUrl, (origin == StatusData.primaryOrigin ? StatusData.primaryPosts : StatusData.secondaryPosts).get(position).id, "whatsapp"});
            } else {
               showToast(R.drawable.tv_background,R.string.please_install_whatsapp);
            }

        } else if (requestCode == 3) {


            if (ConnectionHelper.isConnected(acttiktok.this)) {

                // shareTarget is set before the permission request, so it is already in place
                // whenever the listener's work reads it.
                shareTarget = "whatsappwwww";
                requestStoragePermission(new WhatsappPermissionListener(acttiktok.this, video, play, position));
            } else {

                showToast(R.drawable.tv_background,R.string.internet_connection);


            }


        }
    }


    /**
     * Queues a request for the next page of posts on the app-wide queue. The page number in the
     * URL comes from StatusData.currentPage, not from pageNumber, and both modes build the same
     * endpoint. PostsResponseListener receives mode along with this activity.
     */
    public final void requestPosts(int pageNumber, int mode) {

        String url, searchString1;
        searchString1 = "";
        String langLog = "mlang=" + acthome.language;
        if (mode == StatusData.primaryOrigin) {
            url = "http://" + "status-api.example/" + "statusandrewardsapp/" + "api/get_posts_chingari/" + "?page=" + StatusData.currentPage + searchString1;
            Log.e("mylog", "requestPostApi: " + url);
        } else {
            url = "http://" + "status-api.example/" + "statusandrewardsapp/" + "api/get_posts_chingari/" + "?page=" + StatusData.currentPage + searchString1 ;
            Log.e("mylog", "requestPostApi: " + url);
        }
        PostsRequest stringRequest = new PostsRequest(acttiktok.this, 1, url,
                new PostsResponseListener(acttiktok.this, mode), new PostsErrorListener(acttiktok.this));
        ApplicationClass.getInstance().addToRequestQueue(stringRequest);
    }


    /**
     * Every storage-gated action in handleShareAction goes through here with its own listener
     * object, which is set on the builder before WRITE_EXTERNAL_STORAGE is passed to it.
     */
    public final void requestStoragePermission(d.i.a.c_2 listener) {

        //Request permissions
        d.i.a.b_2.a_2 builder = new d.i.a.b_2.a_2(this);
        builder.b = listener;
        builder.a("android.permission.WRITE_EXTERNAL_STORAGE");
        builder.a().a();
    }

    /**
     * Builds a custom toast from a plain TextView: white bold 15sp text with fixed padding on the
     * given background drawable, the text taken from the string resource id. The later setDuration
     * call wins, so the toast shows for the short duration.
     */
    public void showToast(int background, int id) {
        Toast toast= new Toast(acttiktok.this);
        toast.setDuration(Toast.LENGTH_LONG);
        TextView toastText = new TextView(acttiktok.this);
        toastText.setTextColor(Color.parseColor("#ffffff"));
        toastText.setText(acttiktok.this.getResources().getString(id));
        toastText.setTextSize(15);
        toastText.setPadding(35,25,35,25);
        toastText.setBackgroundResource(background);
        toastText.setTypeface(null, Typeface.BOLD);
        toast.setView(toastText);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();


    }
    /** Rotates between the enabled interstitial ad networks before running the share action.
     * */

    public void showAdRotation(Context context, Intent intent, int requestCode, VideoView video, ImageView play, int position) {

        // A network counts as on when its flag in 'admobad' equals the string '1', ignoring case,
        // and a missing flag also counts as on. The branches run from all three networks on down
        // to a single one, and the first branch that matches decides.
        SharedPreferences adprefs = context.getSharedPreferences("admobad", Context.MODE_PRIVATE);
        Log.e("mylog", "showad_foursfully: ");
        acttiktok.iabPreferences = context.getSharedPreferences("iab_products", Context.MODE_PRIVATE);

        Log.e("mylog", "showad_foursfully: "+iabPreferences.getBoolean(iabPreferences.getString("id", "id"), false));

        // With all three networks on, ApplicationClass.adRotation cycles 0, 1, 2, 0 and shows
        // Facebook, then AdMob, then Unity. The counter is a static field on ApplicationClass, so
        // it is shared by every caller.
        if (adprefs.getString("admobenable", "1").equalsIgnoreCase("1") && adprefs.getString("unityenable", "1").equalsIgnoreCase("1")&& adprefs.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            /**
             * If all three ads are enabled
             * */

            if (ApplicationClass.adRotation == 0) {
                ApplicationClass.adRotation = 1;
                showFacebookAd(context, intent, requestCode, video, play, position);

            } else if (ApplicationClass.adRotation == 1) {
                ApplicationClass.adRotation = 2;
                showAdmobAd(context, intent, requestCode, video, play, position);

            } else {
                ApplicationClass.adRotation = 0;
                showUnityAd(context, intent, requestCode, video, play, position);

            }

        }else if (adprefs.getString("admobenable", "1").equalsIgnoreCase("1") && adprefs.getString("unityenable", "1").equalsIgnoreCase("1")) {

            //    admob and unity enabled

            if (ApplicationClass.adRotation == 0) {
                // With AdMob and Unity on, a value of 0 shows AdMob and moves the counter to 1,
                // and any other value shows Unity and resets it to 0. A 2 left over from the
                // three-way cycle therefore falls to Unity.
                ApplicationClass.adRotation = 1;
                showAdmobAd(context, intent, requestCode, video, play, position);

            } else {
                ApplicationClass.adRotation = 0;
                showUnityAd(context, intent, requestCode, video, play, position);
            }

        } else  if (adprefs.getString("unityenable", "1").equalsIgnoreCase("1") && adprefs.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            // unity and facebook enabled

            if (ApplicationClass.adRotation == 0) {
                // With Unity and Facebook on, 0 shows Facebook, and any other value shows Unity
                // and resets the counter.
                ApplicationClass.adRotation = 1;
                showFacebookAd(context, intent, requestCode, video, play, position);

            } else {
                ApplicationClass.adRotation = 0;
                showUnityAd(context, intent, requestCode, video, play, position);

            }
        }  else if (adprefs.getString("admobenable", "1").equalsIgnoreCase("1") && adprefs.getString("facebookenable", "1").equalsIgnoreCase("1")) {

            // With AdMob and Facebook on, 0 shows Facebook, and any other value shows AdMob and
            // resets the counter to 0.
            if (ApplicationClass.adRotation == 0) {
                ApplicationClass.adRotation = 1;
                showFacebookAd(context, intent, requestCode, video, play, position);

            } else {
                ApplicationClass.adRotation = 0;
                showAdmobAd(context, intent, requestCode, video, play, position);

            }

        } else if (adprefs.getString("facebookenable", "1").equalsIgnoreCase("1")) {

            //facebook block

            showFacebookAd(context, intent, requestCode, video, play, position);

        }else if (adprefs.getString("admobenable", "1").equalsIgnoreCase("1")) {

            //admob block
            showAdmobAd(context, intent, requestCode, video, play, position);

        }  else if (adprefs.getString("unityenable", "1").equalsIgnoreCase("1")) {
            // Reached only when AdMob and Facebook are off and Unity is on. If no flag is '1', the
            // action runs with no ad at all.
            showUnityAd(context, intent, requestCode, video, play, position);

        } else {

            // all ads disable
            handleShareAction(acttiktok.this, null, requestCode, video, play, position);

        }
    }


    /**
     * If the shared AdMob interstitial has loaded, pauses the video, shows a non-cancelable dialog
     * with a circular progress at 0 of 100, and starts AdmobAdCountdown with 3000, 100 and the
     * action's arguments. Otherwise it creates a fresh interstitial for a later tap and runs the
     * action at once, so the user is not kept waiting.
     */
    public void showAdmobAd(Context context, Intent shareIntent, int requestCode, VideoView video, ImageView play, int position) {

        if (ApplicationClass.admobInterstitial.isLoaded()) {

            if (video.isPlaying()) {
                play.setVisibility(View.VISIBLE);
                video.pause();
            }
            Dialog dialog = new Dialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
            // Set after show(), once the dialog's window exists, so the dialog spans the full
            // width and wraps its content height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.circular_progress);
            circularProgressIndicator.setProgress(0, 100);

            new AdmobAdCountdown(this, 3000, 100, circularProgressIndicator, dialog, context, requestCode, video, play, position).start();
        } else {
            ApplicationClass.admobInterstitial = ApplicationClass.createAdmobInterstitial(context);
            handleShareAction(acttiktok.this, null, requestCode, video, play, position);

        }

    }

    /**
     * Same flow as showAdmobAd, but for the shared Facebook interstitial. A loaded ad gets the
     * progress dialog and FacebookAdCountdown; an unloaded one is replaced by a newly loading ad
     * and the action runs straight away.
     */
    public void showFacebookAd(Context context, Intent shareIntent, int requestCode, VideoView video, ImageView play, int position) {


        if (ApplicationClass.facebookInterstitial.isAdLoaded()) {


            if (video.isPlaying()) {
                play.setVisibility(View.VISIBLE);
                video.pause();
            }
            Dialog dialog = new Dialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.circular_progress);
            circularProgressIndicator.setProgress(0, 100);

            // The one-element array holds the countdown in a final variable that is assigned after
            // the array is created.
            final FacebookAdCountdown[] timer = new FacebookAdCountdown[1];
            timer[0] = new FacebookAdCountdown(this, 3000, 100, circularProgressIndicator, dialog, context, requestCode, video, play, position);
            timer[0].start();
        }

        else {
            ApplicationClass.facebookInterstitial = ApplicationClass.loadFacebookAd(context);
            handleShareAction(acttiktok.this, null, requestCode, video, play, position);


        }


    }


    /** Shows a Unity interstitial, or initializes Unity Ads and runs the action directly.
     * */
    public void showUnityAd(Context context, Intent shareIntent, int requestCode, VideoView video, ImageView play, int position) {




        // When Unity reports ready, it shows the same progress dialog and starts UnityAdCountdown
        // with the action's arguments. The video is not paused on this path before the dialog
        // appears.
        if (UnityAdsImplementation.isReady()) {

            Dialog dialog = new Dialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.circular_progress);
            circularProgressIndicator.setProgress(0, 100);


            final UnityAdCountdown[] timer = new UnityAdCountdown[1];
            timer[0] = new UnityAdCountdown(this, 3000, 100, circularProgressIndicator, dialog, context, requestCode, video, play, position);
            timer[0].start();
        } else {
            SharedPreferences adprefs = context.getSharedPreferences("admobad", Context.MODE_PRIVATE);

            // Initializes Unity Ads with the 'unityappid' preference and false, then runs the
            // action without waiting. The context is cast to Activity, so callers must pass an
            // Activity or the cast throws.
            UnityAds.initialize((Activity) context, adprefs.getString("unityappid", "") , false);
            handleShareAction(acttiktok.this, null, requestCode, video, play, position);
        }
    }



}
