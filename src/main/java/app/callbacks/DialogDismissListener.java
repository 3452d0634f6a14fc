/*
 * Click listener bound to one dialog, whose fixed action id picks the response: id 0 passes the
 * dialog and clicked view to MainActivityNewUi.onLinkClearClick, id 1 only dismisses, and every
 * other id dismisses and then notifies DownloadVideosMain.onDialogDismissed.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;
import com.belnerix.okallvideodownloader.services.MyFirebaseMessagingService;
import com.belnerix.okallvideodownloader.webservices.DownloadVideosMain;

/**
 * Click listener acting on a dialog, mostly by dismissing it.
 */
public final class DialogDismissListener implements View.OnClickListener {

    /** Selects the action run on click. */
    public final int actionId;
    /** Dialog the listener acts on. */
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // In case 2 and default the dismiss comes before onDialogDismissed, so the notification
        // runs after the dialog has been told to close; any id above 2, or a negative one, behaves
        // like 2.
        switch (actionId) {

            case 0:
                MainActivityNewUi.onLinkClearClick(dialog, view);
                return;
            case 1:
                WindowManager.LayoutParams layoutParams = MyFirebaseMessagingService.layoutParams;
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                DownloadVideosMain.onDialogDismissed();
                break;
            default:
                dialog.dismiss();
                DownloadVideosMain.onDialogDismissed();
        }
    }
}
