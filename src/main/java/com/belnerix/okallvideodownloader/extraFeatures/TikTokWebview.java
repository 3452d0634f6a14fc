// SKELETON (owner: issue 12) - replace with the owner's class
package com.belnerix.okallvideodownloader.extraFeatures;

import android.webkit.WebView;

import app.dispatch2.ActivityHost;

public class TikTokWebview extends ActivityHost {
    public Binding binding;

    public static class Binding {
        public WebView webView;
    }
}
