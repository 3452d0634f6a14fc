package com.belnerix.okallvideodownloader.activities;

import android.webkit.DownloadListener;

public final class TikTokDownloadListener implements DownloadListener {
    public final int kind;
    public final TikTokDownloadWebview webview;

    public TikTokDownloadListener(TikTokDownloadWebview tikTokDownloadWebview, int i) {
        this.kind = i;
        this.webview = tikTokDownloadWebview;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        switch (this.kind) {
            case 0:
                String str5 = TikTokDownloadWebview.TAG;
                TikTokDownloadWebview tikTokDownloadWebview = this.webview;
                // getClass() throws NullPointerException here if webview is null, before any
                // download is requested.
                tikTokDownloadWebview.getClass();
                // The name is "Tiktok_video_" plus epoch milliseconds, so two downloads started in
                // the same millisecond get the same name.
                String str6 = "Tiktok_video_" + System.currentTimeMillis();
                com.bumptech.glide.DownloadStarter.startDownload(tikTokDownloadWebview, str, str6, ".mp4");
                return;
            default:
                String str7 = TikTokDownloadWebview.TAG;
                TikTokDownloadWebview tikTokDownloadWebview2 = this.webview;
                tikTokDownloadWebview2.getClass();
                String str8 = "Tiktok_video_" + System.currentTimeMillis();
                com.bumptech.glide.DownloadStarter.startDownload(tikTokDownloadWebview2, str, str8, ".mp4");
                return;
        }
    }
}
