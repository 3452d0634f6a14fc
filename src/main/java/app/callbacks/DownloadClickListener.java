/*
 * Sends a view click to one of two static handlers on DownloadMainFragmentNewUi, each given the
 * fragment and the clicked view. Kind 0 runs onInstagramStoriesClick and every other kind runs
 * onFacebookStoriesClick.
 */
package app.callbacks;

import android.view.View;

import com.belnerix.okallvideodownloader.activities.newUi.DownloadMainFragmentNewUi;

public final class DownloadClickListener implements View.OnClickListener {
    final DownloadMainFragmentNewUi ui;
    private final int kind;

    public DownloadClickListener(DownloadMainFragmentNewUi fragment, int i) {
        this.kind = i;
        this.ui = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                DownloadMainFragmentNewUi.onInstagramStoriesClick(this.ui, v);
                return;
            default:
                DownloadMainFragmentNewUi.onFacebookStoriesClick(this.ui, v);
                return;
        }
    }
}
