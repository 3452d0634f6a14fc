package com.belnerix.okallvideodownloader.activities;

import android.app.Dialog;
import android.util.Log;
import android.webkit.ValueCallback;

import app.web.WebViewHolder;
import tasks.WebViewTaskHolder;

import com.belnerix.okallvideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

/**
 * One callback serves several web views. kind decides how owner is cast, so each kind must be
 * built with its matching owner type or the cast throws ClassCastException.
 */
public final class ReceiveValueHandler implements ValueCallback {
    public final int kind;
    public final Object owner;

    public ReceiveValueHandler(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        int i = this.kind;
        Object obj1 = this.owner;
        // The value arrives as a String. A null passes the cast and reaches every branch
        // unchanged.
        String str = (String) obj;
        switch (i) {
            case 0:
                com.google.android.gms.measurement.internal.WebViewLog.log("binding.progressBar reciveing data ", str, ((TikTokDownloadWebview) ((WebViewHolder) obj1).target).tag);
                return;
            case 1:
                com.google.android.gms.measurement.internal.WebViewLog.log("binding.progressBar reciveing data ", str, ((FacebookDownloadCloudBypassWebview_method_1) ((WebViewHolder) obj1).target).tag);
                return;
            case 2:
                // Only this kind wraps the WebViewHolder one level deeper, in owner, instead of
                // passing it directly as owner.
                androidx.appcompat.widget.WebPageRunnable wrapper = (androidx.appcompat.widget.WebPageRunnable) obj1;
                com.google.android.gms.measurement.internal.WebViewLog.log("binding.progressBar reciveing data download ", str, ((FacebookDownloadCloudBypassWebview_method_1) ((WebViewHolder) wrapper.owner).target).tag);
                // Only a value containing "http" ends the flow. Any other value, null included,
                // just returns and the page stays open.
                if (str != null && str.contains("http")) {
                    FacebookDownloadCloudBypassWebview_method_1 facebookDownloadCloudBypassWebview_method_1 = (FacebookDownloadCloudBypassWebview_method_1) ((WebViewHolder) wrapper.owner).target;
                    Log.e(facebookDownloadCloudBypassWebview_method_1.tag, "binding.progressBar reciveing data http ".concat(str));
                    // Drops every pending callback and message on this handler, so work queued
                    // earlier cannot run after the result has arrived.
                    facebookDownloadCloudBypassWebview_method_1.handler.removeCallbacksAndMessages(null);
                    // downloadStarted stops a second matching value from starting a duplicate
                    // download. It is set only after startDownload returns, so an exception there leaves it
                    // false.
                    if (!facebookDownloadCloudBypassWebview_method_1.downloadStarted) {
                        // The file name is "Facebook_" plus the current epoch milliseconds, saved
                        // with a ".mp4" extension.
                        String str2 = "Facebook_" + System.currentTimeMillis();
                        // The value is the script's JSON-encoded string: quotes and "&" escapes are undone.
                        com.bumptech.glide.DownloadStarter.startDownload(facebookDownloadCloudBypassWebview_method_1, str.replace("\"", "").replace("\\u0026", "&"), str2, ".mp4");
                        facebookDownloadCloudBypassWebview_method_1.downloadStarted = true;
                    }
                    // The dialog is dismissed only if it exists and is showing, and this happens
                    // before finish().
                    Dialog dialog = facebookDownloadCloudBypassWebview_method_1.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        facebookDownloadCloudBypassWebview_method_1.dialog.dismiss();
                    }
                    facebookDownloadCloudBypassWebview_method_1.finish();
                    return;
                }
                return;
            case 3:
                com.google.android.gms.measurement.internal.WebViewLog.log("binding.progressBar reciveing data ", str, ((TikTokDownloadCloudBypassWebview) ((WebViewHolder) ((WebViewTaskHolder) obj1).holder).target).tag);
                return;
            case 4:
                com.google.android.gms.measurement.internal.WebViewLog.log("binding.progressBar reciveing data ", str, ((TikTokDownloadCloudBypassWebview_method_2) ((WebViewHolder) obj1).target).tag);
                return;
            case 5:
                com.google.android.gms.measurement.internal.WebViewLog.log("binding.progressBar reciveing data ", str, ((TikTokDownloadCloudBypassWebview_method_3) ((WebViewHolder) obj1).target).tag);
                return;
            case 6:
                com.google.android.gms.measurement.internal.WebViewLog.log("binding.progressBar reciveing data ", str, ((TikTokDownloadCloudBypassWebview_method_5) ((WebViewHolder) obj1).target).tag);
                return;
            case 7:
                com.google.android.gms.measurement.internal.WebViewLog.log("binding.progressBar reciveing data ", str, ((TikTokDownloadCloudBypassWebview_method_6) ((WebViewHolder) obj1).target).tag);
                return;
            // Every kind above 6, and any negative kind, lands here.
            default:
                com.google.android.gms.measurement.internal.WebViewLog.log("binding.progressBar reciveing data ", str, ((TikTokDownloadCloudBypassWebview_method_7) ((WebViewHolder) obj1).target).tag);
                return;
        }
    }
}
