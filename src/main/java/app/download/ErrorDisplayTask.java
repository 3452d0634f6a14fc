/*
 * Runnable that reports a failure for a StatusSaverGalleryFragment once it is run on the UI
 * thread. Modes 0 and 1 are the only named cases: mode 1 only makes the binding's message text
 * visible, while mode 0 and any other value show the error_occ string through
 * DownloadUtils.showMessage.
 */
package app.download;

import android.view.View;
import android.widget.TextView;

import com.belnerix.okallvideodownloader.R;

import utils.DownloadUtils;

/**
 * Posted to the UI thread to report a failure on the owning StatusSaverGalleryFragment; mode selects a toast
 * or showing the message view.
 */
public final class ErrorDisplayTask implements Runnable {

    public final int mode;
    public final StatusSaverGalleryFragment owner;

    @Override
    public final void run() {
        // Mode 0 and the default case do the same thing, so only mode 1 behaves differently.
        // requireActivity throws if the fragment is detached by the time the task runs.
        switch (mode) {
            case 0:
                final int i = StatusSaverGalleryFragment.DEFAULT_KIND;
                DownloadUtils.showMessage(
                        owner.requireActivity(),
                        owner.requireActivity().getString(R.string.error_occ)
                );
                break;
            case 1:
                ((TextView) owner.binding.messageText).setVisibility(View.VISIBLE);
                break;
            default:
                final int i2 = StatusSaverGalleryFragment.DEFAULT_KIND;
                DownloadUtils.showMessage(
                        owner.requireActivity(),
                        owner.requireActivity().getString(R.string.error_occ)
                );
                break;
        }
    }

    public ErrorDisplayTask(StatusSaverGalleryFragment mainFragment, int some) {
        super();
        this.mode = some;
        this.owner = mainFragment;
    }
}
