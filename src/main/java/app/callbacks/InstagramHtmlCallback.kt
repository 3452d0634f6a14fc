/*
 * Turns the page HTML from a WebView script into Instagram media downloads; mode selects an
 * activity host or a fragment host. The link lists and the started flag are holders shared with
 * the caller, so links pile up across repeated callbacks. Once downloadStarted[0] is set, later
 * callbacks still add links but start nothing. Each link then goes to
 * DownloadStarter.startDownload with a timestamped name.
 */
package app.callbacks

import android.os.Handler
import android.util.Log
import android.webkit.ValueCallback
import com.bumptech.glide.DownloadStarter
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment
import kotlin.jvm.internal.Ref
import utils.DownloadUtils

/**
 * ValueCallback<String> that splits the page HTML on "@_@", sorts Instagram CDN links into
 * photo (.jpg) and video links and, once any are found and no download has started yet,
 * dismisses the dialog, de-duplicates the links and starts the downloads.
 *
 * @param host    MainActivityNewUi for mode 0, DownloadMainFragment for mode 1
 *                (mode 1 downloads through host.myselectedActivity).
 */
class InstagramHtmlCallback(
    private val photoLinks: Ref.ObjectRef<ArrayList<String>>,
    private val videoLinks: Ref.ObjectRef<ArrayList<String>>,
    private val downloadStarted: BooleanArray,
    private val host: Any,                       // holds the receiver (UI instance or fragment) whose dismiss* we invoke

    private val handler: Handler,
    private val mode: Int
) : ValueCallback<String> {

    /**
     * value must be non-null, since both modes dereference it with !!.
     */
    override fun onReceiveValue(value: String?) {
        when (mode) {
            0 -> {
                host as MainActivityNewUi
                Log.e("workkkk0", "binding.progressBar reciveing data2 $value")
                for (line in value!!.split("@_@")) {

                    if (line.contains("scontent") || line.contains("cdninstagram")) {
                        if (line.contains(".jpg")) {
                            Log.d("HTMLimg", line)
                            photoLinks.element.add(line)
                        } else if (line.contains(".mp4") || line.contains("https://download.") || line.contains("?file=")) {
                            Log.d("HTML vid", line)
                            videoLinks.element.add(line)
                        }
                    }

                }
                // Downloads start only when the flag is clear and at least one link was found. If
                // nothing matched, the dialog and any pending handler work are left as they are.
                if (!downloadStarted[0] && (videoLinks.element.size > 0 || photoLinks.element.size > 0)) {
                    host.dismissMyDialog()
                    // Clears every runnable and message still queued on this handler, so work
                    // scheduled earlier does not run once downloads begin.
                    handler.removeCallbacksAndMessages(null)

                    // Set before any download call, so every later callback skips this block.
                    downloadStarted[0] = true
                    if (videoLinks.element != null || photoLinks.element != null || videoLinks.element.size > 0 || photoLinks.element.size > 0) {
                        // The lists returned by removeDuplicates replace the elements of the
                        // shared Refs, so anyone holding the same Ref sees the new lists.
                        videoLinks.element = DownloadUtils.removeDuplicates(videoLinks.element)
                        photoLinks.element = DownloadUtils.removeDuplicates(photoLinks.element)
                        for (link in videoLinks.element) {

                            // The name is username + '_instagram_' + millis + '_' +
                            // fileNameFromUrl(link), with the extension passed separately, for
                            // example user1_instagram_<millis>_<name> with '.mp4'.
                            DownloadStarter.startDownload(host, link, host.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" + DownloadUtils.fileNameFromUrl(link), ".mp4")
                        }
                        for (link in photoLinks.element) {

                            DownloadStarter.startDownload(host, link, host.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" + DownloadUtils.fileNameFromUrl(link), ".png")
                        }
                    }
                }
            }
            else -> {
                host as DownloadMainFragment
                Log.e("workkkk0", "binding!!.progressBar reciveing data2 $value")
                for (line in value!!.split("@_@")) {

                    if (line.contains("https://download.") || line.contains("scontent") || line.contains("cdninstagram")) {
                        if (line.contains(".jpg")) {
                            Log.d("HTMLimg", line)
                            photoLinks.element.add(line)
                        } else if (line.contains(".mp4") || line.startsWith("https://download.")) {
                            Log.d("HTML vid", line)
                            videoLinks.element.add(line)
                        }
                    }

                }
                if (!downloadStarted[0] && (videoLinks.element.size > 0 || photoLinks.element.size > 0)) {
                    host.dismissMyDialogFrag()
                    handler.removeCallbacksAndMessages(null)

                    downloadStarted[0] = true
                    if (videoLinks.element != null || photoLinks.element != null || videoLinks.element.size > 0 || photoLinks.element.size > 0) {
                        videoLinks.element = DownloadUtils.removeDuplicates(videoLinks.element)
                        photoLinks.element = DownloadUtils.removeDuplicates(photoLinks.element)
                        for (link in videoLinks.element) {

                            // Downloads run through the fragment's myselectedActivity, which must
                            // be non-null here. The name has no username prefix:
                            // '_instagram_<millis>_<name>'.
                            DownloadStarter.startDownload(host.myselectedActivity!!, link, "_instagram_" + System.currentTimeMillis() + "_" + DownloadUtils.fileNameFromUrl(link), ".mp4")
                        }
                        for (link in photoLinks.element) {

                            DownloadStarter.startDownload(host.myselectedActivity!!, link, "_instagram_" + System.currentTimeMillis() + "_" + DownloadUtils.fileNameFromUrl(link), ".png")
                        }
                    }
                }
            }
        }
    }
}
