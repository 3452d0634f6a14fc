package app.download;

import android.view.View;
import android.widget.TextView;

import com.belnerix.okallvideodownloader.R;

import utils.DownloadUtils;

/**
 * Posted to the UI thread to report a failure on the owning ContentFragment; mode selects a toast
 * or showing the message view.
 */
public final class ErrorDisplayTask implements Runnable {

    public final int mode;
    public final ContentFragment owner;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                final int i = ContentFragment.DEFAULT_MODE;
                DownloadUtils.showMessage(
                        owner.requireActivity(),
                        owner.requireActivity().getString(R.string.error_occ)
                );
                break;
            case 1:
                ((TextView) owner.binding.messageText).setVisibility(View.VISIBLE);
                break;
            // Every mode other than 1, including 0, shows the same error toast.
            default:
                final int i2 = ContentFragment.DEFAULT_MODE;
                DownloadUtils.showMessage(
                        owner.requireActivity(),
                        owner.requireActivity().getString(R.string.error_occ)
                );
                break;
        }
    }

    public ErrorDisplayTask(ContentFragment mainFragment, int some) {
        super();
        this.mode = some;
        this.owner = mainFragment;
    }
}
