/*
 * Dialog button listener that asks for the storage write permission for a DownloadFragment. Both
 * variant values lead to the same request, made through PermissionUtil against the fragment's
 * activity with request code 123.
 */
package app.downloader;

import android.content.DialogInterface;

import permissions.PermissionUtil;

public final class FragmentStoragePermissionListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final DownloadFragment owner;

    public FragmentStoragePermissionListener(DownloadFragment downloadFragment, int i) {
        this.variant = i;
        this.owner = downloadFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.variant;
        DownloadFragment downloadFragment = this.owner;
        switch (i2) {
            case 0:
                int requestcode = DownloadFragment.requestCode;
                // The clicked button index is ignored, so every button this listener is attached
                // to triggers the request; requireActivity throws if the fragment is detached.
                PermissionUtil.requestPermissions(downloadFragment.requireActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                return;
            default:
                int requestcode2 = DownloadFragment.requestCode;
                PermissionUtil.requestPermissions(downloadFragment.requireActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                return;
        }
    }
}
