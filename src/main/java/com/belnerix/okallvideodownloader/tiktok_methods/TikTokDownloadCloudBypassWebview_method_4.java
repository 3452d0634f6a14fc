package com.belnerix.okallvideodownloader.tiktok_methods;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belnerix.okallvideodownloader.activities.ActivityClickListener;

/** TikTok download through a web page (the link it was opened with). */
public class TikTokDownloadCloudBypassWebview_method_4 extends CloudBypassWebview {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A plain client only shows the linked page; button kind 12 belongs to this screen.
        showPage(new WebViewClient());
        binding.actionButton.setOnClickListener(new ActivityClickListener(this, 12));
        ((WebView) binding.webView).loadUrl(link());
    }
}
