/*
 * Plays one virtual-reality video from a URL passed in the launching intent. initViews runs after
 * setContentView and reads the URL from the "virtual_reality_video_url" extra. onPostCreate either
 * starts playback or shows an alert when no URL was received. playVideo attaches a media
 * controller and shows a progress view. Playback starts only once the player reports it is
 * prepared.
 */
package com.norrerio.virtualreality.activity;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.jalvedex.alert.Alert;
import com.norrerio.R;
import com.norrerio.base.activity.BaseActivity;

public class VirtualRealityVideoActivity extends BaseActivity {

    private VideoView videoView;
    private ProgressDialog progressBar;
    /**
     * Defaults to empty, so a missing extra leads to the "No Url found" alert instead of playback.
     */
    private String videoUrl = "";

    @Override
    protected void initViews() {
        videoView = (VideoView) findViewById(R.id.videoview);
        progressBar = new ProgressDialog(this);
        // The URL is read only if the intent carries this exact key. Otherwise videoUrl keeps its
        // empty default.
        if (getIntent() != null && getIntent().hasExtra("virtual_reality_video_url")) {
            videoUrl = getIntent().getExtras().getString("virtual_reality_video_url");
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoview);
        initViews();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!TextUtils.isEmpty(videoUrl)) {
            playVideo("http://"+videoUrl);
        } else {
            Alert.showAlert(this, getString(R.string.error_title), "No Url found!!!");
        }
    }

    private void playVideo(String url){
        // Shown before loading starts and hidden in onPrepared, so it stays visible for the whole
        // buffering time.
        findViewById(R.id.video_progress).setVisibility(View.VISIBLE);
        MediaController mc = new MediaController(this);
        mc.setAnchorView(videoView);
        mc.setMediaPlayer(videoView);
        Uri video = Uri.parse(url);
        videoView.setMediaController(mc);
        videoView.setVideoURI(video);
        videoView.requestFocus();

        // start() is called only after preparation completes, which is when the progress view is
        // hidden.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                findViewById(R.id.video_progress).setVisibility(View.GONE);
                videoView.start();
            }
        });
    }

}
