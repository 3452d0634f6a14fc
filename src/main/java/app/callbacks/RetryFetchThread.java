package app.callbacks;

import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

import utils.DownloadUtils;

/**
 * The post page answered with an error: asks again with the next User-Agent and, once every one
 * was tried, hands the link to the web-page fallback.
 */
public final class RetryFetchThread extends Thread {
    public static final int DEFAULT_KIND = 0;

    public final MainActivityNewUi activity;
    public final String url;
    public final int userAgentIndex;
    public final int kind;

    public RetryFetchThread(MainActivityNewUi activity, String url, int userAgentIndex, int kind) {
        this.activity = activity;
        this.url = url;
        this.userAgentIndex = userAgentIndex;
        this.kind = kind;
    }

    @Override
    public void run() {
        // For example, with 4 agents, index 2 retries with agent 3, and index 3 gives next 4,
        // which is not below 4, so the link goes to the web page.
        int next = userAgentIndex + 1;
        if (next < DownloadUtils.userAgentsList.length) {
            // Each attempt runs on its own new thread; this thread ends right after starting it.
            new InstagramFetchThread(url, "", next, activity, InstagramFetchThread.DEFAULT_MODE).start();
        } else {
            activity.runOnUiThread(() -> activity.downloadFromWebPage(url));
        }
    }
}
