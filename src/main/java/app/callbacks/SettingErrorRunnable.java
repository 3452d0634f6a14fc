package app.callbacks;

import com.belnerix.okallvideodownloader.activities.newUi.SettingActivity;

/**
 * Runs on the UI thread when a settings action cannot be opened; the action id
 * selects which case is handled.
 */
public final class SettingErrorRunnable implements Runnable {

    public final int actionId;
    public final SettingActivity activity;

    /**
     * Ids passed in by the settings listener are 0, 1 and 2; run() currently ignores both the id
     * and the activity.
     */
    public SettingErrorRunnable(SettingActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
    }
}
