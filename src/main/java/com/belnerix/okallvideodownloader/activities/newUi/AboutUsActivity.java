package com.belnerix.okallvideodownloader.activities.newUi;

import android.os.Bundle;

import app.dispatch2.ActivityHost;

import com.belnerix.okallvideodownloader.R;

/**
 * The about screen opened from the settings: the app's name and a few words on it.
 */
public class AboutUsActivity extends ActivityHost {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No state or listeners; everything shown comes from the layout.
        setContentView(R.layout.activity_about_us);
    }
}
