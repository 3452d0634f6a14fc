/*
 * Handles WebView download requests in one of two ways, chosen by mode. Mode 0 blanks the shared
 * WebView and hands the URL to PreferenceUtil.handleDownload. Any other mode acts only when the
 * title of NJT.nJF contains the file name guessed from the URL, content disposition and MIME type.
 */
package app.web;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

import kotlinx.coroutines.NJT;
import web.PreferenceUtil;

public final class DownloadStartHandler implements DownloadListener {
    public final int mode;

    public DownloadStartHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        switch (this.mode) {
            case 0:
                URLUtil.guessFileName(url, contentDisposition, mimetype);
                WebView webView = PreferenceUtil.webView;
                // PreferenceUtil.webView is static and may be unset, so the blanking step is
                // skipped when it is null.
                if (webView != null) {
                    webView.loadUrl("about:blank");
                }
                PreferenceUtil.handleDownload(url);
                break;
            default:
                String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                if (NJT.nJF.getTitle().contains(fileName)) {
                    NJT.YJKfr();
                    NJT.YhZ(url);
                    break;
                }
                break;
        }
    }
}
