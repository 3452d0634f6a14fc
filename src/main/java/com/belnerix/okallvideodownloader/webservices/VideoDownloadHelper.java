package com.belnerix.okallvideodownloader.webservices;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.belnerix.okallvideodownloader.R;

import java.util.ArrayList;

import app.download2.DialogClickHandler;
import items.VideoItem;

/** The quality choice: offers the qualities found for a video and saves the one picked. */
public class VideoDownloadHelper implements SourceCallback {
    /** The row picked last. */
    public static int selectedIndex = -1;

    public final Context context;

    public VideoDownloadHelper(Context context) {
        this.context = context;
    }

    @Override
    public void onSources(ArrayList list, boolean arranged) {
        // Hidden before the dialog so both are never up together.
        DownloadVideosMain.hideProgress();
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            // Every item must be a VideoItem or this cast throws.
            names[i] = ((VideoItem) list.get(i)).label;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.select_quality)
                .setItems(names, new DialogClickHandler(this, list, 1))
                .show();
    }

    @Override
    public void onFailed() {
        DownloadVideosMain.hideProgress();
        Toast.makeText(context, R.string.download_failed, Toast.LENGTH_LONG).show();
    }

    public void selectItem(VideoItem item) {
        // Always saved as ".mp4", whatever the item's format, under "Video_" and the time in ms.
        com.bumptech.glide.DownloadStarter.startDownload(context, item.url, "Video_" + System.currentTimeMillis(), ".mp4");
    }
}
