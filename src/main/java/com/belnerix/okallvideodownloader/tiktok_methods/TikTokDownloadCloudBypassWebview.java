package com.belnerix.okallvideodownloader.tiktok_methods;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.web.WebViewHolder;

/** TikTok download through a web page (the link it was opened with). */
public class TikTokDownloadCloudBypassWebview extends CloudBypassWebview {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WebViewHolder kind 3 reads the page of the link the screen was opened with.
        showPage(new WebViewHolder(this, 3));
        // Hidden because nothing here handles a button press.
        binding.actionButton.setVisibility(View.GONE);
        ((WebView) binding.webView).loadUrl(link());
    }
}
