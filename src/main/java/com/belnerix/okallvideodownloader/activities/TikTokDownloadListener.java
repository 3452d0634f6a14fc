/*
 * Hands each download that the WebView reports to DownloadStarter.startDownload. The call uses the
 * TikTokDownloadWebview as its first argument, the reported URL as given, and a name built from
 * the current time in milliseconds with an .mp4 extension. Both kind branches do the same thing.
 */
package com.belnerix.okallvideodownloader.activities;

import android.webkit.DownloadListener;

public final class TikTokDownloadListener implements DownloadListener {
    public final int kind;
    public final TikTokDownloadWebview webview;

    public TikTokDownloadListener(TikTokDownloadWebview webview, int kind) {
        this.kind = kind;
        this.webview = webview;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        switch (this.kind) {
            case 0: {
                TikTokDownloadWebview webview = this.webview;
                // getClass throws NullPointerException if webview is null, so no download is
                // started without an activity.
                webview.getClass();
                String fileName = "Tiktok_video_" + System.currentTimeMillis();
                com.bumptech.glide.DownloadStarter.startDownload(webview, url, fileName, ".mp4");
                return;
            }
            default: {
                TikTokDownloadWebview webview = this.webview;
                webview.getClass();
                String fileName = "Tiktok_video_" + System.currentTimeMillis();
                com.bumptech.glide.DownloadStarter.startDownload(webview, url, fileName, ".mp4");
                return;
            }
        }
    }
}
