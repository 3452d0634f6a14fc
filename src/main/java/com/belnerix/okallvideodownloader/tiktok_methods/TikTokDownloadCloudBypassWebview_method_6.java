package com.belnerix.okallvideodownloader.tiktok_methods;

import android.os.Bundle;
import android.webkit.WebView;

import app.web.WebViewHolder;

import com.belnerix.okallvideodownloader.activities.ActivityClickListener;

/** TikTok download through a web page (the link it was opened with). */
public class TikTokDownloadCloudBypassWebview_method_6 extends CloudBypassWebview {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WebViewHolder kind 7 reads the linked page; button kind 14 belongs to this screen.
        showPage(new WebViewHolder(this, 7));
        binding.actionButton.setOnClickListener(new ActivityClickListener(this, 14));
        ((WebView) binding.webView).loadUrl(link());
    }
}
