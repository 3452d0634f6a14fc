/*
 * Runnable that reports a caught exception on the main activity, with its behaviour fixed at
 * construction by an integer kind. For kind 0 it dismisses the progress dialog, posts a message
 * runnable, logs the exception and builds a two-button alert whose positive button goes to a
 * MainAlertDialogClickListener. Every other kind only shows a message that includes the exception
 * text.
 */
package app.callbacks;

import app.dispatch2.StringLogger;
import utils.DownloadUtils;

import android.app.AlertDialog;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.DialogDismissListener;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

/**
 * Reports a failed request on MainActivityNewUi: kind 0 shows a dialog
 * offering to log in, any other kind shows a failure message.
 */
public final class ExceptionRunnable implements Runnable {
    public final MainActivityNewUi activity;
    public final Exception e;
    public final int kind; // 0 = login dialog, otherwise failure message

    @Override
    public final void run() {
        switch (kind) {
            case 0: {

                activity.dismissMyDialog();
                // This check keeps the message and the alert from being shown on an activity that
                // is already closing.
                if (!activity.isFinishing()) {
                    e.printStackTrace();
                    // runOnUiThread runs the runnable at once if called on the UI thread, and
                    // otherwise queues it.
                    activity.runOnUiThread(new MessageRunnable(activity, 29));
                    String msg = StringLogger.concat("response1122334455 exe 1:   ", e.getLocalizedMessage());
                    System.out.println(msg);
                    activity.dismissMyDialog();
                    // Show a dialog offering to log in
                    AlertDialog dialog = new AlertDialog.Builder(activity).create();
                    dialog.setTitle(activity.getString(R.string.logininsta));
                    dialog.setMessage(activity.getString(R.string.urlisprivate));
                    // Add buttons (the button IDs help identify which button is clicked)
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE,
                            activity.getString(R.string.logininsta),
                            new MainAlertDialogClickListener(activity,8));
                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                            activity.getString(R.string.cancel),
                            new DialogDismissListener(6));
                    dialog.show();
                }
                break;
            }
            default: {
                int mode = AppConstants.mode;
                // Java string concatenation turns a null exception message into the text null, so
                // the call still succeeds.
                DownloadUtils.showMessage(activity, "Failed , Login and try again " + e.getMessage());
                break;
            }
        }
    }

    public ExceptionRunnable(MainActivityNewUi activity, Exception e, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.e = e;
    }
}
