package com.belnerix.okallvideodownloader.facebookstorysaver.fbutils;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.WebviewDownloadBinding;
import app.dispatch2.ActivityHost;

/**
 * Facebook login in a web view. Once the session cookie (c_user) is set, the cookie is written to
 * the web view's cookie store (where the Facebook stories requests read it) and the screen
 * finishes with RESULT_OK. progressView shows while a page loads, contentView once it has loaded.
 */
public class LoginWithFB extends ActivityHost {
    public static final String LOGIN_URL = "https://m.facebook.com/login/";
    public WebviewDownloadBinding binding;
    public View progressView;
    public View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebviewDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.actionButton.setVisibility(View.GONE);
        progressView = binding.progressBar;
        contentView = binding.webView;
        WebView webView = (WebView) binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Without accepted cookies c_user is never stored, so the login never completes.
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebViewClient(new LoginPageClient(this));
        webView.loadUrl(LOGIN_URL);
    }

    /** Whether a Facebook cookie holds the session (c_user). */
    public static boolean isLoggedIn(String cookie) {
        // Only the presence of "c_user=" is checked, not its value. Null, meaning no cookie for
        // the url, counts as logged out.
        return cookie != null && cookie.contains("c_user=");
    }

    /** The login page's client: a loaded page that carries the session cookie ends the login. */
    public static final class LoginPageClient extends WebViewClient {
        public final LoginWithFB activity;

        public LoginPageClient(LoginWithFB activity) {
            this.activity = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Every finished page, including error pages, swaps the progress view for the web
            // view.
            activity.progressView.setVisibility(View.GONE);
            activity.contentView.setVisibility(View.VISIBLE);
            // The check runs after every finished page, so a login that passes through several
            // redirects ends on the first page that carries c_user.
            if (isLoggedIn(CookieManager.getInstance().getCookie(url))) {
                // The cookie is flushed before finishing so it is in persistent storage when the
                // stories requests read it.
                CookieManager.getInstance().flush();
                activity.setResult(RESULT_OK);
                activity.finish();
            }
        }
    }
}
