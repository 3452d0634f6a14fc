/*
 * When run, shows the error_occ string through DownloadUtils.showMessage, using the
 * SettingActivity both as context and as the source of the text.
 */
package app.callbacks;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.newUi.SettingActivity;

import utils.DownloadUtils;

public final class ErrorToastRunnable implements Runnable {
    final SettingActivity activity;
    private final int kind;

    public ErrorToastRunnable(SettingActivity settingActivity, int i) {
        this.kind = i;
        this.activity = settingActivity;
    }

    // Every kind shows the same error message.
    @Override
    public final void run() {
        DownloadUtils.showMessage(activity, activity.getString(R.string.error_occ));
    }
}
