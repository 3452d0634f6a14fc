/*
 * On each finished page load, posts a kind-15 DispatchRunnable with the WebView onto the
 * GetLinkThroughWebView main-thread handler.
 */
package com.belnerix.okallvideodownloader.activities;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.dispatch2.DispatchRunnable;

/** Page client of GetLinkThroughWebView: a loaded page is read by DispatchRunnable kind 15. */
public final class LinkPageClient extends WebViewClient {
    /**
     * Must be a GetLinkThroughWebView; onPageFinished casts it.
     */
    public final Activity activity;

    public LinkPageClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * Posting through that handler lets onLinkResult and onDestroy drop a pending read with
     * removeCallbacksAndMessages.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ((GetLinkThroughWebView) activity).handler.post(new DispatchRunnable(15, this, view));
    }
}
