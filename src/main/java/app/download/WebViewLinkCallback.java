/*
 * Handles the results of JavaScript run in the fragment's Instagram web view and drives a two-step
 * link harvest. A submit result schedules a DelayedLinkCheck on the Handler; a link-read result
 * sorts the links into the video and photo lists and, the first time any exist, closes the dialog,
 * cancels the Handler's pending work and starts one download per link. The lists and the flag are
 * shared by every callback of one harvest, so they carry state across polls.
 */
package app.download;

import android.os.Handler;
import android.webkit.ValueCallback;

import com.belnerix.okallvideodownloader.activities.ScriptResultCallback;
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

import java.util.ArrayList;

import app.linkcheck.DelayedLinkCheck;
import kotlin.jvm.internal.Ref;
import utils.DownloadUtils;

/**
 * The old download page's twin of InstagramLinksCallback, for the downloader page in the
 * fragment's webViewInsta. The first constructor (the form was submitted) checks the page again
 * after 2 s; the second reads the page's links ("@_@" apart): "/?token=" links are videos, other
 * "instagram" links photos, and the first answer with any saves them, videos first.
 */
public final class WebViewLinkCallback implements ValueCallback<String> {
    private final boolean readLinks;
    private final DownloadMainFragment fragment;
    private final ArrayList<String> videoLinks;
    private final ArrayList<String> photoLinks;
    /**
     * Shared by the callbacks of one harvest, it makes the downloads start at most once, even if
     * more reads arrive.
     */
    private final Ref.BooleanRef downloadStarted;
    private final Handler handler;

    /**
     * The two public constructors differ only in argument order, and that order picks the mode:
     * Handler first is the submit step, Handler last reads the links.
     */
    public WebViewLinkCallback(Handler handler, DownloadMainFragment fragment, ArrayList videoLinks, ArrayList photoLinks, Ref.BooleanRef downloadStarted) {
        this(false, fragment, videoLinks, photoLinks, downloadStarted, handler);
    }

    public WebViewLinkCallback(DownloadMainFragment fragment, ArrayList videoLinks, ArrayList photoLinks, Ref.BooleanRef downloadStarted, Handler handler) {
        this(true, fragment, videoLinks, photoLinks, downloadStarted, handler);
    }

    private WebViewLinkCallback(boolean readLinks, DownloadMainFragment fragment, ArrayList<String> videoLinks,
                                ArrayList<String> photoLinks, Ref.BooleanRef downloadStarted, Handler handler) {
        this.readLinks = readLinks;
        this.fragment = fragment;
        this.videoLinks = videoLinks;
        this.photoLinks = photoLinks;
        this.downloadStarted = downloadStarted;
        this.handler = handler;
    }

    @Override
    public void onReceiveValue(String value) {
        if (!readLinks) {
            // DelayedLinkCheck kind 6 runs WebViewScriptTask's fragment branch, which reads the links.
            handler.postDelayed(new DelayedLinkCheck(6, handler, videoLinks, photoLinks, downloadStarted, fragment), 2000);
            return;
        }
        fragment.webViewInsta.evaluateJavascript("javascript:(function() { var bbb = document.getElementById('closeModalBtn');bbb.click();})();",
                new ScriptResultCallback(1));
        // String.valueOf turns a null result into the text "null", so the loop runs once and adds
        // nothing to either list.
        for (String line : String.valueOf(value).split("@_@")) {
            // The downloader site's own page links also contain "instagram", so they are skipped
            // here; otherwise they would be counted as photos.
            if (line.contains("/instagram-story-download") || line.contains("/instagram-reels-video-download")
                    || line.contains("/instagram-photo-download") || line.contains("/instagram-story-viewer")) {
                continue;
            }
            // This check comes first, so a token link that also contains "instagram" is counted as
            // a video, never as a photo.
            if (line.contains("/?token=")) {
                videoLinks.add(line);
            } else if (line.contains("instagram")) {
                photoLinks.add(line);
            }
        }
        if (!downloadStarted.element && (!videoLinks.isEmpty() || !photoLinks.isEmpty())) {
            fragment.dismissMyDialogFrag();
            // Removes every pending callback and message on this Handler, including queued link
            // checks, so no further reads are scheduled.
            handler.removeCallbacksAndMessages(null);
            downloadStarted.element = true;
            for (String link : videoLinks) {
                // Name is username, "_instagram_", current millis and the URL's file name: for
                // user "ann" at millis 1234 it starts "ann_instagram_1234_".
                com.bumptech.glide.DownloadStarter.startDownload(fragment.myselectedActivity, link, fragment.myInstaUsername + "_instagram_"
                        + System.currentTimeMillis() + "_" + DownloadUtils.fileNameFromUrl(link), ".mp4");
            }
            for (String link : photoLinks) {
                com.bumptech.glide.DownloadStarter.startDownload(fragment.myselectedActivity, link, fragment.myInstaUsername + "_instagram_"
                        + System.currentTimeMillis() + "_" + DownloadUtils.fileNameFromUrl(link), ".png");
            }
        }
    }
}
