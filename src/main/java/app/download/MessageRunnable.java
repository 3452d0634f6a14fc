/*
 * Runnable that FileListFragment callbacks post to the UI thread to show one outcome: a generic
 * error, a file-deleted message, or the no-result label.
 */
package app.download;

import android.view.View;
import android.widget.TextView;

import com.belnerix.okallvideodownloader.R;

import utils.DownloadUtils;

public final class MessageRunnable implements Runnable {
    public final int kind;
    public final FileListFragment fragment;

    @Override
    public final void run() {
        int k = this.kind;
        FileListFragment f = this.fragment;
        
        // kind picks what is shown on the UI thread
        switch (k) {
            case 0:
                int defaultKind = FileListFragment.DEFAULT_KIND;
                DownloadUtils.showError(f.requireActivity(), f.requireActivity().getString(R.string.error_occ));
                
                break;
            case 1:
                defaultKind = FileListFragment.DEFAULT_KIND;
                DownloadUtils.showMessage(f.requireActivity(), f.requireActivity().getString(R.string.file_del));
                break;
            // Only reveals the empty-list label; this class never hides it again.
            case 2:
                ((TextView) f.binding.noResult).setVisibility(View.VISIBLE);
                break;
            // Kind 3 and any other unknown value show the same generic error as kind 0.
            default:
                defaultKind = FileListFragment.DEFAULT_KIND;
                DownloadUtils.showError(f.requireActivity(), f.requireActivity().getString(R.string.error_occ));
        }
    }

    /**
     * Must run on the UI thread because it touches views. requireActivity throws if the fragment
     * has been detached by the time it runs.
     */
    public MessageRunnable(FileListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
