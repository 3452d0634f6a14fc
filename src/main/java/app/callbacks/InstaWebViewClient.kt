/*
 * Drives a WebView that loads a page, fills its form with scriptInput and collects the resulting
 * links, for either the main activity (mode 0) or the download fragment (any other mode). After
 * each page load the injected script's result goes to a links callback that shares photoLinks,
 * videoLinks and downloadStarted with the caller. Load errors and failed injection dismiss the
 * owner's progress dialog, and the activity branch also posts an ErrorMessageRunnable. Requests
 * whose URL contains either listed word get an empty response, and navigation stays inside the
 * same view.
 */
package app.callbacks

import android.os.Handler
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.download.WebViewLinkCallback
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment
import java.io.ByteArrayInputStream
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class InstaWebViewClient(
    @JvmField val scriptInput: String,
    @JvmField val owner: Any,
    @JvmField val handler: Handler,
    @JvmField val photoLinks: ArrayList<String>,
    @JvmField val videoLinks: ArrayList<String>,
    @JvmField val downloadStarted: Ref.BooleanRef,
    @JvmField val mode: Int
) : WebViewClient() {

    companion object {
        /**
         * Zero selects the branches that cast owner to MainActivityNewUi; any other value casts it
         * to DownloadMainFragment.
         */
        const val MODE_DEFAULT = 0
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        when (mode) {
            0 -> super.onLoadResource(view, url)
            else -> super.onLoadResource(view, url)
        }
    }

    override fun onPageFinished(view: WebView, httpPath: String?) {
        when (mode) {
            0 -> {
                super.onPageFinished(view, httpPath)
                Log.d("workkkk url", "binding.progressBar reciveing data $httpPath")
                // The try covers the owner cast and the evaluateJavascript call; errors thrown
                // inside the page script do not reach this catch.
                try {
                    // JSONObject.quote makes scriptInput a string literal with its quotes escaped,
                    // so a"b becomes "a\"b". The script then sets the first input element and
                    // clicks the sixth button (index 5).
                    val fillFormScript = "javascript:(function() { var ell = document.getElementsByTagName('input');ell[0].value =${JSONObject.quote(scriptInput)};var bbb = document.getElementsByTagName('button');bbb[5].click();})();"
                    (owner as MainActivityNewUi).binding.instaWebView.evaluateJavascript(
                        fillFormScript,
                        InstagramLinksCallback(handler, owner, photoLinks, videoLinks, downloadStarted)
                    )
                } catch (e: Exception) {
                    (owner as MainActivityNewUi).dismissMyDialog()
                    System.err.println("workkkkkkkkk 5.1")
                    e.printStackTrace()
                    (owner as MainActivityNewUi).runOnUiThread(
                        ErrorMessageRunnable(owner, 21)
                    )
                }
            }
            else -> {
                super.onPageFinished(view, httpPath)
                Log.d("workkkk url", "binding!!.progressBar reciveing datainsta $httpPath")
                try {
                    // This is the same script as the activity branch, but the result goes to
                    // WebViewLinkCallback with the fragment as owner.
                    val fillFormScript = "javascript:(function() { var ell = document.getElementsByTagName('input');ell[0].value =${JSONObject.quote(scriptInput)};var bbb = document.getElementsByTagName('button');bbb[5].click();})();"
                    (owner as DownloadMainFragment).webViewInsta.evaluateJavascript(
                        fillFormScript,
                        WebViewLinkCallback(handler, owner, photoLinks, videoLinks, downloadStarted)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    (owner as DownloadMainFragment).dismissMyDialogErrorToastFrag()
                }
            }
        }
    }

    /**
     * A load error reported through this overload ends the attempt. The dialog is dismissed, and
     * for the activity ErrorMessageRunnable with 22 runs on the UI thread.
     */
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        when (mode) {
            0 -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                (owner as MainActivityNewUi).dismissMyDialog()
                (owner as MainActivityNewUi).runOnUiThread(
                    ErrorMessageRunnable(owner, 22)
                )
            }
            else -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                (owner as DownloadMainFragment).dismissMyDialogErrorToastFrag()
            }
        }
    }

    /**
     * Both modes defer to the superclass, whose default forwards to the String overload below, so
     * the word filter still applies.
     */
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        when (mode) {
            0 -> return super.shouldInterceptRequest(view, request)
            else -> return super.shouldInterceptRequest(view, request)
        }
    }

    /**
     * Every URL is loaded in this same view, and true is returned so nothing else handles it. A
     * null url throws NullPointerException at the !!.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        when (mode) {
            0 -> {
                view.loadUrl(url!!)
                return true
            }
            else -> {
                view.loadUrl(url!!)
                return true
            }
        }
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        when (mode) {
            0 -> {
                return if (url!!.contains("google") || url.contains("facebook")) {
                    // An empty text/plain body answers the request without a network fetch, so the
                    // page gets a blank resource.
                    val emptyBody = "".toByteArray()
                    val bodyStream = ByteArrayInputStream(emptyBody)
                    WebResourceResponse("text/plain", "UTF-8", bodyStream)
                } else {
                    super.shouldInterceptRequest(view, url)
                }
            }
            else -> {
                return if (url!!.contains("google") || url.contains("facebook")) {
                    val emptyBody = "".toByteArray()
                    val bodyStream = ByteArrayInputStream(emptyBody)
                    WebResourceResponse("text/plain", "UTF-8", bodyStream)
                } else {
                    super.shouldInterceptRequest(view, url)
                }
            }
        }
    }

    /**
     * The superclass default calls the String overload above, so both modes still load URLs in
     * place.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when (mode) {
            0 -> return super.shouldOverrideUrlLoading(view, request)
            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
