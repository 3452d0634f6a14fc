package app.callbacks;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

import utils.DownloadUtils;

/**
 * Shows, on the UI thread, the message of an Instagram lookup: 24 and 25 the logged-in lookup
 * failed, 26 the request did not go through, 27 the answer held no post, 28 the retry failed too,
 * 29 the post is private.
 */
public final class MessageRunnable implements Runnable {
    public final MainActivityNewUi activity;
    public final int code;

    public MessageRunnable(MainActivityNewUi activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void run() {
        int message;
        switch (code) {
            case 26:
                message = R.string.network_error;
                break;
            case 27:
                message = R.string.nomediafound;
                break;
            case 29:
                message = R.string.urlisprivate;
                break;
            default:
                message = R.string.error_occ;
        }
        DownloadUtils.showMessage(activity, activity.getString(message));
    }
}
