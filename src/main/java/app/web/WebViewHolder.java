package app.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belnerix.okallvideodownloader.activities.ReceiveValueHandler;
import com.belnerix.okallvideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;

import tasks.WebViewTaskHolder;

/**
 * The page client of the TikTok and Facebook web-view screens (target): when a page has loaded it
 * asks the page for its video's link and hands the answer to ReceiveValueHandler of the same kind.
 * Kind 2 (Facebook method_1) and kind 3 (TikTokDownloadCloudBypassWebview) ask through a runnable
 * on the screen's handler instead.
 */
public final class WebViewHolder extends WebViewClient {
    /** The page's first video's link (the evaluated value; "null" when the page has none). */
    public static final String VIDEO_SRC = "(function() { return document.getElementsByTagName('video')[0].getAttribute(\"src\"); })()";

    public final Object target;
    public final int kind;

    public WebViewHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        switch (kind) {
            case 2: {
                FacebookDownloadCloudBypassWebview_method_1 activity = (FacebookDownloadCloudBypassWebview_method_1) target;
                // Kind 2 both evaluates the script, with the answer going to handler kind 1, and
                // posts its runnable.
                view.evaluateJavascript(VIDEO_SRC, new ReceiveValueHandler(this, 1));
                // Clears everything pending on the handler, so after repeated loads only the
                // newest page's runnable stays queued.
                activity.handler.removeCallbacksAndMessages(null);
                activity.handler.post(new androidx.appcompat.widget.WebPageRunnable(2, this, null));
                return;
            }
            case 3:
                ((TikTokDownloadCloudBypassWebview) target).handler.post(new WebViewTaskHolder(this));
                return;
            default:
                // Every other kind passes its own number as the handler kind.
                view.evaluateJavascript(VIDEO_SRC, new ReceiveValueHandler(this, kind));
        }
    }
}
