/*
 * Shows one of the adapter's fixed messages when run, chosen by a type code, so callers can post
 * it with runOnUiThread.
 */
package app.ui2;

import utils.DownloadUtils;

public final class ToastRunnable implements Runnable {
    public final int type;
    public final SavedFilesAdapter adapter;

    public ToastRunnable(SavedFilesAdapter savedFilesAdapter, int i) {
        this.type = i;
        this.adapter = savedFilesAdapter;
    }

    @Override
    public final void run() {
        int i = this.type;
        SavedFilesAdapter savedFilesAdapter = this.adapter;
        // Type 0 reports a delete. Type 1 and every other value show the same no-app error.
        switch (i) {
            case 0:
                DownloadUtils.showMessage(savedFilesAdapter.activity, "Item deleted");
                return;
            case 1:
                DownloadUtils.showError(savedFilesAdapter.activity, "No application found to open this file.");
                return;
            default:
                DownloadUtils.showError(savedFilesAdapter.activity, "No application found to open this file.");
                return;
        }
    }
}
