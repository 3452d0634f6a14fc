/*
 * Reads the shared link, fetches its video details and shows them as one chain of tasks on the
 * same activity. Kind 0 puts the link in the activity's url field and fetches. It then posts a
 * second task to the UI thread: kind 1 carrying the fetched VideoInfo in its info field, or kind 2
 * if the fetch threw. Kind 1 fills the progress, title and format views. Kind 2 ends the screen.
 */
package com.belnerix.okallvideodownloader.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.models.dlapismodels.Video;
import com.belnerix.okallvideodownloader.webservices.DownloadVideosMain;
import com.yausername.youtubedl_android.mapper.VideoInfo;

import app.ui.DownloadFormatsAdapter;

/**
 * DLApiActivity's work. Kind 0 (off the main thread): asks the dlApis for the shared link's video
 * and its formats; kind 1 lists them (or the single video when the answer has no formats); kind 2
 * reports a link that gave no video and closes the screen.
 */
public class DownloadTask implements Runnable {
    public final DLApiActivity activity;
    public final int kind;
    /**
     * Set only on the kind 1 task that kind 0 builds; kind 1 dereferences it without a null check,
     * so a kind 1 task must be made that way.
     */
    public VideoInfo info;

    public DownloadTask(DLApiActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Intent intent = activity.getIntent();
                String shared = intent.getStringExtra(Intent.EXTRA_TEXT);
                // The shared text wins over the intent's data. With neither, String.valueOf turns
                // the null data string into the text "null", so url itself is never null.
                activity.url = shared != null ? shared.trim() : String.valueOf(intent.getDataString());
                DownloadTask next;
                try {
                    // The kind 1 task is made before the fetch so that any exception from
                    // fetchInfo replaces it with a kind 2 task.
                    next = new DownloadTask(activity, 1);
                    next.info = DownloadVideosMain.fetchInfo(activity.url);
                } catch (Exception e) {
                    e.printStackTrace();
                    next = new DownloadTask(activity, 2);
                }
                // Kinds 1 and 2 touch views and show a toast, so they must run on the UI thread
                // rather than the fetching thread.
                activity.runOnUiThread(next);
                return;
            }
            case 1: {
                activity.findViewById(R.id.dlapiProgress).setVisibility(View.GONE);
                ((TextView) activity.findViewById(R.id.dlapiTitle)).setText(info.getTitle());
                RecyclerView list = activity.findViewById(R.id.dlapiFormats);
                list.setLayoutManager(new LinearLayoutManager(activity));
                // A non-empty format list gets the page link and the whole info. Otherwise a
                // single direct URL is wrapped as one Video with source "dlapi". With neither, the
                // link counts as failed.
                if (info.getFormats() != null && !info.getFormats().isEmpty()) {
                    list.setAdapter(new DownloadFormatsAdapter(activity, activity.url, info));
                } else if (info.getUrl() != null) {
                    Video video = new Video();
                    video.title = info.getTitle();
                    video.url = info.getUrl();
                    video.ext = info.getExt();
                    list.setAdapter(new DownloadFormatsAdapter(activity, "dlapi", video));
                } else {
                    // Run in place rather than posted, since kind 1 is already on the UI thread.
                    new DownloadTask(activity, 2).run();
                }
                return;
            }
            // Covers kind 2 and any other kind value.
            default:
                Toast.makeText(activity, R.string.download_failed, Toast.LENGTH_LONG).show();
                activity.finish();
        }
    }
}
