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

import b.a.a.n;

import com.pencilsketch.sketchs.photoeditor.R;

import d.f.b.a.F;
import d.f.b.a.e_2;
import d.f.b.a.g_2;
import d.f.b.a.h.j;
import d.f.b.a.j.c_2;
import d.f.b.a.k.h_2;
import d.f.b.a.l.l;
import d.f.b.a.m.v;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Screen that plays the video at the "Video_url" extra and keeps it on screen until back or
 * destroy releases the player.
 */
public class vidplayer extends n {
    public h_2 playerView;
    public String videoUrl, videoType;
    public F player;
    public ImageView fullVideoImageView;
    public ProgressBar progressBar;
    public boolean fullscreen = false;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context before super lets ViewPump intercept inflation of every layout
        // this screen inflates.
        super.attachBaseContext(new ViewPumpContextWrapper(newBase));
    }

    @Override
    public void onBackPressed() {
        if (player != null) {
            player.b_4.c(false);
            player.c();
            player.a();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_videoplyr);

        // The display stays awake only while this window is shown, so playback isn't cut off by
        // the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("Video_url");
        videoType = intent.getStringExtra("video_type");
        fullVideoImageView = (ImageView) findViewById(R.id.imageView_full_video_play);
        playerView = (h_2) findViewById(R.id.player_view);
        progressBar = (ProgressBar) findViewById(R.id.progresbar_video_play);
        progressBar.setVisibility(View.VISIBLE);

        c_2 trackSelector = new c_2();

        g_2 renderersFactory =
                new g_2(this);
        e_2 loadControl = new e_2();
        player = new F(
                renderersFactory,
                trackSelector,
                loadControl,

                null);

        playerView.setPlayer(player);

        l dataSourceFactory = new l(this,
                v.a(this, getResources().getString(R.string.app_name)));
        Uri videoURI = Uri.parse(videoUrl);
        d.f.b.a.e.c_2 extrecta = new d.f.b.a.e.c_2();
        d.f.b.a.h.a_2 videoSource = new d.f.b.a.h.h_2(videoURI,
                dataSourceFactory, extrecta, -1, null, 1 * 1024 * 1024, null, null);

        // Swap in the new media source, detaching the previous one, then prepare the player
        j currentSource = player.o;
        if (currentSource != videoSource) {
            if (currentSource != null) {
                ((d.f.b.a.h.a_2) currentSource).a(player.j);
                player.j.d();
            }
            videoSource.b_4.a(player.c, player.j);
            player.o = videoSource;
        }
        player.b_4.a(videoSource, true, true);
        player.b_4.c(true);
        player.b_4.a(new PlayerEventListener(this));
        // This throws if the "video_type" extra is absent; the match is case-sensitive, so only
        // exactly "Landscape" keeps the full-video button.
        if (!videoType.equals("Landscape")){

            fullVideoImageView.setVisibility(View.GONE);
        }
        fullVideoImageView.setOnClickListener(new FullscreenClickListener(this));
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.b_4.c(false);
            player.c();
            player.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (player != null) {
            // The player is only paused here, not released; release happens in onDestroy or
            // onBackPressed.
            player.b_4.c(false);
        }
        super.onPause();
    }

    /**
     * Static accessors let the listeners built in onCreate read and change this screen's state
     * through the activity reference.
     */
    public static boolean isFullscreen(vidplayer myActivity){
        return myActivity.fullscreen;
    }
    /**
     * Returns the value just stored.
     */
    public static boolean setFullscreen(vidplayer myActivity, boolean data){
        return myActivity.fullscreen = data;
    }
    public static ProgressBar getProgressBar(vidplayer myActivity){
        return myActivity.progressBar;
    }
}
