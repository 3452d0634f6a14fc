/*
 * Runs the WebViewHolder.VIDEO_SRC script in the WebView of the activity held as holder.target.
 * The script's result goes asynchronously to a ReceiveValueHandler built with this task and code
 * 3. The cast throws if the target is another type.
 */
package tasks;

import android.webkit.WebView;

import app.web.WebViewHolder;

import com.belnerix.okallvideodownloader.activities.ReceiveValueHandler;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;

/** Asks the loaded page of TikTokDownloadCloudBypassWebview (holder's target) for its video's link. */
public final class WebViewTaskHolder implements Runnable {
    public final WebViewHolder holder;

    public WebViewTaskHolder(WebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        TikTokDownloadCloudBypassWebview activity = (TikTokDownloadCloudBypassWebview) holder.target;
        ((WebView) activity.binding.webView).evaluateJavascript(WebViewHolder.VIDEO_SRC, new ReceiveValueHandler(this, 3));
    }
}
