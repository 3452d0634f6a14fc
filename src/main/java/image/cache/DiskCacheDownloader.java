package image.cache;

import android.content.Context;

import com.belnerix.okallvideodownloader.webservices.FetchByIdTask;
import com.belnerix.okallvideodownloader.webservices.FetchUrlTask;
import com.belnerix.okallvideodownloader.webservices.WebRequestTask;

/**
 * mode picks the task: 1 fetches by file name, 2 by URL, any other value runs a plain web request.
 */
public final class DiskCacheDownloader {
    public final int mode;
    public final Context context;
    public final String url;

    // Last path segment after "video/", without the query string.
    public static String extractFileName(String url) {
        // For example, ".../video/12/clip.mp4?t=1" gives "clip.mp4". Without "video/", the search
        // starts at index 0.
        String query;
        if (url.contains("?")) {
            query = url.substring(url.indexOf("video/") + 1, url.indexOf("?"));
        } else {
            query = url.substring(url.indexOf("video/") + 1);
        }
        return query.substring(query.lastIndexOf("/") + 1);
    }

    public final void startDownload() {
        int cMode = mode;
        String fileUrl = url;
        switch (cMode) {
            case 1:
                FetchByIdTask asyncTask = new FetchByIdTask(this, 0);
                asyncTask.execute(extractFileName(fileUrl));
                break;
            case 2:
                FetchUrlTask asyncTask2 = new FetchUrlTask(this);
                asyncTask2.execute(fileUrl);
                break;
            default:
                WebRequestTask asyncTask3 = new WebRequestTask(17);
                asyncTask3.execute(fileUrl);
                break;
        }
    }

    public DiskCacheDownloader(Context context, String url, int cMode) {
        this.mode = cMode;
        this.context = context;
        this.url = url;
    }
}
