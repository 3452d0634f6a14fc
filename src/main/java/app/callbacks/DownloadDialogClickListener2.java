/*
 * Passes dialog button presses, together with a DialogCallback, to either the confirm handler or
 * the alternate handler on DownloadMainFragmentNewUi.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.belnerix.okallvideodownloader.activities.newUi.DownloadMainFragmentNewUi;

import dialogs.DialogCallback;

public final class DownloadDialogClickListener2 implements DialogInterface.OnClickListener {
    final DownloadMainFragmentNewUi ui;
    private final int kind;

    /**
     * Only the argument order tells the two constructors apart. Callback first gives kind 0 and
     * onConfirmDialogClick; fragment first gives kind 1 and onAlternateDialogClick. Swapping the
     * arguments therefore swaps the handler.
     */
    public DownloadDialogClickListener2(DialogCallback dialogCallback, DownloadMainFragmentNewUi ui) {

        this.kind = 0;
        this.dialogCallback = dialogCallback;
        this.ui = ui;
    }

    public DownloadDialogClickListener2(DownloadMainFragmentNewUi ui, DialogCallback dialogCallback) {

        this.kind = 1;
        this.ui = ui;
        this.dialogCallback = dialogCallback;
    }

    /**
     * Declared after the constructors but still assigned in both, as Java requires of a final
     * field.
     */
    final DialogCallback dialogCallback;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                DownloadMainFragmentNewUi.onConfirmDialogClick(this.ui, this.dialogCallback, dialog, which);
                return;
            default:
                DownloadMainFragmentNewUi.onAlternateDialogClick(this.ui, this.dialogCallback, dialog, which);
                return;
        }
    }
}
