package com.belnerix.okallvideodownloader.webservices;

import android.os.AsyncTask;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

import image.cache.DiskCacheDownloader;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Reads a video page and offers the video addresses it names (video sources, og:video). */
public class FetchUrlTask extends AsyncTask<String, Void, ArrayList<String>> {
    public final DiskCacheDownloader downloader;

    public FetchUrlTask(DiskCacheDownloader downloader) {
        this.downloader = downloader;
    }

    public static ArrayList<String> videoUrls(String pageUrl) {
        ArrayList<String> urls = new ArrayList<>();
        // try-with-resources closes the response, and so its body, on every path.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(pageUrl).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // A failed page gives an empty list, which shows the failure message.
                return urls;
            }
            // The page address is the base, so relative src values resolve in absUrl.
            Document page = Jsoup.parse(response.body().string(), pageUrl);
            // Video sources are taken first, so they list before the og:video addresses.
            for (Element source : page.select("video[src], video source[src]")) {
                String url = source.absUrl("src");
                // absUrl gives an empty string when it cannot resolve; those and repeats are
                // skipped.
                if (!url.isEmpty() && !urls.contains(url)) {
                    urls.add(url);
                }
            }
            for (Element meta : page.select("meta[property=og:video], meta[property=og:video:url], meta[property=og:video:secure_url]")) {
                String url = meta.absUrl("content");
                if (!url.isEmpty() && !urls.contains(url)) {
                    urls.add(url);
                }
            }
        } catch (Exception e) {
            // On any error the addresses found so far are returned, possibly none.
            e.printStackTrace();
        }
        return urls;
    }

    @Override
    protected ArrayList<String> doInBackground(String... pageUrl) {
        return videoUrls(pageUrl[0]);
    }

    @Override
    protected void onPostExecute(ArrayList<String> urls) {
        // Runs on the UI thread, where the quality dialog can be shown.
        new DownloadHelper(downloader).showQualities(urls);
    }
}
