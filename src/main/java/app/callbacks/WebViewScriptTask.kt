/*
 * Runs a script in an owner's WebView that gathers the page's link targets and passes them to a
 * result callback chosen by mode. Modes 0 and 1 use the activity's instaWebView, while modes 2 and
 * up use the fragment's webViewInsta. Modes 0 and 2 use InstagramHtmlCallback, mode 1 uses
 * InstagramLinksCallback, and the rest use WebViewLinkCallback. The three Serializable slots are
 * cast per mode without checks, so mismatched arguments fail with ClassCastException when the task
 * runs. evaluateJavascript must be called on the WebView's UI thread, so the task has to run
 * there.
 */
package app.callbacks

import android.os.Handler
import app.download.WebViewLinkCallback
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment
import java.io.Serializable
import kotlin.jvm.internal.Ref

class WebViewScriptTask(
    @JvmField val mode: Int,
    @JvmField val handler: Handler,
    @JvmField val first: Serializable,
    @JvmField val second: Serializable,
    @JvmField val third: Serializable,
    @JvmField val owner: Any
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val mainActivity = owner as MainActivityNewUi
                // In modes 0 and 2, first is the photo list and second the video list, both
                // wrapped in Ref.ObjectRef, and third is a BooleanArray flag.
                val photoLinks = first as Ref.ObjectRef<ArrayList<String>>
                val videoLinks = second as Ref.ObjectRef<ArrayList<String>>
                val downloadStarted = third as BooleanArray
                // The script joins every anchor's href with '@_@' and drops the last three
                // characters. Hrefs a and b give a@_@b@_@, which becomes a@_@b. A page without
                // anchors gives an empty string.
                mainActivity.binding.instaWebView.evaluateJavascript(
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                    InstagramHtmlCallback(photoLinks, videoLinks, downloadStarted, mainActivity, handler, 0)
                )
            }
            1 -> {
                val mainActivity = owner as MainActivityNewUi
                // Modes 1 and 3 reverse the order: first is the video list and second the photo
                // list, both plain ArrayLists, with a Ref.BooleanRef flag.
                val videoLinks = first as ArrayList<String>
                val photoLinks = second as ArrayList<String>
                val downloadStarted = third as Ref.BooleanRef
                mainActivity.binding.instaWebView.evaluateJavascript(
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                    InstagramLinksCallback(mainActivity, videoLinks, photoLinks, downloadStarted, handler)
                )
            }
            2 -> {
                val fragment = owner as DownloadMainFragment
                val photoLinks = first as Ref.ObjectRef<ArrayList<String>>
                val videoLinks = second as Ref.ObjectRef<ArrayList<String>>
                val downloadStarted = third as BooleanArray
                fragment.webViewInsta.evaluateJavascript(
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                    InstagramHtmlCallback(photoLinks, videoLinks, downloadStarted, fragment, handler, 1)
                )
            }
            else -> {
                val fragment = owner as DownloadMainFragment
                val videoLinks = first as ArrayList<*>
                val photoLinks = second as ArrayList<*>
                val downloadStarted = third as Ref.BooleanRef
                fragment.webViewInsta.evaluateJavascript(
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                    WebViewLinkCallback(fragment, videoLinks, photoLinks, downloadStarted, handler)
                )
            }
        }
    }
}
