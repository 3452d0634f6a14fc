/*
 * Acts on a choice from a dialog opened for one list row, branching on mode. In mode 0 the target
 * is a SongListAdapter and data a SongInfo: the positive button deletes the song's file and its
 * row, tells the adapter's callback, and posts a ResultNotifier with the outcome. In any other
 * mode the target is the file adapter and data holds the dialog's option labels. The chosen label
 * then opens the full image, asks to confirm a delete, or shares the file.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.FullImageActivity;
import com.belnerix.okallvideodownloader.utils.MyFileProvider;
import com.belnerix.okallvideodownloader.models.SongInfo;

import java.io.File;
import java.util.ArrayList;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final RecyclerView.Adapter target;
    /**
     * Either a SongInfo or a String[] of option labels, matching mode; onClick casts it, so a
     * mismatch throws ClassCastException.
     */
    public final Object data;
    public final int position;

    public DialogChoiceListener(RecyclerView.Adapter target, Object data, int position, int mode)
    {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        int position = this.position;
        Object data = this.data;
        RecyclerView.Adapter target = this.target;
        switch (mode) {
            case 0: {
                SongListAdapter songAdapter = (SongListAdapter) target;
                SongInfo song = (SongInfo) data;
                Activity activity = songAdapter.activity;
                // Negative dismisses and only positive acts, so any other button value, such as
                // neutral, does nothing.
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        try {
                            new File(song.getSongUrl()).delete();
                            // Removing by position throws IndexOutOfBoundsException if the list
                            // has shrunk since the dialog opened; the catch then posts the error
                            // notifier instead of the success one.
                            songAdapter.songs.remove(position);
                            songAdapter.callback.onSongDeleted(new File(song.getSongUrl()).getAbsolutePath());
                            songAdapter.notifyDataSetChanged();
                            // Dialog clicks arrive on the UI thread, so runOnUiThread runs the
                            // notifier at once rather than queuing it.
                            activity.runOnUiThread(new ResultNotifier(songAdapter, 0));
                        } catch (Exception e) {
                            activity.runOnUiThread(new ResultNotifier(songAdapter, 1));
                        }
                    }
                } else dialog.dismiss();
                return;
            }
            default: {
                InstagramFileAdapter adapter = (InstagramFileAdapter) target;
                String[] options = (String[]) data;
                // Here which is the index of the tapped list entry, so it must lie within options.
                // Labels are matched with contains against string resources, view-image first,
                // then delete, and anything else falls through to share.
                String option = options[which];
                Activity activity = adapter.activity;

                boolean isViewImage = option.contains(activity.getString(R.string.viewimage));

                ArrayList files = adapter.files;
                if (isViewImage) {
                    try {

                        Intent intent = new Intent(activity, FullImageActivity.class);
                        intent.putExtra("myimgfile", ((File) files.get(position)).getAbsolutePath());
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        utils.DownloadUtils.showMessage(activity, activity.getResources().getString(R.string.somth_video_wrong));
                        Log.e("Errorisnewis", e.getMessage());

                    }
                } else if (options[which].contains(activity.getString(R.string.del_arr))) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    String title = activity.getString(R.string.del_arr);
                    builder.setTitle(title);
                    builder.setMessage(activity.getResources().getString(R.string.delete_confirm_image));
                    builder.setCancelable(false);
                    // The real delete happens in DeleteConfirmListener when this button is
                    // pressed; the null negative listener just lets the dialog close.
                    builder.setPositiveButton(activity.getString(R.string.del_arr), new DeleteConfirmListener(adapter, position, 0));
                    builder.setNegativeButton(activity.getString(R.string.cancel_option), null);
                    builder.show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // Sharing goes ahead only while the file still exists; otherwise the tap does
                    // nothing and shows no message.
                    if (new File(((File) files.get(position)).getAbsolutePath()).exists()) {
                        try {
                            intent.setType("image/*");
                            // The content URI comes from the file provider registered with the
                            // package name as its authority, and FLAG_GRANT_READ_URI_PERMISSION
                            // lets the receiving app read it.
                            intent.putExtra(Intent.EXTRA_STREAM, MyFileProvider.getUriForFile(activity, activity.getPackageName(), (File) files.get(position)));
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.SharingimageSubject));
                            intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.SharingimageBody));
                            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.SharingimageTitle)));
                        } catch (ActivityNotFoundException e2) {
                            utils.DownloadUtils.showMessage(activity, activity.getResources().getString(R.string.went_shARRE));
                        }
                    }
                }
            }
        }
    }
}
