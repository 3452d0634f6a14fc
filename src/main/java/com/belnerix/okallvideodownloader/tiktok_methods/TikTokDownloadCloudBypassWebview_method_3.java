package com.belnerix.okallvideodownloader.tiktok_methods;

import android.os.Bundle;
import android.webkit.WebView;

import app.web.WebViewHolder;

import com.belnerix.okallvideodownloader.activities.ActivityClickListener;

/** TikTok download through a web page (the start page of MultiRoleCallback kind 19). */
public class TikTokDownloadCloudBypassWebview_method_3 extends CloudBypassWebview {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WebViewHolder kind 5 and button kind 11 go with the start page loaded below.
        showPage(new WebViewHolder(this, 5));
        binding.actionButton.setOnClickListener(new ActivityClickListener(this, 11));
        ((WebView) binding.webView).loadUrl("https://musicaldown.com/");
    }
}
