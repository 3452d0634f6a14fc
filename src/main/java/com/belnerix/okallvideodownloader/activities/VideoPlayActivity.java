/*
 * Plays one video full screen. A VideoView built in code is the whole content view, a
 * MediaController adds the playback controls, and playback of the "videourl" extra starts at once.
 */
package com.belnerix.okallvideodownloader.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import app.dispatch2.ActivityHost;

/**
 * Plays the saved video whose path comes in the "videourl" extra.
 */
public class VideoPlayActivity extends ActivityHost {
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        // The "videourl" extra must be present, because Uri.parse throws a NullPointerException
        // when given null.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videourl")));
        // start may be called before the media is prepared. VideoView begins playing once
        // preparation finishes.
        videoView.start();
    }
}
