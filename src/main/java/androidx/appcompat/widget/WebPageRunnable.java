package androidx.appcompat.widget;

import android.webkit.WebView;

import app.web.WebViewHolder;

import com.belnerix.okallvideodownloader.activities.ReceiveValueHandler;
import com.belnerix.okallvideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;

/**
 * A step posted to a web page's screen. Kind 2: the link poll of
 * FacebookDownloadCloudBypassWebview_method_1 (owner is its WebViewHolder): asks the page for its
 * video's link every second until ReceiveValueHandler kind 2 gets one and clears the handler.
 */
public final class WebPageRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    /**
     * run() reads neither kind nor value; owner must be a WebViewHolder whose target is
     * FacebookDownloadCloudBypassWebview_method_1.
     */
    public WebPageRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        // The page's answer goes to ReceiveValueHandler, which gets this step as its owner so it
        // can end the poll.
        FacebookDownloadCloudBypassWebview_method_1 activity = (FacebookDownloadCloudBypassWebview_method_1) ((WebViewHolder) owner).target;
        ((WebView) activity.binding.webView).evaluateJavascript(WebViewHolder.VIDEO_SRC, new ReceiveValueHandler(this, 2));
        // This repeats every second with no limit, until this step is removed from
        // activity.handler.
        activity.handler.postDelayed(this, 1000);
    }
}
