package com.belnerix.okallvideodownloader.activities;

import android.os.Bundle;

import app.dispatch2.ActivityHost;

import com.belnerix.okallvideodownloader.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DLApiActivity extends ActivityHost {
    public static final int DEFAULT_MODE;
    /**
     * url starts as an empty string rather than null.
     */
    public String url = "";

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlapi);
        // Each onCreate submits DownloadTask to a new single-thread executor, so it runs off the
        // main thread; the executor is shut down at once, so its thread ends after the task.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new DownloadTask(this, 0));
        executor.shutdown();
    }
}
