/*
 * Handles a WebView download only when the host's WebView title contains the file name guessed
 * from the URL, content disposition and MIME type. It then calls YhXde on the host, sets its CoYr4
 * flag and passes the host and URL on.
 */
package app.web;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.bumptech.glide.cOPde_2;

public final class TitleMatchDownloadListener implements DownloadListener {
    public final cOPde_2 host;

    public TitleMatchDownloadListener(cOPde_2 host) {
        this.host = host;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        cOPde_2 host = this.host;
        if (((WebView) host.cOPde).getTitle().contains(fileName)) {
            host.YhXde();
            host.CoYr4 = true;
            cOPde_2.YhZ(host, url);
        }
    }
}
