package app.linkcheck;

import android.os.Handler;

import app.callbacks.WebViewScriptTask;

import java.io.Serializable;

/**
 * A later look at the downloader page's links, posted by the web-page fallback's callbacks:
 * kinds 3 to 6 run WebViewScriptTask's modes 0 to 3 with the same links and owner.
 */
public final class DelayedLinkCheck implements Runnable {
    public final int kind;
    public final Handler handler;
    /**
     * The values are kept as Serializable and passed on to the task uncast.
     */
    public final Serializable first;
    public final Serializable second;
    public final Serializable third;
    public final Object owner;

    public DelayedLinkCheck(int kind, Handler handler, Serializable first, Serializable second, Serializable third, Object owner) {
        this.kind = kind;
        this.handler = handler;
        this.first = first;
        this.second = second;
        this.third = third;
        this.owner = owner;
    }

    @Override
    public void run() {
        // The mode is the kind minus 3, so kind 6 gives mode 3.
        new WebViewScriptTask(kind - 3, handler, first, second, third, owner).run();
    }
}
