// SKELETON (owner: issue 12) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.dispatch2.ActivityHost;

public class GetLinkThroughWebView extends ActivityHost {
    public String currentUrl;
    public Binding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable checkRunnable;

    public void onLinkResult(boolean found) {
    }

    public static class Binding {
        public WebView webView;
    }
}
