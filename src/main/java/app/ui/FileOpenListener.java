/*
 * Opens a row of the file adapter when it is tapped. Video rows start VideoPlayActivity with the
 * file path, except paths containing ".gif", which only get a message. Image rows open
 * FullViewArrayActivity with the adapter's whole file list and the tapped position.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.FullViewArrayActivity;
import com.belnerix.okallvideodownloader.activities.VideoPlayActivity;

import java.io.File;
import java.util.ArrayList;

public final class FileOpenListener implements View.OnClickListener {

    public final int position;
    public final File file;

    public final InstagramFileAdapter adapter;

    // The adapter's flag follows the last bound item, so this item's value is kept here.
    private final boolean isVideo;

    public FileOpenListener(InstagramFileAdapter adapter, File file, int position) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
        this.isVideo = adapter != null && adapter.isVideo;
    }

    @Override
    public final void onClick(View view) {
        boolean isVideo = this.isVideo;
        InstagramFileAdapter adapter = this.adapter;
        Activity activity = adapter.activity;
        if (isVideo) {
            File videoFile = this.file;
            // This is a substring test on the whole path, so "/a/b.gif.mp4" also only shows the
            // message.
            if (!videoFile.getAbsolutePath().contains(".gif")) {
                activity.startActivity(new Intent(activity, VideoPlayActivity.class).putExtra("videourl", videoFile.getAbsolutePath()));
                return;
            }
            utils.DownloadUtils.showMessage(activity, activity.getString(R.string.preview_not));

        } else {
            try {
                Intent intent = new Intent(adapter.activity, FullViewArrayActivity.class);
                ArrayList arrayList = adapter.files;
                int position = this.position;
                // Sending the full list plus pos lets the viewer start at the tapped image; the
                // ArrayList of File objects travels as a Serializable extra.
                intent.putExtra("imagesList", arrayList);
                intent.putExtra("pos", position);
                activity.startActivity(intent);
            } catch (Exception e) {
                utils.DownloadUtils.showMessage(activity, activity.getResources().getString(R.string.somth_video_wrong));
                Log.e("Errorisnewis", e.getMessage());
            }

        }
    }
}
