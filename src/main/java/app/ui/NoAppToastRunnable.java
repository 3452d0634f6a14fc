package app.ui;

import android.content.Context;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.DownloadAdapter;

import utils.DownloadUtils;

/**
 * Modes 0 to 4 show the noApp_f error toast; any other mode shows file_del as a plain toast.
 */
public final class NoAppToastRunnable implements Runnable {

    public final DownloadAdapter activity;
    public final int mode;

    public NoAppToastRunnable(DownloadAdapter activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Context cX = activity.context;
                String packageNotFoundMessage = cX.getString(R.string.noApp_f);
                DownloadUtils.showError(cX, packageNotFoundMessage);
                break;

            case 1:
                Context cX1 = activity.context;
                String packageFoundMessage = cX1.getString(R.string.noApp_f);
                DownloadUtils.showError(cX1, packageFoundMessage);
                break;

            case 2:
                Context cX2 = activity.context;
                String packageFoundMessage2 = cX2.getString(R.string.noApp_f);
                DownloadUtils.showError(cX2, packageFoundMessage2);
                break;

            case 3:
                Context cX3 = activity.context;
                String packageFoundMessage3 = cX3.getString(R.string.noApp_f);
                DownloadUtils.showError(cX3, packageFoundMessage3);
                break;

            case 4:
                Context cX4 = activity.context;
                String packageFoundMessage4 = cX4.getString(R.string.noApp_f);
                DownloadUtils.showError(cX4, packageFoundMessage4);
                break;

            // Plain toast, unlike the error toasts above.
            default:
                Context cX5 = activity.context;
                String fileDeleteMessage = cX5.getString(R.string.file_del);
                DownloadUtils.showMessage(cX5, fileDeleteMessage);
                break;
        }
    }
}
