/*
 * Runs Facebook's mobile site in a WebView, with JavaScript, DOM storage and cookies enabled so
 * that a login persists, and offers back, forward, home, paste and logout controls.
 * FacebookPageClient copies each finished page's address into linkText. It also passes every
 * loaded resource whose URL contains ".mp4" to onVideoFound. onVideoFound remembers the last URL
 * it offered in videoUrl and shows one save dialog for each new URL.
 */
package com.belnerix.okallvideodownloader.facebookstorysaver;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.databinding.FacebookWebviewBinding;
import app.dispatch2.ActivityHost;
import app.download2.DialogClickHandler;
import utils.DownloadUtils;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.DialogDismissListener;

/**
 * Facebook private videos: Facebook in a web view (logged in inside it), opened at the link it was
 * given or pasted; a video the page plays (an .mp4 it loads) is offered for saving, and the dialog's
 * save button downloads it as "Facebook_<ms>.mp4" (DialogClickHandler mode 0).
 */
public class FacebookPrivateWebview extends ActivityHost {
    public static final String HOME_URL = "https://m.facebook.com/";
    public FacebookWebviewBinding binding;
    /**
     * Starts empty, so the first video URL always differs from it and gets a dialog.
     */
    public String videoUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FacebookWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        WebView webView = (WebView) binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Accepting cookies keeps the Facebook session between page loads.
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebViewClient(new FacebookPageClient(this));
        binding.backButton.setOnClickListener(v -> {
            // At either end of the history, back and forward do nothing.
            if (webView.canGoBack()) {
                webView.goBack();
            }
        });
        binding.nextButton.setOnClickListener(v -> {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        });
        binding.homeButton.setOnClickListener(v -> webView.loadUrl(HOME_URL));
        binding.closeButton.setOnClickListener(v -> finish());
        binding.pasteButton.setOnClickListener(v -> openClipboardLink());
        binding.logoutButton.setOnClickListener(v -> {
            // Removes the cookies of every site in the app's WebView store, not only Facebook's,
            // and passes no completion callback.
            CookieManager.getInstance().removeAllCookies(null);
            webView.loadUrl(HOME_URL);
        });
        // getDataString is null when the screen is started without a data URI, so the home page
        // loads instead.
        String link = getIntent().getDataString();
        webView.loadUrl(link != null ? link : HOME_URL);
    }

    /** Loads the Facebook link on the clipboard; any other text gives a message. */
    public void openClipboardLink() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // String.valueOf turns a null item text into the string "null", which fails the link test
        // below and shows the message.
        String text = clip == null || clip.getItemCount() == 0 ? "" : String.valueOf(clip.getItemAt(0).getText());
        ((TextView) binding.clipboardText).setText(text);
        if (text.contains("facebook.com") || text.contains("fb.watch")) {
            ((WebView) binding.webView).loadUrl(text);
        } else {
            DownloadUtils.showMessage(this, getString(R.string.no_facebook_link));
        }
    }

    /** Offers the video the page loaded for saving. */
    public void onVideoFound(String url) {
        // A repeat load of the same file, or a screen that is closing, gets no dialog.
        if (url.equals(videoUrl) || isFinishing()) {
            return;
        }
        // Stored before the dialog opens, so later loads of this URL are ignored even if the
        // dialog is cancelled.
        videoUrl = url;
        // The millisecond stamp in the name is taken when the dialog is built, not when save is
        // tapped.
        new AlertDialog.Builder(this)
                .setMessage(R.string.save_video)
                .setPositiveButton(R.string.webview_download, new DialogClickHandler(this, "Facebook_" + System.currentTimeMillis(), 0))
                .setNegativeButton(R.string.cancel, new DialogDismissListener(0))
                .show();
    }

    /** Shows the page's address and catches the video file the page loads. */
    public static final class FacebookPageClient extends WebViewClient {
        public final FacebookPrivateWebview activity;

        public FacebookPageClient(FacebookPrivateWebview activity) {
            this.activity = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            activity.binding.linkText.setText(url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // onLoadResource fires for every resource, and the substring test also matches ".mp4"
            // in a query string.
            if (url.contains(".mp4")) {
                activity.onVideoFound(url);
            }
        }
    }
}
