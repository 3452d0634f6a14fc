package com.belnerix.okallvideodownloader.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import app.databinding.WebviewDownloadBinding;
import app.dispatch2.ActivityHost;
import utils.DownloadUtils;

import com.belnerix.okallvideodownloader.R;

/**
 * A video link of another site (the intent's data) read out of its page: when the page has
 * loaded, DispatchRunnable kind 15 asks it for its media's src through window.HTMLOUT
 * (LinkHtmlBridge) by the site; the first src found is downloaded and the screen closes. No src
 * within 3 s of a page load (checkRunnable), or a site it cannot read, shows a message and closes.
 */
public class GetLinkThroughWebView extends ActivityHost {
    /** The sites whose pages DispatchRunnable kind 15 reads (Instagram links take their own way). */
    public static final String[] SITES = {"audiomack", "facebook.com", "fb.watch", "tiki", "threads.net", "ok.ru", "zili",
            "bemate", "byte.co", "vidlit", "veer.tv", "fthis.gr", "fw.tv", "traileraddict"};

    public WebviewDownloadBinding binding;
    public String currentUrl;
    public String videoUrl;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted to handler so that removeCallbacksAndMessages can cancel it once a result is in.
     */
    public final Runnable checkRunnable = new LinkCheck(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebviewDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.actionButton.setVisibility(View.GONE);
        WebView webView = (WebView) binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // The name must stay "HTMLOUT", because the page's script calls window.HTMLOUT.
        webView.addJavascriptInterface(new LinkHtmlBridge(this), "HTMLOUT");
        webView.setWebViewClient(new LinkPageClient(this));
        currentUrl = getIntent().getDataString();
        webView.loadUrl(currentUrl);
    }

    /** Whether the link is of a site whose page this screen reads. */
    public static boolean reads(String link) {
        for (String site : SITES) {
            if (link.contains(site)) {
                return true;
            }
        }
        return false;
    }

    /** found: videoUrl is downloaded under its file's name; else the "no video" message. Closes the screen. */
    public void onLinkResult(boolean found) {
        // A second result (a late timeout or another src) after the screen began closing is
        // dropped, so at most one download starts.
        if (isFinishing()) {
            return;
        }
        // Cancels the pending checkRunnable, so the timeout cannot report "no video" after a src
        // was found.
        handler.removeCallbacksAndMessages(null);
        if (found) {
            // The extension is always ".mp4", whatever the src points to.
            com.bumptech.glide.DownloadStarter.startDownload(this, videoUrl, DownloadUtils.fileNameFromUrl(videoUrl), ".mp4");
        } else {
            DownloadUtils.showMessage(this, getString(R.string.no_video_found));
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // A timeout still pending would otherwise run after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** checkRunnable: the page gave no src in time. */
    public static final class LinkCheck implements Runnable {
        public final GetLinkThroughWebView activity;

        public LinkCheck(GetLinkThroughWebView activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.onLinkResult(false);
        }
    }
}
