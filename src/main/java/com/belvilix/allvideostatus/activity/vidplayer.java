/*
 * Plays one video from the URL passed in the launching intent, using an ExoPlayer that loads it
 * progressively and shows it in a PlayerView. onCreate reads the "Video_url" and "video_type"
 * extras, builds the player and media source, starts playback, and passes player events and taps
 * on the full-screen button to helper listener objects. Those helpers receive this activity and
 * can reach its shared state through the static isFullscreen, setFullscreen and getProgressBar
 * accessors. The player is paused in onPause, and stopped and released on back press and in
 * onDestroy.
 */
package com.belvilix.allvideostatus.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.video.helpers.activity.FullscreenClickListener;
import app.video.helpers.activity.PlayerEventListener;

import androidx.appcompat.app.AppCompatActivity;

import com.pencilsketch.sketchs.photoeditor.R;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class vidplayer extends AppCompatActivity {
    public PlayerView playerView;
    public String videoUrl, videoType;
    public ExoPlayer player;
    public ImageView fullVideoImageView;
    public ProgressBar progressBar;
    /**
     * Full-screen state that helpers read and write through isFullscreen and setFullscreen; it
     * starts false on each new activity instance.
     */
    public boolean fullscreen = false;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump, so views inflated in this activity pass through
        // ViewPump before they are used.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Stops playback and frees the player's decoders and buffers before the activity closes.
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_videoplyr);

        // Keeps the screen from dimming for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("Video_url");
        videoType = intent.getStringExtra("video_type");
        fullVideoImageView = (ImageView) findViewById(R.id.imageView_full_video_play);
        playerView = (PlayerView) findViewById(R.id.player_view);
        progressBar = (ProgressBar) findViewById(R.id.progresbar_video_play);
        // The spinner starts visible and nothing in this class hides it; getProgressBar exposes it
        // to the listeners that receive this activity.
        progressBar.setVisibility(View.VISIBLE);

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);

        DefaultRenderersFactory renderersFactory =
                new DefaultRenderersFactory(this);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        player = new ExoPlayer.Builder(this, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();

        playerView.setPlayer(player);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, getResources().getString(R.string.app_name)));
        Uri videoURI = Uri.parse(videoUrl);
        DefaultExtractorsFactory extrecta = new DefaultExtractorsFactory();
        // The continue-loading check interval is 1 * 1024 * 1024 = 1,048,576 bytes, so after each
        // mebibyte read the source asks the load control whether to keep buffering.
        MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extrecta)
                .setContinueLoadingCheckIntervalBytes(1 * 1024 * 1024).createMediaSource(MediaItem.fromUri(videoURI));

        // Set the new media source, then prepare the player
        player.setMediaSource(videoSource);
        player.prepare();
        // Playback begins as soon as enough data is buffered, because prepare has already been
        // called.
        player.setPlayWhenReady(true);
        player.addListener(new PlayerEventListener(this));
        // Only videos typed "Landscape" keep the full-screen button visible. For any other type
        // the button is hidden, though its click listener is still attached below.
        if (!videoType.equals("Landscape")){

            fullVideoImageView.setVisibility(View.GONE);
        }
        fullVideoImageView.setOnClickListener(new FullscreenClickListener(this));
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (player != null) {
            // Only pauses playback, which leaves the player prepared at its current position.
            player.setPlayWhenReady(false);
        }
        super.onPause();
    }

    public static boolean isFullscreen(vidplayer myActivity){
        return myActivity.fullscreen;
    }
    public static boolean setFullscreen(vidplayer myActivity, boolean data){
        // Assigns the new value and returns it, so a caller can use the result as the state just
        // set.
        return myActivity.fullscreen = data;
    }
    public static ProgressBar getProgressBar(vidplayer myActivity){
        return myActivity.progressBar;
    }
}
