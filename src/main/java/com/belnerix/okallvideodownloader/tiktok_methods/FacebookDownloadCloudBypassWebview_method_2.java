package com.belnerix.okallvideodownloader.tiktok_methods;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.webview.listeners.DownloadStartListener;

import com.belnerix.okallvideodownloader.activities.ActivityClickListener;

/** Facebook video download through a web page (the link it was opened with). */
public class FacebookDownloadCloudBypassWebview_method_2 extends CloudBypassWebview {
    public static int downloadState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A plain client only shows the page; downloads reach the download listener.
        showPage(new WebViewClient());
        // Button kind 9 belongs to this screen; keep it paired with the page loaded below.
        binding.actionButton.setOnClickListener(new ActivityClickListener(this, 9));
        ((WebView) binding.webView).setDownloadListener(new DownloadStartListener(2));
        ((WebView) binding.webView).loadUrl(link());
    }
}
