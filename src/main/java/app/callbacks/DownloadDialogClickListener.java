/*
 * Dialog-button listener for a login prompt: the action id fixed at construction sends the click,
 * with the dialog and the pressed button index, to either the login handler or the cancel handler
 * of DownloadMainFragmentNewUi.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.belnerix.okallvideodownloader.activities.newUi.DownloadMainFragmentNewUi;

/**
 * Dialog button click listener for {@link DownloadMainFragmentNewUi}.
 */
public final class DownloadDialogClickListener implements DialogInterface.OnClickListener {

    public final int actionId;
    public final DownloadMainFragmentNewUi fragment;

    public DownloadDialogClickListener(DownloadMainFragmentNewUi fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        switch (actionId) {
            case 0:
                DownloadMainFragmentNewUi.onLoginPromptLoginClick(fragment, dialogInterface, i);
                return;
            // Any id other than 0, such as 1, falls through to the cancel handler.
            default:
                DownloadMainFragmentNewUi.onLoginPromptCancelClick(fragment, dialogInterface, i);
        }
    }
}
