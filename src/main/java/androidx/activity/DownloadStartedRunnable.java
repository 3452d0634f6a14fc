package androidx.activity;

import android.widget.Toast;

import com.belnerix.okallvideodownloader.R;

import app.ui.DownloadFormatsAdapter;

/**
 * A UI-thread step of a screen. Kind 18: a format of DownloadFormatsAdapter was enqueued, so its
 * screen tells the user the download started.
 */
public final class DownloadStartedRunnable implements Runnable {
    /**
     * Whatever the kind, run() casts this to DownloadFormatsAdapter, so any other owner throws
     * ClassCastException.
     */
    public final Object owner;
    public final int kind;

    public DownloadStartedRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The Toast is made here, so this step must run on the UI thread, as its callers post it.
        DownloadFormatsAdapter adapter = (DownloadFormatsAdapter) owner;
        Toast.makeText(adapter.ownerActivity, R.string.download_started, Toast.LENGTH_SHORT).show();
    }
}
