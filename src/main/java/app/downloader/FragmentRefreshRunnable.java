/*
 * Runs one of several follow-up actions on a StatusFragment, picked by the variant number fixed at
 * construction, so one class can serve as several posted callbacks. Variants 0 and 1 start a new
 * scan, 2 ends a swipe refresh with a message, and any other value hides the progress view.
 */
package app.downloader;

import android.view.View;

import utils.DownloadUtils;

import com.belnerix.okallvideodownloader.R;

import tasks.ScanTask;

import models.StatusItem;

public final class FragmentRefreshRunnable implements Runnable {
    /**
     * Selects the branch in run; values are not range-checked, so anything other than 0, 1 or 2
     * falls through to hiding the progress view.
     */
    public final int variant;
    public final StatusFragment owner;

    public FragmentRefreshRunnable(StatusFragment statusFragment, int i) {
        this.variant = i;
        this.owner = statusFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        StatusFragment statusFragment = this.owner;
        switch (i) {
            case 0:
                StatusItem[] statusItemArr = StatusFragment.favoriteItems;
                statusFragment.getClass();
                // Variants 0 and 1 both start a ScanTask in mode 2 bound to the fragment's
                // activity; requireActivity throws if the fragment is detached.
                new ScanTask(statusFragment, statusFragment.requireActivity(), 2).execute(new Void[0]);
                return;
            case 1:
                StatusItem[] statusItemArr2 = StatusFragment.favoriteItems;
                statusFragment.getClass();
                new ScanTask(statusFragment, statusFragment.requireActivity(), 2).execute(new Void[0]);
                return;
            case 2:
                StatusItem[] statusItemArr3 = StatusFragment.favoriteItems;
                statusFragment.getClass();
                try {
                    // Any exception here, such as getString failing on a detached fragment, is
                    // only printed, so this delayed callback does not crash the app.
                    statusFragment.refreshLayout.setRefreshing(false);
                    DownloadUtils.showMessage(statusFragment.context, statusFragment.getString(R.string.refre));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                statusFragment.progressView.setVisibility(View.GONE);
                return;
            default:
                statusFragment.progressView.setVisibility(View.GONE);
                return;
        }
    }
}
