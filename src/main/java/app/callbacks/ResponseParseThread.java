// SKELETON (owner: issue 8) - replace with the owner's class
package app.callbacks;

import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import app.download.FragmentTask;
import okhttp3.Response;

/** The logged-in format was refused (private post or expired session): the login prompt. */
public class ResponseParseThread extends Thread {
    public static final int DEFAULT_KIND = 0;

    public final String url;
    public final Response response;
    public final DownloadMainFragment fragment;
    public final int kind;

    public ResponseParseThread(String url, Response response, DownloadMainFragment fragment, int kind) {
        this.url = url;
        this.response = response;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        response.close();
        fragment.myselectedActivity.runOnUiThread(new FragmentTask(fragment, 21));
    }
}
