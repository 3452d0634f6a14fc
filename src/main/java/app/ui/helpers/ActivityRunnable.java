/*
 * A Runnable that shows one of two string-resource messages on the stored activity through
 * DownloadUtils.showMessage. The message is chosen by the kind passed to the constructor.
 */
package app.ui.helpers;

import android.app.Activity;

import utils.DownloadUtils;

import com.belnerix.okallvideodownloader.R;

/**
 * kind 1 shows a "video not available" message, and any other value
 * shows a generic toast.
 */
public final class ActivityRunnable implements Runnable {

    public final int kind;
    public final Activity activity;

    public ActivityRunnable(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                final Activity activity2 = this.activity;
                DownloadUtils.showMessage(activity2, activity2.getString(R.string.videonotavaliabl));
                return;
            default:
                // Throws if the activity is null before the resource lookup. The kind 1 branch
                // makes no such check and fails later, on getString.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "$context");
                DownloadUtils.showMessage(this.activity, this.activity.getResources().getString(R.string.somthing));
                return;
        }
    }
}
