// SKELETON (owner: issue 13) - replace with the owner's class (src/main/java/app/ui/helpers/ActivityRunnable.java); delete this file then
package app.ui.helpers;

import android.app.Activity;

import com.belnerix.okallvideodownloader.R;

import utils.DownloadUtils;

/** Kind 1 (AdsManager: no rewarded ad ready) only. */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public ActivityRunnable(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        DownloadUtils.showMessage(activity, activity.getString(kind == 1 ? R.string.videonotavaliabl : R.string.somthing));
    }
}
