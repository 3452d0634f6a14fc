/*
 * Handles a script result from the activity's instaWebView; which secondary constructor built it
 * fixes the mode. Passing handler first gives mode 0 and passing it last gives mode 1. Mode 0 only
 * schedules a DelayedLinkCheck that receives the same lists, flag, activity and handler, so
 * collection continues there. Mode 1 parses the result itself. The lists and the BooleanRef are
 * shared with the caller, so repeated callbacks append to the same lists, and nothing new starts
 * while the flag stays set.
 */
package app.callbacks

import android.os.Handler
import android.util.Log
import android.webkit.ValueCallback
import com.bumptech.glide.DownloadStarter
import com.belnerix.okallvideodownloader.activities.ScriptResultCallback
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi
import kotlin.jvm.internal.Ref
import app.linkcheck.DelayedLinkCheck
import utils.DownloadUtils

/**
 * ValueCallback<String> for the downloader page's script result in MainActivityNewUi.
 *
 * mode 0 checks the page again after 2 s through DelayedLinkCheck.
 * mode 1 closes the page's modal, splits the HTML on "@_@", collects "/?token=" links as videos
 * and other "instagram" links as photos, and once any are found and no download has started yet,
 * dismisses the dialog and downloads the videos first, then the photos.
 */
class InstagramLinksCallback private constructor(
    private val mode: Int,
    private val activity: MainActivityNewUi,
    private val videoLinks: ArrayList<String>,
    private val photoLinks: ArrayList<String>,
    private val downloadStarted: Ref.BooleanRef,
    private val handler: Handler
) : ValueCallback<String?> {

    /** mode 0. */
    constructor(
        handler: Handler,
        activity: MainActivityNewUi,
        videoLinks: ArrayList<String>,
        photoLinks: ArrayList<String>,
        downloadStarted: Ref.BooleanRef
    ) : this(0, activity, videoLinks, photoLinks, downloadStarted, handler)

    /** mode 1. */
    constructor(
        activity: MainActivityNewUi,
        videoLinks: ArrayList<String>,
        photoLinks: ArrayList<String>,
        downloadStarted: Ref.BooleanRef,
        handler: Handler
    ) : this(1, activity, videoLinks, photoLinks, downloadStarted, handler)

    /**
     * Mode 0 only logs value; mode 1 requires it to be non-null.
     */
    override fun onReceiveValue(value: String?) {
        when (mode) {
            0 -> {
                Log.e("workkkk0", "binding.progressBar reciveing data $value")
                // The check is posted on the given handler after 2000 ms. A later
                // removeCallbacksAndMessages(null) on that same handler, as mode 1 does, cancels
                // it if it has not run yet.
                try {
                    // Link collection continues in DelayedLinkCheck after 2 s
                    handler.postDelayed(
                        DelayedLinkCheck(
                            4,
                            handler,
                            videoLinks,
                            photoLinks,
                            downloadStarted,
                            activity
                        ),
                        2000
                    )
                } catch (e: Exception) {
                    // On failure the dialog is closed and ErrorMessageRunnable with 23 runs on the
                    // UI thread.
                    activity.dismissMyDialog()
                    System.err.println("workkkkkkkkk 5.1")
                    e.printStackTrace()
                    activity.runOnUiThread(ErrorMessageRunnable(activity, 23))
                }
            }
            else -> {
                Log.e("workkkk0", "binding.progressBar reciveing data $value")
                // evaluateJavascript returns at once and reports to ScriptResultCallback(1) later.
                // The parsing below therefore works only on the value already received, not on the
                // page after the modal closes.
                var scriptCallback = ScriptResultCallback(1)
                activity.binding.instaWebView.evaluateJavascript(
                    "javascript:(function() { " +
                            "var bbb = document.getElementById('closeModalBtn');" +
                            "bbb.click();" +
                            "})();",
                    scriptCallback
                )
                for (line in value!!.split("@_@")) {
                    if (line.contains("/?token=") && !line.contains("/instagram-story-download") && !line.contains("/instagram-reels-video-download") && !line.contains("/instagram-photo-download") && !line.contains("/instagram-story-viewer")) {
                        Log.d("HTML vid", line)
                        videoLinks.add(line)
                    }
                    if (line.contains("instagram") && !line.contains("/?token=") && !line.contains("/instagram-story-download") && !line.contains("/instagram-reels-video-download") && !line.contains("/instagram-photo-download") && !line.contains("/instagram-story-viewer")) {
                        Log.d("HTMLimg", line)
                        photoLinks.add(line)
                    }
                }
                // Clearing the handler stops any runnable still queued on it, such as a
                // DelayedLinkCheck posted with this handler, from running after downloads start.
                if (!downloadStarted.element && (videoLinks.size > 0 || photoLinks.size > 0)) {
                    activity.dismissMyDialog()
                    handler.removeCallbacksAndMessages(null)
                    downloadStarted.element = true
                    // Every video is started before any photo. Names follow
                    // username_instagram_<millis>_<fileNameFromUrl(link)>, with '.mp4' here and
                    // '.png' for photos.
                    for (link in videoLinks) {
                        DownloadStarter.startDownload(activity,
                            link,
                            activity.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" + DownloadUtils.fileNameFromUrl(
                                link
                            ),
                            ".mp4"
                        )
                    }
                    for (link in photoLinks) {
                        DownloadStarter.startDownload(activity,
                            link,
                            activity.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" + DownloadUtils.fileNameFromUrl(
                                link
                            ),
                            ".png"
                        )
                    }
                }
            }
        }
    }
}
