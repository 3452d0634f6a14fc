package com.belnerix.okallvideodownloader.activities;

import android.os.Bundle;
import android.view.View;

import com.belnerix.okallvideodownloader.R;
import com.bumptech.glide.Glide;

import app.dispatch2.ActivityHost;

/**
 * Shows the saved image whose path comes in the "myimgfile" extra full screen (ImageCallback puts
 * the loaded bitmap on the photo view).
 */
public class FullImageActivity extends ActivityHost {
    public Binding binding;

    /** Views of activity_full_image. */
    public static final class Binding {
        public View photoView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        binding = new Binding();
        binding.photoView = findViewById(R.id.fullimage);
        // asBitmap is needed because ImageCallback is a Bitmap target. The "myimgfile" path is the
        // extra DownloadAdapter puts in.
        Glide.with(this).asBitmap().load(getIntent().getStringExtra("myimgfile")).into(new ImageCallback(this));
    }
}
