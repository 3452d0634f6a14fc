/*
 * Reports the result of a song deletion to the user; DialogChoiceListener posts it with
 * runOnUiThread.
 */
package app.ui;

import android.content.Context;

import com.belnerix.okallvideodownloader.R;

public final class ResultNotifier implements Runnable {

    public final int mode;
    public final SongListAdapter owner;

    public ResultNotifier(SongListAdapter owner, int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SongListAdapter owner = this.owner;
        // Mode 0 shows the delete string as a message, and any other mode shows the fixed "Error
        // deleting" error.
        switch (mode) {
            case 0:
                Context context = owner.activity;
                utils.DownloadUtils.showMessage(context, context.getString(R.string.delete));
                return;
            default:
                utils.DownloadUtils.showError(owner.activity, "Error deleting");
        }
    }
}
