/*
 * Starts one of three background fetches for a stored url, chosen by mode when startDownload runs.
 * Only mode 1 sends a derived file name instead of the full url.
 */
package image.cache;

import android.content.Context;

import com.belnerix.okallvideodownloader.webservices.FetchByIdTask;
import com.belnerix.okallvideodownloader.webservices.FetchUrlTask;
import com.belnerix.okallvideodownloader.webservices.WebRequestTask;

public final class DiskCacheDownloader {
    public final int mode;
    public final Context context;
    public final String url;

    // Last path segment after "video/", without the query string.
    public static String extractFileName(String url) {
        String path;
        // Example: "a/video/b/c.mp4?x=1" is cut to "ideo/b/c.mp4", whose last segment is "c.mp4".
        // When "video/" is absent, the start index is 0, so the whole path before "?" is used.
        if (url.contains("?")) {
            path = url.substring(url.indexOf("video/") + 1, url.indexOf("?"));
        } else {
            path = url.substring(url.indexOf("video/") + 1);
        }
        return path.substring(path.lastIndexOf("/") + 1);
    }

    public final void startDownload() {
        switch (mode) {
            case 1:
                FetchByIdTask fetchById = new FetchByIdTask(this, 0);
                fetchById.execute(extractFileName(url));
                break;
            case 2:
                FetchUrlTask fetchUrl = new FetchUrlTask(this);
                fetchUrl.execute(url);
                break;
            default:
                // Mode 0 and any value other than 1 or 2 land here.
                WebRequestTask webRequest = new WebRequestTask(17);
                webRequest.execute(url);
                break;
        }
    }

    public DiskCacheDownloader(Context context, String url, int mode) {
        this.mode = mode;
        this.context = context;
        this.url = url;
    }
}
