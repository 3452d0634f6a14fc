package app.callbacks;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

import utils.DownloadUtils;

/**
 * Shows, on the UI thread, the error a failed Instagram download ends with; the code tells where
 * it failed: 5 and 10 the post needs a login and none is kept, 13 the request did not go through,
 * 18 to 23 the web-page fallback failed, the others an unexpected error. MessageRunnable's lookup
 * codes are read here too: 26 the request did not go through, 27 the answer held no post, 29 the
 * post is private.
 */
public final class ErrorMessageRunnable implements Runnable {
    public final MainActivityNewUi activity;
    public final int code;

    public ErrorMessageRunnable(MainActivityNewUi activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void run() {
        // These codes are shared with MessageRunnable, so changing a case changes the texts of
        // both lookups.
        int message;
        switch (code) {
            case 5:
            case 10:
            case 29:
                message = R.string.urlisprivate;
                break;
            case 13:
            case 26:
                message = R.string.network_error;
                break;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 27:
                message = R.string.nomediafound;
                break;
            // Any code not listed, including MessageRunnable's 24, 25 and 28, shows this generic
            // error.
            default:
                message = R.string.error_occ;
        }
        // The string is resolved when this runs, so it follows the activity's current locale.
        DownloadUtils.showMessage(activity, activity.getString(message));
    }
}
