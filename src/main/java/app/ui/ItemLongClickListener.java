/*
 * Long-click handler that opens a dialog for one row. For a song it shows a yes/no delete
 * confirmation, and one DialogChoiceListener handles both buttons. For an Instagram file it shows
 * a three-item chooser that starts with watch for videos or view for images, followed by delete
 * and share. The two file choosers hand their choice to different listener classes.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.models.SongInfo;

import java.io.File;

/**
 * Long-click listener shared by two adapters. A mode of 0 treats holder and data as a
 * SongListAdapter and a SongInfo. Any other mode treats them as an InstagramFileAdapter and a File. A
 * wrong pairing fails with ClassCastException on the first long click.
 */
public final class ItemLongClickListener implements android.view.View.OnLongClickListener {
    public final int mode;
    public final RecyclerView.Adapter holder;
    public final Object data;
    public final int position;
    /**
     * The flag is captured once, in the constructor. It is false whenever the adapter is not an
     * InstagramFileAdapter, and a later change to the adapter's flag does not reach this listener.
     */
    private final boolean isVideo;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                SongListAdapter songListAdapter = (SongListAdapter) this.holder;
                SongInfo songInfo = (SongInfo) this.data;
                int songPosition = this.position;
                // The same listener instance is passed to both the positive and negative buttons
                // below.
                DialogChoiceListener dialogChoiceListener = new DialogChoiceListener(songListAdapter, songInfo, songPosition, 0);
                Context activity = songListAdapter.activity;
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                String message = activity.getString(R.string.are_sure_del);
                alertDialogBuilder.setMessage(message);
                alertDialogBuilder.setPositiveButton(activity.getString(R.string.yes), dialogChoiceListener);
                alertDialogBuilder.setNegativeButton(activity.getString(R.string.btn_no), dialogChoiceListener);
                alertDialogBuilder.show();
                // Returning false tells the framework that the long click was not consumed.
                return false;
            default:
                InstagramFileAdapter fileAdapter = (InstagramFileAdapter) this.holder;
                File file = (File) this.data;
                int index = this.position;
                Context context = fileAdapter.activity;
                if (this.isVideo) {
                    // Option order sets the index passed to the listener: 0 is watch, 1 is delete
                    // and 2 is share.
                    String[] options = {context.getString(R.string.watch_arr), context.getString(R.string.del_arr), context.getString(R.string.share_arr)};
                    AlertDialog.Builder choiceBuilder = new AlertDialog.Builder(context);
                    choiceBuilder.setTitle(R.string.choose);
                    // The video chooser gives its listener the File itself. The image chooser
                    // below passes only the options and the index, with DialogChoiceListener mode
                    // 1.
                    choiceBuilder.setItems(options, new FileActionListener(fileAdapter, options, file, index));
                    choiceBuilder.show();
                } else {
                    String[] options = {context.getString(R.string.viewimage), context.getString(R.string.del_arr), context.getString(R.string.share_arr)};
                    AlertDialog.Builder choiceBuilder = new AlertDialog.Builder(context);
                    choiceBuilder.setTitle(R.string.choose);
                    choiceBuilder.setItems(options, new DialogChoiceListener(fileAdapter, options, index, 1));
                    choiceBuilder.show();
                }
                return false;
        }
    }

    public ItemLongClickListener(RecyclerView.Adapter adapter, Object data, int position, int mode) {
        this.mode = mode;
        this.holder = adapter;
        this.data = data;
        this.position = position;
        // The instanceof check runs first, so building a song-mode listener never casts a
        // SongListAdapter to InstagramFileAdapter.
        this.isVideo = adapter instanceof InstagramFileAdapter && ((InstagramFileAdapter) adapter).isVideo;
    }
}
