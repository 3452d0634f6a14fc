package com.belnerix.okallvideodownloader.tiktok_methods;

import android.os.Bundle;
import android.webkit.WebView;

import app.web.WebViewHolder;

import com.belnerix.okallvideodownloader.activities.ActivityClickListener;

/** TikTok download through a web page (the start page of MultiRoleCallback kind 20). */
public class TikTokDownloadCloudBypassWebview_method_5 extends CloudBypassWebview {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WebViewHolder kind 6 and button kind 13 go with the start page loaded below.
        showPage(new WebViewHolder(this, 6));
        binding.actionButton.setOnClickListener(new ActivityClickListener(this, 13));
        ((WebView) binding.webView).loadUrl("https://tiktokdownload.online/");
    }
}
