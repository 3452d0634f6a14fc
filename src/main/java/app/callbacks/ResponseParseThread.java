package app.callbacks;

import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import okhttp3.Response;

/**
 * The logged-in lookup answered with an error. 401 and 403 mean the kept session no longer
 * works: the login dialog is shown. Any other answer goes to the web-page fallback. Kind 1 is
 * the old download page's request: its dialog is closed with its error message.
 */
public final class ResponseParseThread extends Thread {
    public static final int DEFAULT_KIND = 0;

    public final String url;
    public final Response response;
    public final Object owner;
    public final int kind;

    public ResponseParseThread(String url, Response response, Object owner, int kind) {
        this.url = url;
        this.response = response;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any nonzero kind takes this path, not just 1, and owner must then be a
        // DownloadMainFragment.
        if (kind != DEFAULT_KIND) {
            // The response is closed first so that its connection is released; its body is never
            // read.
            response.close();
            ((DownloadMainFragment) owner).dismissMyDialogErrorToastFrag();
            return;
        }
        MainActivityNewUi activity = (MainActivityNewUi) owner;
        // The code comes from the status line, so it is read before close() and needs no body.
        int code = response.code();
        response.close();
        if (code == 401 || code == 403) {
            activity.dismissMyDialog();
            activity.runOnUiThread(new ExceptionRunnable(activity, new Exception("HTTP " + code), 0));
        } else {
            // The fallback touches the screen, so it runs on the UI thread.
            activity.runOnUiThread(() -> activity.downloadFromWebPage(url));
        }
    }
}
