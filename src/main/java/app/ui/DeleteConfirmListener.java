package app.ui;

import android.content.DialogInterface;

import java.io.File;
import java.io.PrintStream;

/**
 * Positive button of the delete confirmation. Both modes run the same steps.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final InstagramFileAdapter owner;
    public final int position;
    public final int mode;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                popupOutside(this.owner, dialog, this.position);
                break;
            default:
                popupOutside_1(this.owner, dialog, this.position);
                break;
        }
    }

    public DeleteConfirmListener(InstagramFileAdapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    private static void popupOutside(InstagramFileAdapter instagramFileAdapter, DialogInterface dialogInterface, int position) {
        java.util.ArrayList arrayList = instagramFileAdapter.files;
        try {
            ((File) arrayList.get(position)).delete();
            PrintStream printStream = System.out;
            String absolutePath = ((File) arrayList.get(position)).getAbsolutePath();
            printStream.println("mudatauriis = " + absolutePath);
            instagramFileAdapter.listener.deleteEntry(((File) arrayList.get(position)).getAbsolutePath());
            arrayList.remove(position);
            // If any step throws, the remaining steps are skipped and the list keeps its row.
            instagramFileAdapter.notifyDataSetChanged();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private static void popupOutside_1(InstagramFileAdapter instagramFileAdapter, DialogInterface dialogInterface, int position) {
        java.util.ArrayList arrayList = instagramFileAdapter.files;
        try {
            ((File) arrayList.get(position)).delete();
            PrintStream printStream = System.out;
            String absolutePath = ((File) arrayList.get(position)).getAbsolutePath();
            printStream.println("mudatauriis = " + absolutePath);
            instagramFileAdapter.listener.deleteEntry(((File) arrayList.get(position)).getAbsolutePath());
            arrayList.remove(position);
            instagramFileAdapter.notifyDataSetChanged();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
