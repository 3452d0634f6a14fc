package com.belnerix.okallvideodownloader.webservices;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.belnerix.okallvideodownloader.R;

import java.util.ArrayList;

import app.download2.DialogClickHandler;
import image.cache.DiskCacheDownloader;

/** Mashable: the video addresses found for a link, offered in a dialog; the one picked is saved. */
public class DownloadHelper {
    public final DiskCacheDownloader downloader;

    public DownloadHelper(DiskCacheDownloader downloader) {
        this.downloader = downloader;
    }

    public void showQualities(ArrayList<String> urls) {
        // Hidden first so the progress dialog never stays up, even on failure.
        DownloadVideosMain.hideProgress();
        // A null or empty list shows the failure message instead of an empty dialog.
        if (urls == null || urls.isEmpty()) {
            Toast.makeText(downloader.context, R.string.download_failed, Toast.LENGTH_LONG).show();
            return;
        }
        String[] names = new String[urls.size()];
        for (int i = 0; i < names.length; i++) {
            String url = urls.get(i);
            int query = url.indexOf('?');
            String path = query < 0 ? url : url.substring(0, query);
            names[i] = path.substring(path.lastIndexOf('/') + 1);
        }
        new AlertDialog.Builder(downloader.context)
                .setTitle(R.string.select_quality)
                .setItems(names, new DialogClickHandler(this, urls, 2))
                .show();
    }
}
