package app.callbacks;

import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import app.download.FragmentTask;
import app.download.InstagramDownloadThread;
import utils.DownloadUtils;

/**
 * The post's JSON was refused: asks again with the next User-Agent; after the last one, the
 * logged-in format with the login's cookie, or the login prompt when nobody is logged in.
 */
public class DownloadFallbackThread extends Thread {
    public final DownloadMainFragment fragment;
    public final String url;
    public final int userAgentIndex;
    public final int kind;

    public DownloadFallbackThread(DownloadMainFragment fragment, String url, int userAgentIndex, int kind) {
        this.fragment = fragment;
        this.url = url;
        this.userAgentIndex = userAgentIndex;
        this.kind = kind;
    }

    @Override
    public void run() {
        // For example, with 3 agents, indexes 0 and 1 retry with the next one, and index 2 falls
        // through to the cookie step.
        if (userAgentIndex + 1 < DownloadUtils.userAgentsList.length) {
            new InstagramDownloadThread(url, "", userAgentIndex + 1, fragment, InstagramDownloadThread.DEFAULT_MODE).start();
            return;
        }
        // A null cookie means nobody is logged in.
        String cookie = fragment.instagramCookie();
        if (cookie != null) {
            // This runs on this worker thread, not the UI thread.
            fragment.downloadInstagramImageOrVideodata(url, cookie);
        } else {
            // UI work must happen on the main thread, so the login prompt (FragmentTask kind 18)
            // is posted there.
            fragment.myselectedActivity.runOnUiThread(new FragmentTask(fragment, 18));
        }
    }
}
