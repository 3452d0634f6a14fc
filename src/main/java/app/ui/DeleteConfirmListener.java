/*
 * Handles the positive button of a delete confirmation for one row of an InstagramFileAdapter.
 * mode chooses between two delete paths, 0 for images and any other value for videos. Both paths
 * delete the file at position, report its path to the adapter's listener, drop it from the
 * adapter's list and refresh the whole list.
 */
package app.ui;

import android.content.DialogInterface;

import java.io.File;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final InstagramFileAdapter owner;
    public final int position;
    public final int mode;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any mode other than 0 takes the video path; the options menu in FileActionListener
        // builds this listener with mode 1.
        switch (this.mode) {
            case 0:
                deleteImage(this.owner, dialog, this.position);
                break;
            default:
                deleteVideo(this.owner, dialog, this.position);
                break;
        }
    }

    public DeleteConfirmListener(InstagramFileAdapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    private static void deleteImage(InstagramFileAdapter adapter, DialogInterface dialogInterface, int position) {
        java.util.ArrayList files = adapter.files;
        try {
            ((File) files.get(position)).delete();
            String absolutePath = ((File) files.get(position)).getAbsolutePath();
            System.out.println("mudatauriis = " + absolutePath);
            adapter.listener.deleteEntry(((File) files.get(position)).getAbsolutePath());
            // The path is read from this index before the removal, and notifyDataSetChanged then
            // rebinds every row, so later items move down one position.
            files.remove(position);
            adapter.notifyDataSetChanged();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private static void deleteVideo(InstagramFileAdapter adapter, DialogInterface dialogInterface, int position) {
        java.util.ArrayList files = adapter.files;
        try {
            ((File) files.get(position)).delete();
            String absolutePath = ((File) files.get(position)).getAbsolutePath();
            System.out.println("mudatauriis = " + absolutePath);
            adapter.listener.deleteEntry(((File) files.get(position)).getAbsolutePath());
            files.remove(position);
            adapter.notifyDataSetChanged();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
