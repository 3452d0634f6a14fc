/*
 * Steps of a DownloadFragment refresh, chosen by the variant: 0 shows the progress view, 1 stops
 * the swipe spinner and then queues variant 2, and 2 or any other value shows the refresh message.
 */
package app.downloader;

import android.view.View;

import utils.DownloadUtils;

import com.belnerix.okallvideodownloader.R;

public final class RefreshStepRunnable implements Runnable {
    public final int variant;
    public final DownloadFragment owner;

    public RefreshStepRunnable(DownloadFragment downloadFragment, int i) {
        this.variant = i;
        this.owner = downloadFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        DownloadFragment downloadFragment = this.owner;
        switch (i) {
            case 0:
                downloadFragment.progressView.setVisibility(View.VISIBLE);
                return;
            case 1:
                downloadFragment.refreshLayout.setRefreshing(false);
                // runOnUiThread makes the message step run on the main thread, immediately if this
                // step is already there.
                downloadFragment.requireActivity().runOnUiThread(new RefreshStepRunnable(downloadFragment, 2));
                return;
            default:
                int requestcode = DownloadFragment.requestCode;
                DownloadUtils.showMessage(downloadFragment.requireActivity(), downloadFragment.requireActivity().getString(R.string.refre));
                return;
        }
    }
}
