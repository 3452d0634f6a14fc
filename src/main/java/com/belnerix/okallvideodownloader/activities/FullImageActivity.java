package com.belnerix.okallvideodownloader.activities;

import android.os.Bundle;

import com.belnerix.okallvideodownloader.R;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import app.dispatch2.ActivityHost;

/**
 * Shows the saved image whose path comes in the "myimgfile" extra full screen.
 */
public class FullImageActivity extends ActivityHost {
    public PhotoView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        photoView = findViewById(R.id.fullimage);
        Glide.with(this).load(getIntent().getStringExtra("myimgfile")).into(photoView);
    }
}
