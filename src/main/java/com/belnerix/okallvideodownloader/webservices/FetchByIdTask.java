package com.belnerix.okallvideodownloader.webservices;

import android.os.AsyncTask;

import java.util.ArrayList;

import image.cache.DiskCacheDownloader;

/** Reads the Mashable video page of a video id (the name after "video/") and offers its video addresses. */
public class FetchByIdTask extends AsyncTask<String, Void, ArrayList<String>> {
    public final DiskCacheDownloader downloader;
    public final int kind;

    public FetchByIdTask(DiskCacheDownloader downloader, int kind) {
        this.downloader = downloader;
        this.kind = kind;
    }

    @Override
    protected ArrayList<String> doInBackground(String... id) {
        return FetchUrlTask.videoUrls("https://mashable.com/video/" + id[0]);
    }

    @Override
    protected void onPostExecute(ArrayList<String> urls) {
        // Runs on the UI thread, where the quality dialog can be shown.
        new DownloadHelper(downloader).showQualities(urls);
    }
}
