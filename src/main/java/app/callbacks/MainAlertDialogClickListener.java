/*
 * Handles button presses from the main activity's alert dialogs, with one listener instance per
 * dialog chosen by kind. Kinds 0 to 7 delegate to a matching static handler on MainActivityNewUi,
 * passing the dialog and the pressed button. Every other kind closes the dialog and opens
 * InstagramLoginActivity for a result.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.belnerix.okallvideodownloader.activities.InstagramLoginActivity;
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi;

public final class MainAlertDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivityNewUi activity;
    /**
     * Values 0 to 7 select onExitDialogClick through onLanguageDialogClick in the order of the
     * switch. Any value of 8 or more, and any negative value, takes the login path.
     */
    private final int kind;

    public MainAlertDialogClickListener(MainActivityNewUi mainActivityNewUi, int i) {
        this.kind = i;
        this.activity = mainActivityNewUi;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                MainActivityNewUi.onExitDialogClick(this.activity, dialog, which);
                return;
            case 1:
                MainActivityNewUi.onRateDialogClick(this.activity, dialog, which);
                return;
            case 2:
                MainActivityNewUi.onPermissionDialogClick(this.activity, dialog, which);
                return;
            case 3:
                MainActivityNewUi.onUpdateDialogClick(this.activity, dialog, which);
                return;
            case 4:
                MainActivityNewUi.onSubscribeDialogClick(this.activity, dialog, which);
                return;
            case 5:
                MainActivityNewUi.onLogoutDialogClick(this.activity, dialog, which);
                return;
            case 6:
                MainActivityNewUi.onStorageDialogClick(this.activity, dialog, which);
                return;
            case 7:
                MainActivityNewUi.onLanguageDialogClick(this.activity, dialog, which);
                return;
            case 8:
                // Dismissed before the login screen starts, so the dialog is not still showing
                // when the user returns to the activity.
                dialog.dismiss();
                // Request code 200 is handed back to the activity's onActivityResult when
                // InstagramLoginActivity finishes, and it is what marks that result as coming from
                // this login.
                activity.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
                return;
            case 9:
                dialog.dismiss();
                activity.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
                return;
            case 10:
                dialog.dismiss();
                activity.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
                return;
            case 11:
                dialog.dismiss();
                activity.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
                return;
            case 12:
                dialog.dismiss();
                activity.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
                return;
            case 13:
                dialog.dismiss();
                activity.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
                return;
            default:
                // Same login path as kinds 8 to 13; for example, kind 20 or -1 also opens
                // InstagramLoginActivity.
                dialog.dismiss();
                activity.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
                return;
        }
    }
}
