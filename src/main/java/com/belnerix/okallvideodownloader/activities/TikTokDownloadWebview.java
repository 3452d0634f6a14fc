package com.belnerix.okallvideodownloader.activities;

import android.os.Bundle;
import android.webkit.WebView;

import app.databinding.WebviewDownloadBinding;
import app.dispatch2.ActivityHost;
import app.web.WebViewHolder;

import com.belnerix.okallvideodownloader.R;

/**
 * TikTok download in a web view: opens the TikTok link it was given (else tiktok.com); a file the
 * page hands to the web view is downloaded as "Tiktok_video_<ms>.mp4" (TikTokDownloadListener).
 */
public class TikTokDownloadWebview extends ActivityHost {
    public static final String TAG = "TikTokDownloadWebview";
    public String tag = TAG;
    public WebviewDownloadBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebviewDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.actionButton.setText(R.string.open_tiktok);
        binding.actionButton.setOnClickListener(new ActivityClickListener(this, 6));
        WebView webView = (WebView) binding.webView;
        // Script and DOM storage are on, so the page runs as it would in a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewHolder(this, 0));
        // Files the page offers go to TikTokDownloadListener, not to the system browser.
        webView.setDownloadListener(new TikTokDownloadListener(this, 0));
        // The intent's data URI is opened when present; with none, the TikTok home page opens.
        String link = getIntent().getDataString();
        webView.loadUrl(link != null ? link : "https://www.tiktok.com/");
    }
}
