package com.belnerix.okallvideodownloader.tiktok_methods;

import android.os.Bundle;
import android.webkit.WebView;

import app.web.WebViewHolder;

import com.belnerix.okallvideodownloader.activities.ActivityClickListener;

/** TikTok download through a web page (the start page of MultiRoleCallback kind 18). */
public class TikTokDownloadCloudBypassWebview_method_2 extends CloudBypassWebview {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WebViewHolder kind 4 and button kind 10 go with the start page loaded below.
        showPage(new WebViewHolder(this, 4));
        binding.actionButton.setOnClickListener(new ActivityClickListener(this, 10));
        ((WebView) binding.webView).loadUrl("http://video.service.example/");
    }
}
