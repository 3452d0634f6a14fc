package app.tiktok;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.belnerix.okallvideodownloader.extraFeatures.TikTokWebview;

/** The page's window.HTMLOUT in TikTokWebview: keeps the video link the page reports. */
public final class TikTokHtmlBridge {
    public final TikTokWebview activity;

    public TikTokHtmlBridge(TikTokWebview activity) {
        this.activity = activity;
    }

    /** Called by the page (off the main thread) with its URL and its video's src. */
    @JavascriptInterface
    public void showHTML(String url, String src) {
        new Handler(Looper.getMainLooper()).post(() -> activity.videoUrl = src);
    }
}
