package com.belnerix.okallvideodownloader.activities;

import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * After DispatchRunnable kind 15 started the page's video (kind 0 Facebook, 1 Instagram, 2
 * Threads), asks the page for the video's src through window.HTMLOUT.
 */
public final class PlayCallback implements ValueCallback<String> {
    public final LinkPageClient pageClient;
    public final int kind;

    public PlayCallback(LinkPageClient pageClient, int kind) {
        this.pageClient = pageClient;
        this.kind = kind;
    }

    /**
     * The value returned by the play script is ignored. The new script sends the current URL and
     * the first video element's src to showHTML. With no video element the page script throws, and
     * showHTML is not called.
     */
    @Override
    public void onReceiveValue(String value) {
        GetLinkThroughWebView activity = (GetLinkThroughWebView) pageClient.activity;
        ((WebView) activity.binding.webView).loadUrl(
                "javascript:window.HTMLOUT.showHTML('" + activity.currentUrl + "',''+document.getElementsByTagName('video')[0].getAttribute(\"src\"));");
    }
}
