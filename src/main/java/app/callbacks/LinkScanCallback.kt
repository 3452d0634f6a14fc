/*
 * Receives the result of a WebView script, marks the scan as clicked and schedules a
 * DelayedLinkCheck three seconds later. Mode 0 works for MainActivityNewUi with check mode 3, and
 * any other mode works for DownloadMainFragment with check mode 5. The one-element arrays and Ref
 * holders are shared with the caller and the delayed check, so writes made here are seen there.
 */
package app.callbacks

import android.os.Handler
import android.util.Log
import android.webkit.ValueCallback
import app.linkcheck.DelayedLinkCheck
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment
import kotlin.jvm.internal.Ref

class LinkScanCallback(
    @JvmField val downloadClicked: BooleanArray,
    @JvmField val handler: Handler,
    @JvmField val owner: Any,
    @JvmField val photoLinks: Ref.ObjectRef<*>,
    @JvmField val videoLinks: Ref.ObjectRef<*>,
    @JvmField val downloadStarted: BooleanArray,
    @JvmField val mode: Int
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        when (mode) {
            0 -> {
                val mainActivity = owner as MainActivityNewUi
                // The shared flag is set before scheduling, so the caller sees the click even if
                // scheduling fails. The received value is only logged.
                downloadClicked[0] = true
                Log.d("workkkk0", "binding.progressBar reciveing data1 $value")
                try {
                    handler.postDelayed(
                        DelayedLinkCheck(3, handler, photoLinks, videoLinks, downloadStarted, mainActivity),
                        3000
                    )
                } catch (e: Exception) {
                    // If posting throws, the dialog is dismissed and ErrorMessageRunnable with 20
                    // runs on the UI thread.
                    mainActivity.dismissMyDialog()
                    System.err.println("workkkkkkkkk 5.1")
                    e.printStackTrace()
                    mainActivity.runOnUiThread(ErrorMessageRunnable(mainActivity, 20))
                }
            }
            else -> {
                val fragment = owner as DownloadMainFragment
                downloadClicked[0] = true
                Log.d("workkkk0", "binding!!.progressBar reciveing data1 $value")
                try {
                    handler.postDelayed(
                        DelayedLinkCheck(5, handler, photoLinks, videoLinks, downloadStarted, fragment),
                        3000
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    fragment.dismissMyDialogErrorToastFrag()
                }
            }
        }
    }
}
