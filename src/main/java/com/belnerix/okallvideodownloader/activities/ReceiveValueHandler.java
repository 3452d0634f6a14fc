/*
 * Receives string results from WebView JavaScript evaluation and logs each one under the tag of
 * the activity that owns the WebView, with kind choosing that activity's type. The shape of owner
 * depends on kind. Most kinds expect a WebViewHolder whose target is the activity, kind 3 a
 * WebViewTaskHolder holding one, and kind 2 a WebPageRunnable holding one. Kind 2 also acts on the
 * value. When it contains "http", the handler cancels the Facebook activity's queued handler work,
 * starts an .mp4 download once, dismisses the dialog and finishes the activity.
 */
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

public final class ReceiveValueHandler implements ValueCallback {
    public final int kind;
    public final Object owner;

    public ReceiveValueHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        // A value that is not a String throws ClassCastException here. A null value passes the
        // cast, and in kind 2 the null check then skips the download branch.
        String result = (String) value;
        switch (kind) {
            case 0:
                com.google.android.gms.measurement.internal.WebViewLog.log("binding.progressBar reciveing data ", result, ((TikTokDownloadWebview) ((WebViewHolder) owner).target).tag);
                return;
            case 1:
                com.google.android.gms.measurement.internal.WebViewLog.log("binding.progressBar reciveing data ", result, ((FacebookDownloadCloudBypassWebview_method_1) ((WebViewHolder) owner).target).tag);
                return;
            case 2:
                // Only this kind wraps the WebViewHolder one level deeper, in owner, instead of
                // passing it directly as owner.
                androidx.appcompat.widget.WebPageRunnable wrapper = (androidx.appcompat.widget.WebPageRunnable) owner;
                com.google.android.gms.measurement.internal.WebViewLog.log("binding.progressBar reciveing data download ", result, ((FacebookDownloadCloudBypassWebview_method_1) ((WebViewHolder) wrapper.owner).target).tag);
                if (result != null && result.contains("http")) {
                    FacebookDownloadCloudBypassWebview_method_1 facebookWebview = (FacebookDownloadCloudBypassWebview_method_1) ((WebViewHolder) wrapper.owner).target;
                    Log.e(facebookWebview.tag, "binding.progressBar reciveing data http ".concat(result));
                    // Passing null clears every callback and message queued on that handler, so
                    // nothing it had scheduled runs after a URL has arrived.
                    facebookWebview.handler.removeCallbacksAndMessages(null);
                    // downloadStarted stops a second matching value from starting a duplicate
                    // download. It is set only after startDownload returns, so an exception there leaves it
                    // false.
                    if (!facebookWebview.downloadStarted) {
                        // The millisecond timestamp keeps names distinct for downloads started at
                        // different times; the extension is passed separately to startDownload.
                        String fileName = "Facebook_" + System.currentTimeMillis();
                        // The value is the script's JSON-encoded string: quotes and "&" escapes are undone.
                        com.bumptech.glide.DownloadStarter.startDownload(facebookWebview, result.replace("\"", "").replace("\\u0026", "&"), fileName, ".mp4");
                        facebookWebview.downloadStarted = true;
                    }
                    // The dialog may be null or already hidden, and dismiss is called only while
                    // it is showing.
                    Dialog dialog = facebookWebview.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        facebookWebview.dialog.dismiss();
                    }
                    // finish runs whether or not this call started the download, so a later
                    // matching value closes the activity again without a second download.
                    facebookWebview.finish();
                    return;
                }
                // Values without "http", including null, leave the activity open and the handler's
                // queued work in place.
                return;
            case 3:
                // In this kind owner is a WebViewTaskHolder, and its holder field is the
                // WebViewHolder whose target supplies the tag.
                com.google.android.gms.measurement.internal.WebViewLog.log("binding.progressBar reciveing data ", result, ((TikTokDownloadCloudBypassWebview) ((WebViewHolder) ((WebViewTaskHolder) owner).holder).target).tag);
                return;
            case 4:
                com.google.android.gms.measurement.internal.WebViewLog.log("binding.progressBar reciveing data ", result, ((TikTokDownloadCloudBypassWebview_method_2) ((WebViewHolder) owner).target).tag);
                return;
            case 5:
                com.google.android.gms.measurement.internal.WebViewLog.log("binding.progressBar reciveing data ", result, ((TikTokDownloadCloudBypassWebview_method_3) ((WebViewHolder) owner).target).tag);
                return;
            case 6:
                com.google.android.gms.measurement.internal.WebViewLog.log("binding.progressBar reciveing data ", result, ((TikTokDownloadCloudBypassWebview_method_5) ((WebViewHolder) owner).target).tag);
                return;
            case 7:
                com.google.android.gms.measurement.internal.WebViewLog.log("binding.progressBar reciveing data ", result, ((TikTokDownloadCloudBypassWebview_method_6) ((WebViewHolder) owner).target).tag);
                return;
            default:
                com.google.android.gms.measurement.internal.WebViewLog.log("binding.progressBar reciveing data ", result, ((TikTokDownloadCloudBypassWebview_method_7) ((WebViewHolder) owner).target).tag);
                return;
        }
    }
}
