/*
 * Drives a page inside a WebView. When a page finishes loading, it writes the stored link into the
 * page's 'url' field, clicks 'submit', and passes the script result to LinkScanCallback along with
 * the shared link lists, started flag and handler. mode picks the host: owner is cast to
 * MainActivityNewUi for 0 and to DownloadMainFragment otherwise, so a mismatched owner fails at
 * the cast. Load errors and injection errors both dismiss the host's dialog. The remaining
 * overrides keep WebViewClient defaults, except URL filtering in the String
 * shouldInterceptRequest.
 */
package app.callbacks

import android.os.Handler
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment
import java.io.ByteArrayInputStream
import kotlin.jvm.internal.Ref

// WebViewClient that, once the page has loaded, fills the page's 'url' field with the given link,
// submits it and hands the script result to LinkScanCallback.
// mode 0 serves MainActivityNewUi, mode 1 serves DownloadMainFragment.
// Requests to Google or Facebook are answered with an empty response.
class InstagramWebViewClient(
    private val url: String,
    private val downloadFlags: BooleanArray,   // index 0 is checked before submitting
    private val owner: Any,                    // MainActivityNewUi (mode 0) or DownloadMainFragment (mode 1)
    private val handler: Handler,
    private val photoLinks: Ref.ObjectRef<ArrayList<String>>,
    private val videoLinks: Ref.ObjectRef<ArrayList<String>>,
    private val downloadStarted: BooleanArray,
    private val mode: Int
) : WebViewClient() {

    /**
     * DEFAULT_MODE names mode 0; every other value takes the fragment branch.
     */
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * WebViewClient's default for this overload calls the String overload with the request URL, so
     * delegating here lets the filter below see each request.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return when (mode) {
            DEFAULT_MODE /* 0 */ -> super.shouldInterceptRequest(view, request)
            else /* 1 */ -> super.shouldInterceptRequest(view, request)
        }
    }

    /**
     * Returning false in both modes lets the WebView load each navigated URL itself, so navigation
     * stays inside this client.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return when (mode) {
            DEFAULT_MODE /* 0 */ -> false
            else /* 1 */ -> false
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return when (mode) {
            DEFAULT_MODE /* 0 */ -> super.shouldOverrideUrlLoading(view, url)
            else /* 1 */ -> super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * Runs for each finished load, so the form is filled and submitted again on every load while
     * downloadFlags[0] stays false.
     */
    override fun onPageFinished(view: WebView, url: String) {
        when (mode) {
            DEFAULT_MODE /* 0 */ -> {
                // Escaped so the link cannot break out of the quoted JavaScript string
                var inst_html = this@InstagramWebViewClient.url.replace("\\", "\\\\").replace("'", "\\'")
                super.onPageFinished(view, url)
                Log.e("workkkk url", "binding.progressBar reciveing data0 $url")
                try {
                    // Order matters: backslashes are doubled before quotes are escaped. A link
                    // ab'c becomes ab\'c, whereas escaping quotes first would turn that \' into
                    // \\' and end the string early.
                    val js = "javascript:(function() { " +
                            "var ell = document.getElementById('url');" +
                            "ell.value ='$inst_html';" +
                            "var bbb = document.getElementById('submit');" +
                            "bbb.click();" +
                            "})();"
                    // If downloadFlags[0] is already true, nothing is injected and no
                    // LinkScanCallback is created.
                    if (!downloadFlags[0]) {
                        val host = owner as MainActivityNewUi
                        host.binding.instaWebView.evaluateJavascript(js,
                            LinkScanCallback(downloadFlags, handler, host,
                                photoLinks, videoLinks, downloadStarted, mode = 0)
                        )
                    }
                } catch (e: Exception) {
                    // A failure while building or running the script closes the dialog and posts
                    // ErrorMessageRunnable with 18 on the UI thread.
                    val host = owner as MainActivityNewUi
                    host.dismissMyDialog()
                    System.err.println("workkkkkkkkk 5.1")
                    e.printStackTrace()
                    host.runOnUiThread(ErrorMessageRunnable(host, 18))
                }
            }
            else /* 1 */ -> {
                // Escaped so the link cannot break out of the quoted JavaScript string
                var inst_html_frag = this@InstagramWebViewClient.url.replace("\\", "\\\\").replace("'", "\\'")
                super.onPageFinished(view, url)
                Log.e("workkkk url", "binding!!.progressBar reciveing data0 $url")
                try {
                    val js = "javascript:(function() { " +
                            "var ell = document.getElementById('url');" +
                            "ell.value ='$inst_html_frag';" +
                            "var bbb = document.getElementById('submit');" +
                            "bbb.click();" +
                            "})();"
                    // Fragment mode injects through webViewInsta rather than the activity binding,
                    // using a LinkScanCallback in mode 1.
                    if (!downloadFlags[0]) {
                        val host = owner as DownloadMainFragment
                        host.webViewInsta.evaluateJavascript(js,
                            LinkScanCallback(downloadFlags, handler, host,
                                photoLinks, videoLinks, downloadStarted, mode = 1)
                        )
                    }
                } catch (e: Exception) {
                    // Fragment errors end in dismissMyDialogErrorToastFrag rather than in an
                    // ErrorMessageRunnable.
                    e.printStackTrace()
                    (owner as DownloadMainFragment).dismissMyDialogErrorToastFrag()
                }
            }
        }
    }

    /**
     * On a load error, mode 0 closes the dialog and posts ErrorMessageRunnable with 19, while mode
     * 1 calls dismissMyDialogErrorToastFrag.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        when (mode) {
            DEFAULT_MODE /* 0 */ -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                val host = owner as MainActivityNewUi
                host.dismissMyDialog()
                System.err.println("workkkkkkkkk 5.1")
                host.runOnUiThread(ErrorMessageRunnable(host, 19))
            }
            else /* 1 */ -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                (owner as DownloadMainFragment).dismissMyDialogErrorToastFrag()
            }
        }
    }

    override fun onLoadResource(view: WebView, url: String) {
        when (mode) {
            DEFAULT_MODE /* 0 */ -> super.onLoadResource(view, url)
            else /* 1 */ -> super.onLoadResource(view, url)
        }
    }

    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        return when (mode) {
            DEFAULT_MODE /* 0 */ -> {
                if (url.contains("google") || url.contains("facebook")) {
                    // Block any requests to Google or Facebook
                    WebResourceResponse("text/plain", "UTF-8", ByteArrayInputStream("".toByteArray()))
                } else {
                    // Continue loading other resources
                    return super.shouldInterceptRequest(view, url)
                }
            }
            else /* 1 */ -> {
                if (url.contains("google") || url.contains("facebook")) {
                    // Block any requests to Google or Facebook
                    WebResourceResponse("text/plain", "UTF-8", ByteArrayInputStream("".toByteArray()))
                } else {
                    // Continue loading other resources
                    return super.shouldInterceptRequest(view, url)
                }
            }
        }
    }
}
