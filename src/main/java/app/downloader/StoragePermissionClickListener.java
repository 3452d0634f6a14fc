/*
 * Dialog listener for StatusFragment that requests storage write permission with request code 123,
 * the same for every variant and every clicked button.
 */
package app.downloader;

import android.content.DialogInterface;

import permissions.PermissionUtil;

public final class StoragePermissionClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final StatusFragment owner;

    public StoragePermissionClickListener(StatusFragment statusFragment, int i) {
        this.variant = i;
        this.owner = statusFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.variant;
        StatusFragment statusFragment = this.owner;
        switch (i2) {
            case 0:
                // This passes the fragment's stored context rather than requireActivity, so that
                // context must already be set when the dialog is clicked.
                PermissionUtil.requestPermissions(statusFragment.context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                return;
            default:
                PermissionUtil.requestPermissions(statusFragment.context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                return;
        }
    }
}
