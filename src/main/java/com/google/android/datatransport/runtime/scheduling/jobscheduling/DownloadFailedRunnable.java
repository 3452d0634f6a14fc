package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.widget.Toast;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.webservices.DownloadVideosMain;

/**
 * The download screens' error toast (kind 14), run on the UI thread of DownloadVideosMain's screen.
 */
public final class DownloadFailedRunnable implements Runnable {
    public final int kind;

    public DownloadFailedRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Reads a static activity, which must already be set when this runs; the kind does not
        // change the message.
        Toast.makeText(DownloadVideosMain.activity, R.string.download_failed, Toast.LENGTH_LONG).show();
    }
}
