package com.belnerix.okallvideodownloader.activities;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.dispatch2.ActivityHost;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.models.instawithlogin.ModelInstagramPref;

import prefs.InstaPrefsReader;

/**
 * Instagram's login page in a web view. Once the page's cookies hold the user id and the session
 * id, they are kept (InstaPrefsReader) for the later Instagram requests, and the screen closes
 * with RESULT_OK.
 */
public class InstagramLoginActivity extends ActivityHost {
    public static final String LOGIN_URL = "https://www.instagram.com/accounts/login/";

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram_login);
        webView = findViewById(R.id.webViewLogin);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Cookies must be accepted, or saveSession would never find the session cookies.
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebViewClient(new LoginClient(this));
        reload();
    }

    /** Loads the login page again. */
    public void reload() {
        webView.loadUrl(LOGIN_URL);
    }

    /** Keeps the session when the cookies of the page hold it; returns whether they did. */
    public boolean saveSession(String url) {
        // Null when the page set no cookies; cookieValue returns "" for that.
        String cookies = CookieManager.getInstance().getCookie(url);
        String userId = cookieValue(cookies, "ds_user_id");
        String sessionId = cookieValue(cookies, "sessionid");
        // Both cookies are needed. Pages before a finished login return false, and the screen
        // stays open for the next page.
        if (userId.isEmpty() || sessionId.isEmpty()) {
            return false;
        }
        new InstaPrefsReader(this).setPreference(new ModelInstagramPref(userId, sessionId));
        setResult(RESULT_OK);
        finish();
        return true;
    }

    /** The value of one cookie in a "name=value; name2=value2" header, or "". */
    public static String cookieValue(String cookies, String name) {
        if (cookies == null) {
            return "";
        }
        for (String cookie : cookies.split(";")) {
            // Limit 2 keeps a value that contains "=" whole: "a=b=c" gives name "a" and value
            // "b=c".
            String[] pair = cookie.trim().split("=", 2);
            // Names are matched exactly and case-sensitively; the first match wins.
            if (pair.length == 2 && pair[0].equals(name)) {
                return pair[1];
            }
        }
        return "";
    }

    /** Watches each page the login goes through for the session cookies. */
    public static class LoginClient extends WebViewClient {
        public final InstagramLoginActivity activity;

        public LoginClient(InstagramLoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Every finished page is checked, so the screen closes on the first page that carries
            // the session.
            activity.saveSession(url);
        }
    }
}
