package com.belnerix.okallvideodownloader.tiktok_methods;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.web.WebViewHolder;

import com.belnerix.okallvideodownloader.R;

/**
 * Facebook video download through a web page (the start page of MultiRoleCallback kind 17): once the page
 * has loaded it is asked every second for its video's link (androidx.appcompat.widget.WebPageRunnable);
 * ReceiveValueHandler kind 2 downloads the first link as "Facebook_<ms>.mp4", closes the dialog
 * and finishes the screen.
 */
public class FacebookDownloadCloudBypassWebview_method_1 extends CloudBypassWebview {
    public boolean downloadStarted;
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage(new WebViewHolder(this, 2));
        // This flow has no "open TikTok" button.
        binding.actionButton.setVisibility(View.GONE);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        // Back can close the dialog while the page is still checked.
        progressDialog.setCancelable(true);
        // Kept in a field so the download handler can close it.
        dialog = progressDialog;
        dialog.show();
        ((WebView) binding.webView).loadUrl("http://video.service.example/");
    }

    @Override
    public void onDestroy() {
        // Drops the pending once-a-second checks so none runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
