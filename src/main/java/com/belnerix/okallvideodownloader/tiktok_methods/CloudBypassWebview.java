package com.belnerix.okallvideodownloader.tiktok_methods;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.WebviewDownloadBinding;
import app.dispatch2.ActivityHost;

import com.belnerix.okallvideodownloader.R;

/**
 * What the cloud-bypass web-view screens share: their layout (binding.webView), a tag for their
 * logs, the handler their page checks run on, and the "open TikTok" button.
 */
public class CloudBypassWebview extends ActivityHost {
    public WebviewDownloadBinding binding;
    public String tag = getClass().getSimpleName();
    /**
     * Bound to the main looper so page checks posted here run on the UI thread, where the WebView
     * must be used.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Shows the layout; client reads the pages. */
    public void showPage(WebViewClient client) {
        // Subclasses call this first in onCreate; binding is null until it runs.
        binding = WebviewDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.actionButton.setText(R.string.open_tiktok);
        WebView webView = (WebView) binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The client decides how the page is read; a plain WebViewClient only shows it.
        webView.setWebViewClient(client);
    }

    /** The link the screen was opened with (the intent's data). */
    public String link() {
        // Null when the screen was started without data.
        return getIntent().getDataString();
    }
}
