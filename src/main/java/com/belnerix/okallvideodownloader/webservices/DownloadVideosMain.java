package com.belnerix.okallvideodownloader.webservices;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.androidnetworking.AndroidNetworking;
import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.GetLinkThroughWebView;
import com.belnerix.okallvideodownloader.models.dlapismodels.Video;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.yausername.youtubedl_android.mapper.VideoInfo;

import org.json.JSONObject;

import java.io.IOException;


import app.ads.VideoRequest;
import app.cardview.CardViewDelegateImpl;
import image.cache.DiskCacheDownloader;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a pasted link of another site (not Instagram) through the web download APIs: TikTok,
 * Josh and Snack links through their site's API (answered in CardViewDelegateImpl kinds 1, 3 and the
 * default), Mashable links through DiskCacheDownloader, any other link through the generic dlApis
 * answer; links of the sites GetLinkThroughWebView reads go to that screen. A progress dialog
 * shows while the API is asked.
 */
public class DownloadVideosMain {
    /** Base of the web download APIs. Their address is not known here: a placeholder host. */
    public static String apiBase = "https://dlapis.example/";

    public static Activity activity;
    public static String videoUrl = "";
    /** The floating clipboard view, when one is shown; its format dialog's download removes it. */
    public static WindowManager windowManager;
    public static View floatingView;
    /** The format dialog shown over the floating view (ActionClickListener 2 dismisses it). */
    public static Dialog dialog;
    public static ProgressDialog progressDialog;

    /** Hands the link to the API of its site. */
    public static void Start(Activity context, String url) {
        activity = context;
        // Checked before the progress dialog, so that screen opens with no dialog left showing.
        if (GetLinkThroughWebView.reads(url)) {
            context.startActivity(new Intent(context, GetLinkThroughWebView.class).setData(Uri.parse(url.trim())));
            return;
        }
        // String.valueOf turns a null host into "null", so a link without a host goes to dlApis
        // instead of throwing.
        String host = String.valueOf(Uri.parse(url.trim()).getHost()).toLowerCase();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.generating_link));
        // Not cancelable: only hideProgress, called by the answer handlers, closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Mashable is checked first and skips the API query below.
        if (host.contains("mashable")) {
            new DiskCacheDownloader(context, url.trim(), 2).startDownload();
            return;
        }
        // The link is percent-encoded so its own "?" and "&" stay inside the url parameter.
        String query = "?url=" + Uri.encode(url.trim());
        if (host.contains("tiktok")) {
            AndroidNetworking.get(apiBase + "tiktok" + query).build()
                    .getAsJSONObject(new CardViewDelegateImpl(new VideoRequest(context, url.trim()), 1));
        } else if (host.contains("josh")) {
            AndroidNetworking.get(apiBase + "josh" + query).build()
                    .getAsJSONObject(new CardViewDelegateImpl(new VideoUrlHolder(), 3));
        } else if (host.contains("snack") || host.equals("sck.io")) {
            AndroidNetworking.get(apiBase + "snack" + query).build()
                    .getAsJSONObject(new CardViewDelegateImpl(url, 4));
        } else {
            AndroidNetworking.get(apiBase + "dlapis" + query).build()
                    .getAsJSONObject(new CardViewDelegateImpl(url, 2));
        }
    }

    /** The dlApis answer for a link, read as the video's info (title, formats). */
    public static VideoInfo fetchInfo(String url) throws IOException {
        // Same query as Start builds for dlApis.
        Request request = new Request.Builder().url(apiBase + "dlapis?url=" + Uri.encode(url)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // Error codes and empty bodies reach the caller as IOException.
                throw new IOException("dlApis answered " + response.code());
            }
            // Unknown keys are ignored, so extra fields in the answer don't fail parsing.
            return new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .readValue(response.body().string(), VideoInfo.class);
        }
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The API answered with an error or an answer without a video: the error message. */
    public static void onDownloadFailed() {
        hideProgress();
        // activity is set by Start; this runs the message on its UI thread.
        activity.runOnUiThread(new com.google.android.datatransport.runtime.scheduling.jobscheduling.DownloadFailedRunnable(14));
    }

    /**
     * The dlApis answer: the video's title, address and extension; saved under the title (".mp4"
     * when the answer gives no extension). An answer without an address is a failure.
     */
    public static void parseCalldlApisDataData(JSONObject response, String url, boolean hide) {
        // hide is false when the caller has already closed the dialog.
        if (hide) {
            hideProgress();
        }
        Video video = new Gson().fromJson(response.toString(), Video.class);
        if (video.getURL() == null || video.getURL().isEmpty()) {
            onDownloadFailed();
            return;
        }
        // Given "webm" this gives ".webm"; a missing or empty extension gives ".mp4".
        String ext = video.getEXT() == null || video.getEXT().isEmpty() ? ".mp4" : "." + video.getEXT();
        // Without a title the link's host names the file.
        String title = video.getTitle() == null ? Uri.parse(url).getHost() : video.getTitle();
        // The millisecond suffix keeps repeated saves of one title apart.
        com.bumptech.glide.DownloadStarter.startDownload(activity, video.getURL(), title + "_" + System.currentTimeMillis(), ext);
    }

    /** The format dialog was closed. */
    public static void onDialogDismissed() {
        // Cleared so a later download does not try to dismiss a closed dialog.
        dialog = null;
        hideProgress();
    }
}
