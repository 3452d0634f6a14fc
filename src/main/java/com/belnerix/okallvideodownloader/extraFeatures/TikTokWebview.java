/*
 * Shows TikTok pages in a JavaScript-enabled web view and lets the user save the video a page
 * reports. TikTokPageClient follows page loads, the HTMLOUT bridge carries the page's video link
 * into videoUrl, and the download button's listener works from that shared field.
 * DownloadStartListener handles downloads the page starts itself.
 */
package com.belnerix.okallvideodownloader.extraFeatures;

import android.os.Bundle;
import android.webkit.WebView;

import app.databinding.WebviewDownloadBinding;
import app.dispatch2.ActivityHost;
import app.tiktok.TikTokHtmlBridge;
import app.tiktok.TikTokPageClient;
import app.webview.listeners.DownloadStartListener;
import app.webview.listeners.TikTokWebChromeClient;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.ActivityClickListener;

/**
 * TikTok in a web view: opens the TikTok link it was given (else tiktok.com); each loaded page
 * reports its video's link through window.HTMLOUT (videoUrl) and the download button saves it as
 * "TikTokWeb_<ms>.mp4" (ActivityClickListener 8).
 */
public class TikTokWebview extends ActivityHost {
    public static int downloadState;
    public WebviewDownloadBinding binding;
    /**
     * Starts null and holds a link only after a loaded page has reported one.
     */
    public String videoUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebviewDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.actionButton.setText(R.string.webview_download);
        binding.actionButton.setOnClickListener(new ActivityClickListener(this, 8));
        WebView webView = (WebView) binding.webView;
        // JavaScript must be on for pages to call the HTMLOUT bridge below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Added before the first loadUrl, since an interface takes effect from the next page load.
        webView.addJavascriptInterface(new TikTokHtmlBridge(this), "HTMLOUT");
        webView.setWebViewClient(new TikTokPageClient(this));
        webView.setWebChromeClient(new TikTokWebChromeClient(this, 0));
        webView.setDownloadListener(new DownloadStartListener(0));
        // A shared link arrives as the intent's data; without data this is null and the TikTok
        // home page loads.
        String link = getIntent().getDataString();
        webView.loadUrl(link != null ? link : "https://www.tiktok.com/");
    }
}
