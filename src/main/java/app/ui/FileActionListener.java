/*
 * Answers clicks in two kinds of dialog over downloaded files, chosen by the constructor that
 * built the listener. The DownloadAdapter constructor (mode 0) makes a delete-confirmation button
 * that deletes the file, tells the adapter's service, removes the row and asks the media scanner
 * to rescan the path. The InstagramFileAdapter constructor (mode 1) handles a pick from an options
 * list: watch opens the player, delete opens a second confirmation backed by
 * DeleteConfirmListener, and any other label shares the file. payload holds the path in mode 0 and
 * the option labels in mode 1, and each mode casts it to its own type.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.VideoPlayActivity;
import com.belnerix.okallvideodownloader.activities.DownloadAdapter;
import com.belnerix.okallvideodownloader.utils.MyFileProvider;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.data.ItemCallback;
import androidx.appcompat.app.AlertDialog;
import utils.DownloadUtils;

public final class FileActionListener implements DialogInterface.OnClickListener {
    public final RecyclerView.Adapter owner;
    public final File file;
    public final int position;
    /**
     * Holds a String path in mode 0 and a String[] of labels in mode 1; because onClick casts by
     * mode, pairing the wrong type with a mode throws ClassCastException.
     */
    public final Serializable payload;
    // 0: delete confirmation in the video list, otherwise the file options menu
    public final int mode;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                confirmDelete((DownloadAdapter) this.owner, this.file, this.position, (String) payload, which, dialog);
                break;
            default:
                handleOption((InstagramFileAdapter) this.owner, this.file, this.position, ((String[]) payload), which, dialog);
                break;
        }
    }

    public FileActionListener(DownloadAdapter owner, File file, int position, String path) {
        mode = 0;
        this.owner = owner;
        this.file = file;
        this.position = position;
        this.payload = path;
    }

    public FileActionListener(InstagramFileAdapter owner, String[] options, File file, int position) {
        mode = 1;
        this.owner = owner;
        this.payload = options;
        this.file = file;
        this.position = position;
    }

    private static void handleOption(InstagramFileAdapter adapter, File file, int position, String[] options, int which, DialogInterface dialog) {

        // which is the index of the tapped item, so options must be the same array the dialog was
        // built from.
        String label = options[which];
        Activity mainActivity = adapter.activity;
        // Labels are matched with contains against localized strings, so an item whose text
        // includes the watch or delete string takes that branch, and every other item falls
        // through to sharing.
        if (label.contains(mainActivity.getString(R.string.watch_arr))) {
            try {
                dialog.dismiss();

                // Any path containing .gif is refused a preview; all other files go to
                // VideoPlayActivity under the videourl extra.
                if (!file.getAbsolutePath().contains(".gif")) {
                    mainActivity.startActivity(
                            new Intent(mainActivity, VideoPlayActivity.class).putExtra("videourl", file.getAbsolutePath()));
                } else {
                    DownloadUtils.showMessage(mainActivity, mainActivity.getString(R.string.preview_not));
                }
            } catch (Exception exception) {
                // A failure to start the player becomes a message plus an error log; the dialog
                // was already dismissed above.
                DownloadUtils.showMessage(mainActivity, mainActivity.getResources().getString(R.string.somth_video_wrong));

                Log.e("Errorisnewis", exception.getMessage());
            }
        } else if (options[which].contains(mainActivity.getString(R.string.del_arr))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            String title = mainActivity.getString(R.string.del_arr);
            builder.setTitle(title);
            builder.setMessage(mainActivity.getResources().getString(R.string.delete_confirm));
            builder.setCancelable(false);
            // The second dialog uses mode 1, so a confirmed delete goes through
            // DeleteConfirmListener's video path with this same position.
            builder.setPositiveButton(mainActivity.getString(R.string.del_arr), new DeleteConfirmListener(adapter, position, 1));
            builder.setNegativeButton(mainActivity.getString(R.string.cancel_option), null);
            builder.show();
        } else {

            Intent intent = new Intent("android.intent.action.SEND");
            File sharedFile = new File(file.getAbsolutePath());
            // A file missing from disk is skipped with no chooser and no message.
            if (sharedFile.exists()) {
                try {
                    intent.setType("video/mp4");
                    // The file is exposed as a content URI from MyFileProvider with the package
                    // name as authority, and the read-grant flag lets the chosen app open it.
                    intent.putExtra("android.intent.extra.STREAM", MyFileProvider.getUriForFile(mainActivity, mainActivity.getPackageName(), file));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.SUBJECT", mainActivity.getString(R.string.SharingVideoSubject));
                    intent.putExtra("android.intent.extra.TEXT", mainActivity.getString(R.string.SharingVideoBody));
                    mainActivity.startActivity(Intent.createChooser(intent, mainActivity.getString(R.string.SharingVideoTitle)));
                } catch (ActivityNotFoundException ex) {
                    DownloadUtils.showMessage(mainActivity, mainActivity.getResources().getString(R.string.went_shARRE));
                }
            }
        }
    }

    private static void confirmDelete(DownloadAdapter galleryAdapter, File file, int position, String path, int which, DialogInterface dialogInterface) {

        // position must still point at this file in items, because the entry at that index is
        // removed without comparing it to file.
        Activity activity = galleryAdapter.activity;
        RecyclerView.Adapter notifier = galleryAdapter;
        List list = galleryAdapter.items;
        try {
            if (file.exists()) {
                boolean deleted;
                deleted = file.delete();
                // A file that could not be deleted keeps its entry and its row.
                if (deleted) {
                    ItemCallback itemCallback = (ItemCallback) galleryAdapter.service;
                    String absolutePath = file.getAbsolutePath();
                    itemCallback.deleteEntry(absolutePath);
                    ((ArrayList) list).remove(position);
                    notifier.notifyItemRemoved(position);
                    // The entry is removed from the list before these notices so the adapter
                    // reports the new size; notifyDataSetChanged then rebinds every row.
                    notifier.notifyItemRangeChanged(position, ((ArrayList) list).size());
                    galleryAdapter.notifyDataSetChanged();
                    activity.runOnUiThread(new NoAppToastRunnable(galleryAdapter, 5));

                    // scanFile pairs paths with MIME types by index, so passing the path twice
                    // covers it both as a jpg image and as an mp4 video.
                    MediaScannerConnection.scanFile(activity, new String[]{path, path}
                            , new String[]{"image/jpg", "video/mp4"}
                            , new MediaScanListener());
                }
            }
            // Also reached when the file is already gone or was not deleted, so the dialog closes
            // with nothing removed.
            dialogInterface.dismiss();
        } catch (Exception exception) {
            // An exception, such as an out-of-range position, skips the dismiss above, so the
            // dialog stays open.
            exception.printStackTrace();
        }
    }
}
