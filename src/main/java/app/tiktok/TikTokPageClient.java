package app.tiktok;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.dispatch2.DispatchRunnable;

/**
 * Page client of TikTokWebview: when a page has loaded, DispatchRunnable kind 19 asks it for its
 * video's link through the HTMLOUT bridge (TikTokHtmlBridge).
 */
public final class TikTokPageClient extends WebViewClient {
    public final Object activity;

    public TikTokPageClient(Object activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Posted so the link query runs after this callback returns. onPageFinished can fire more
        // than once for a page, and each time asks again.
        view.post(new DispatchRunnable(19, this, url));
    }
}
