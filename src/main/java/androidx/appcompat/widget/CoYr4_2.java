package androidx.appcompat.widget;

import android.webkit.WebView;

import app.web.WebViewHolder;

import com.belnerix.okallvideodownloader.activities.ReceiveValueHandler;
import com.belnerix.okallvideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;

/**
 * App code the minifier merged into this name (not an appcompat class). Kind 2: the link poll of
 * FacebookDownloadCloudBypassWebview_method_1 (COR is its WebViewHolder): asks the page for its
 * video's link every second until ReceiveValueHandler kind 2 gets one and clears the handler.
 */
public final class CoYr4_2 implements Runnable {
    public final int kind;
    public final Object COR;
    public final Object value;

    public CoYr4_2(int kind, Object COR, Object value) {
        this.kind = kind;
        this.COR = COR;
        this.value = value;
    }

    @Override
    public void run() {
        FacebookDownloadCloudBypassWebview_method_1 activity = (FacebookDownloadCloudBypassWebview_method_1) ((WebViewHolder) COR).target;
        ((WebView) activity.binding.webView).evaluateJavascript(WebViewHolder.VIDEO_SRC, new ReceiveValueHandler(this, 2));
        activity.handler.postDelayed(this, 1000);
    }
}
