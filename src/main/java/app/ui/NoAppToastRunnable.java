/*
 * Shows a toast-style text on a `DownloadAdapter`'s context, chosen by `mode` when it runs. Modes
 * 0 to 4 all show the same `noApp_f` error. Any other mode shows `file_del` as a plain message.
 */
package app.ui;

import android.content.Context;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.DownloadAdapter;

import utils.DownloadUtils;

public final class NoAppToastRunnable implements Runnable {

    /**
     * `activity` is the adapter, not an Activity. Its `context` is read at run time, so whatever
     * the adapter holds then is used.
     */
    public final DownloadAdapter activity;
    public final int mode;

    public NoAppToastRunnable(DownloadAdapter activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Since modes 0–4 behave alike, only the difference between below 5 and the rest changes
        // what the user sees. Negative modes also reach the default branch.
        switch (this.mode) {
            case 0:
                Context context = activity.context;
                String packageNotFoundMessage = context.getString(R.string.noApp_f);
                DownloadUtils.showError(context, packageNotFoundMessage);
                break;

            case 1:
                Context context1 = activity.context;
                String packageNotFoundMessage1 = context1.getString(R.string.noApp_f);
                DownloadUtils.showError(context1, packageNotFoundMessage1);
                break;

            case 2:
                Context context2 = activity.context;
                String packageNotFoundMessage2 = context2.getString(R.string.noApp_f);
                DownloadUtils.showError(context2, packageNotFoundMessage2);
                break;

            case 3:
                Context context3 = activity.context;
                String packageNotFoundMessage3 = context3.getString(R.string.noApp_f);
                DownloadUtils.showError(context3, packageNotFoundMessage3);
                break;

            case 4:
                Context context4 = activity.context;
                String packageNotFoundMessage4 = context4.getString(R.string.noApp_f);
                DownloadUtils.showError(context4, packageNotFoundMessage4);
                break;

            default:
                Context context5 = activity.context;
                String fileDeleteMessage = context5.getString(R.string.file_del);
                DownloadUtils.showMessage(context5, fileDeleteMessage);
                break;
        }
    }
}
