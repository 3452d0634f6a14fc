/*
 * Handles WebView download-start callbacks by reading a static downloadState that depends on kind:
 * kinds 0 and 1 read TikTokWebview's, and any other value reads
 * FacebookDownloadCloudBypassWebview_method_2's.
 */
package app.webview.listeners;

import android.webkit.DownloadListener;

import com.belnerix.okallvideodownloader.extraFeatures.TikTokWebview;
import com.belnerix.okallvideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;

public final class DownloadStartListener implements DownloadListener {
    /**
     * Picks which class's state is read; it is set once at construction.
     */
    public final int kind;
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        switch (this.kind) {
            case 0: {
                int n = TikTokWebview.downloadState;
                return;
            }
            case 1: {
                int n = TikTokWebview.downloadState;
                return;
            }
            default: {
                int n = FacebookDownloadCloudBypassWebview_method_2.downloadState;
                return;
            }
        }
    }
    public DownloadStartListener(int n) {
        super();
        this.kind = n;
    }
}
