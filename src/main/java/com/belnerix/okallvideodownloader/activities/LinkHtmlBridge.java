package com.belnerix.okallvideodownloader.activities;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/** The page's window.HTMLOUT in GetLinkThroughWebView: the first src with a link is downloaded. */
public final class LinkHtmlBridge {
    public final GetLinkThroughWebView activity;

    public LinkHtmlBridge(GetLinkThroughWebView activity) {
        this.activity = activity;
    }

    /** Called by the page (off the main thread) with its URL and its media's src. */
    @JavascriptInterface
    public void showHTML(String url, String src) {
        // JavaScript interface calls arrive on a WebView background thread, so the result is
        // posted to the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            // A src without "http" is ignored; the 3 s check then reports no video. Repeat calls
            // are dropped by onLinkResult.
            if (src != null && src.contains("http")) {
                activity.videoUrl = src;
                activity.onLinkResult(true);
            }
        });
    }
}
