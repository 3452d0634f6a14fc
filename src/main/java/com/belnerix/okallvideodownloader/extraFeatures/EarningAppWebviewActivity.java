package com.belnerix.okallvideodownloader.extraFeatures;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.EarningWebviewBinding;
import app.dispatch2.ActivityHost;
import app.webview.listeners.EarningWebChromeClient;

import com.belnerix.okallvideodownloader.R;

/**
 * The earning web page: loads the page in a web view, its progress bar driven by
 * EarningWebChromeClient and the page's title shown above it once the page has loaded.
 */
public class EarningAppWebviewActivity extends ActivityHost {
    public EarningWebviewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EarningWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        // JavaScript and DOM storage stay on for the loaded page and for anything it navigates to.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebChromeClient(new EarningWebChromeClient(this, 0));
        // The title is set only when a page finishes, so it always shows the last finished page;
        // every later navigation in the view replaces it.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.titleText.setText(view.getTitle());
            }
        });
        // The address is a string resource, so the page can change without touching this code.
        binding.webView.loadUrl(getString(R.string.earning_page_url));
    }
}
