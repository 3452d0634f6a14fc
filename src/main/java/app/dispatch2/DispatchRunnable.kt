/*
 * Runs a UI step that a caller picks with an int code and two untyped values, such as a font,
 * product, image, page-script, error or list update. The caller builds the runnable with a code
 * and two values, then hands it to something that calls run. run casts the values to the types
 * that code's branch expects, so a wrong pairing throws ClassCastException only when it runs. A
 * code with no branch does nothing. Most branches touch views or open dialogs, so they must run on
 * the thread that owns those views.
 */
package app.dispatch2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.github.chrisbanes.photoview.PhotoView
import com.belnerix.okallvideodownloader.R
import com.belnerix.okallvideodownloader.activities.CoinsConsumableItemsActivity
import com.belnerix.okallvideodownloader.activities.DialogDismissListener
import com.belnerix.okallvideodownloader.activities.GetLinkThroughWebView
import com.belnerix.okallvideodownloader.activities.ImageCallback
import com.belnerix.okallvideodownloader.activities.LinkPageClient
import com.belnerix.okallvideodownloader.activities.MainActivity
import com.belnerix.okallvideodownloader.activities.PlayCallback
import com.belnerix.okallvideodownloader.activities.SubscriptionActivity
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi
import com.belnerix.okallvideodownloader.extraFeatures.TikTokWebview
import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import app.download.FragmentTask
import app.download.DialogClickListener
import app.downloader.DownloadFragment
import app.downloader.StatusFragment
import tasks.ScanTask
import app.tiktok.TikTokPageClient
import utils.DownloadUtils

// Runs one of several small tasks, chosen by [kind], on the two captured values.
class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run; the existing branches use 1 and 13 through 27.
     */
    val kind: Int
    /**
     * Casts in run assume this value matches the kind; for example, kind 24 expects a ScanTask
     * here and a RecyclerView.Adapter in second.
     */
    val first: Any?
    val second: Any?

    constructor(i: Int, first: Any?, second: Any?) {
        // All three fields are set once here and never change, so one instance always performs the
        // same step.
        this.kind = i
        this.first = first
        this.second = second
    }

    override fun run() {
        when (this.kind) {
            // Hands the loaded typeface to the stored font callback.
            1 -> (this.first as ResourcesCompat.FontCallback).onFontRetrieved(this.second as Typeface)
            13 -> {
                val coinsConsumableItemsActivity =
                    this.first as CoinsConsumableItemsActivity
                // Reads entries 0 and 1 directly, so the list needs at least two products; with
                // fewer, an IndexOutOfBoundsException is thrown after addAll has already run.
                val list2 = this.second as List<ProductDetails>
                coinsConsumableItemsActivity.products.addAll(list2)
                // Each label reads as price, two spaces, a dash, two spaces, then the title. A
                // product with no one-time offer details fails the !! check.
                coinsConsumableItemsActivity.firstProductText.setText(
                    list2[0].oneTimePurchaseOfferDetails!!.formattedPrice + "  -  " + list2[0].title
                )
                coinsConsumableItemsActivity.firstProductText.visibility = View.VISIBLE
                coinsConsumableItemsActivity.secondProductText.setText(
                    list2[1].oneTimePurchaseOfferDetails!!.formattedPrice + "  -  " + list2[1].title
                )
                coinsConsumableItemsActivity.secondProductText.visibility = View.VISIBLE
                // The spinner is hidden only after both labels are filled, so a failure above
                // leaves it showing.
                coinsConsumableItemsActivity.loadingView.visibility = View.INVISIBLE
            }
            // Shows the decoded bitmap in the owning screen's photo view.
            14 -> ((this.first as ImageCallback).owner.binding.photoView as PhotoView).setImageBitmap(
                this.second as Bitmap
            )
            15 -> {
                val pageClient = this.first as LinkPageClient
                val webView = this.second as WebView
                val linkActivity = pageClient.activity as GetLinkThroughWebView
                try {
                    // Keeps the page URL on the activity so the checks below and later steps can
                    // read it.
                    linkActivity.currentUrl = webView.getUrl()
                    // Host substrings are tried in order and only the first match acts, so a URL
                    // containing two of them follows the earlier branch. For example, a URL with
                    // both "tiki" and "instagram" takes the "tiki" branch.
                    if (linkActivity.currentUrl.contains("audiomack")) {
                        (linkActivity.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('" + linkActivity.currentUrl + "',''+document.getElementsByTagName('audio')[0].getAttribute(\"src\"));"
                        )
                    } else if (linkActivity.currentUrl.contains("facebook.com") || linkActivity.currentUrl.contains("fb.watch")) {
                        // Instead of reading a src, this branch runs a script that starts the
                        // first video. It hands the result to PlayCallback with index 0, and the
                        // instagram and threads branches below pass 1 and 2.
                        webView.evaluateJavascript("javascript:(function() { document.getElementsByTagName('video')[0].play(); })()", PlayCallback(pageClient, 0))
                    } else if (linkActivity.currentUrl.contains("tiki")) {
                        (linkActivity.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('" + linkActivity.currentUrl + "',''+document.getElementsByTagName('video')[0].getAttribute(\"src\"));"
                        )
                    } else if (linkActivity.currentUrl.contains("instagram")) {
                        // Same play script as the branch above, with PlayCallback index 1.
                        webView.evaluateJavascript(
                            "javascript:(function() { document.getElementsByTagName('video')[0].play(); })()",
                            PlayCallback(pageClient, 1))
                    } else if (linkActivity.currentUrl.contains("threads.net")) {
                        // Same play script, with PlayCallback index 2.
                        webView.evaluateJavascript(
                            "javascript:(function() { document.getElementsByTagName('video')[0].play(); })()",
                            PlayCallback(pageClient, 2))
                    } else if (linkActivity.currentUrl.contains("ok.ru")) {
                        (linkActivity.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('" + linkActivity.currentUrl + "',''+document.getElementsByTagName('source')[0].getAttribute(\"src\"));"
                        )
                    } else if (linkActivity.currentUrl.contains("zili")) {
                        (linkActivity.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('" + linkActivity.currentUrl + "',''+document.getElementsByTagName('video')[0].getAttribute(\"src\"));"
                        )
                    } else if (linkActivity.currentUrl.contains("bemate")) {
                        (linkActivity.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('" + linkActivity.currentUrl + "',''+document.getElementsByTagName('video')[0].getAttribute(\"src\"));"
                        )
                    } else if (linkActivity.currentUrl.contains("byte.co")) {
                        (linkActivity.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('" + linkActivity.currentUrl + "',''+document.getElementsByTagName('video')[1].getAttribute(\"src\"));"
                        )
                    } else if (linkActivity.currentUrl.contains("vidlit")) {
                        (linkActivity.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('" + linkActivity.currentUrl + "',''+document.getElementsByTagName('source')[0].getAttribute(\"src\"));"
                        )
                    } else if (linkActivity.currentUrl.contains("veer.tv")) {
                        (linkActivity.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('" + linkActivity.currentUrl + "',''+document.getElementsByTagName('video')[0].getAttribute(\"src\"));"
                        )
                    } else if (linkActivity.currentUrl.contains("fthis.gr")) {
                        (linkActivity.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('" + linkActivity.currentUrl + "',''+document.getElementsByTagName('source')[0].getAttribute(\"src\"));"
                        )
                    } else if (linkActivity.currentUrl.contains("fw.tv") || linkActivity.currentUrl.contains(
                            "firework.tv"
                        )
                    ) {
                        (linkActivity.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('" + linkActivity.currentUrl + "',''+document.getElementsByTagName('source')[0].getAttribute(\"src\"));"
                        )
                    } else if (linkActivity.currentUrl.contains("traileraddict")) {
                        (linkActivity.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('" + linkActivity.currentUrl + "',''+document.getElementsByTagName('video')[0].getAttribute(\"src\"));"
                        )
                    } else {
                        // No host matched, so a failed result is reported at once. The delayed
                        // check below is still scheduled.
                        linkActivity.onLinkResult(false)
                    }
                    // Runs after every branch, including the failed one, to schedule checkRunnable
                    // 3000 ms later. The "javascript:" loads pass the URL and the src of the first
                    // video or source element to the page's HTMLOUT.showHTML; the byte.co branch
                    // reads the second video instead. The empty-string prefix turns a missing
                    // attribute into the text "null", and errors inside the page script stay in
                    // the page and never reach this catch.
                    linkActivity.handler.postDelayed(linkActivity.checkRunnable, 3000)
                } catch (unused: Exception) {
                    unused.printStackTrace()
                    // Any exception thrown on the Kotlin side, for example while reading or
                    // matching the URL, is reported as a failed result.
                    linkActivity.onLinkResult(false)
                }
            }
            16 -> {
                val mainActivity = this.first as MainActivity
                // The second value is cast to CharSequence before it is joined with the prefix,
                // because `as` binds tighter than `+`.
                DownloadUtils.showMessage(
                    mainActivity as Activity,
                    "Error in Authentication " + this.second as CharSequence
                )
            }
            17 -> {
                val subscriptionActivity = this.first as SubscriptionActivity
                // Combines the error_occ resource string with the billing result's debug message.
                DownloadUtils.showMessage(
                    subscriptionActivity as Activity,
                    subscriptionActivity.getResources().getString(R.string.error_occ) + (this.second as BillingResult).debugMessage
                )
            }
            // Same authentication message as kind 16, shown on a MainActivityNewUi instead.
            18 -> DownloadUtils.showMessage(
                (this.first as MainActivityNewUi) as Activity,
                "Error in Authentication " + this.second as CharSequence
            )
            19 -> {
                // The second value is the page URL, which becomes the first argument to
                // HTMLOUT.showHTML in the injected script.
                val pageClient2 = this.first as TikTokPageClient
                val str = this.second as String
                ((pageClient2.activity as TikTokWebview).binding.webView as WebView).loadUrl(
                    "javascript:window.HTMLOUT.showHTML('" + str + "',''+document.getElementsByTagName('video')[0].getAttribute(\"src\"));"
                )
            }
            // Passes the fragment and the link to the fragment's static handler.
            20 -> DownloadMainFragment.onLinkReceived(
                this.first as DownloadMainFragment,
                this.second as String
            )
            // Passes the fragment and the ObjectRef, still unwrapped, to the fragment's static
            // result handler.
            21 -> DownloadMainFragment.onResultReceived(
                this.first as DownloadMainFragment,
                this.second as kotlin.jvm.internal.Ref.ObjectRef<*>
            )
            22 -> {
                val downloadMainFragment3 = this.first as DownloadMainFragment
                val exception = this.second as Exception
                // The dialog is dismissed before the finishing check, so it closes even when no
                // login prompt follows.
                downloadMainFragment3.dismissMyDialogFrag()
                // myselectedActivity must be non-null, or the !! throws. When the activity is
                // finishing, nothing more is shown.
                if (!downloadMainFragment3.myselectedActivity!!.isFinishing()) {
                    exception.printStackTrace()
                    // Posts FragmentTask code 17 to the activity's UI thread. It runs later, after
                    // this branch has finished.
                    downloadMainFragment3.myselectedActivity!!.runOnUiThread(FragmentTask(downloadMainFragment3, 17))
                    println("response1122334455 exe 1:   " + exception.localizedMessage)
                    try {
                        // The second dismiss is wrapped so that a failure cannot stop the login
                        // dialog from being built.
                        downloadMainFragment3.dismissMyDialogFrag()
                    } catch (ex3: Exception) {
                        ex3.printStackTrace()
                    }
                    val builder = AlertDialog.Builder(downloadMainFragment3.myselectedActivity!!).create()
                    builder.setTitle(downloadMainFragment3.getString(R.string.logininsta))
                    builder.setMessage(downloadMainFragment3.getString(R.string.urlisprivate))
                    // -1 is DialogInterface.BUTTON_POSITIVE. It uses the logininsta label and
                    // hands the click to DialogClickListener code 4 with this fragment.
                    builder.setButton(
                        -1,
                        downloadMainFragment3.getString(R.string.logininsta),
                        DialogClickListener(downloadMainFragment3, 4)
                    )
                    // -2 is DialogInterface.BUTTON_NEGATIVE. It uses the cancel label, handled by
                    // DialogDismissListener code 18.
                    builder.setButton(
                        -2,
                        downloadMainFragment3.getString(R.string.cancel),
                        DialogDismissListener(18)
                    )
                    builder.show()
                }
            }
            // The message includes the exception's message, which may be null and then appears as
            // "null".
            23 -> DownloadUtils.showMessage(
                (this.first as DownloadFragment).requireActivity(), "Error in swipe refresh " + (this.second as Exception).message
            )
            24 -> {
                val scanTask = this.first as ScanTask
                val adapter = this.second as RecyclerView.Adapter<*>
                val downloadFragment = scanTask.fragment as DownloadFragment
                // The scan results replace any earlier layout and adapter with a two-column grid.
                downloadFragment.recyclerView.setLayoutManager(GridLayoutManager(downloadFragment.requireActivity(), 2))
                downloadFragment.recyclerView.setAdapter(adapter)
                // Forces a full redraw of the list, even when the adapter is newly attached.
                adapter.notifyDataSetChanged()
            }
            // Failure report for the scan task, shown on the ScanTask's activity with a "Error
            // Loading Data" prefix.
            25 -> DownloadUtils.showMessage(
                (this.first as ScanTask).activity as Activity, "Error Loading Data " + (this.second as Throwable).message
            )
            26 -> {
                val scanTask2 = this.first as ScanTask
                val adapter2 = this.second as RecyclerView.Adapter<*>
                val statusFragment = scanTask2.fragment as StatusFragment
                // Same two-column grid setup as kind 24, applied to a StatusFragment instead of a
                // DownloadFragment.
                statusFragment.recyclerView.setLayoutManager(GridLayoutManager(statusFragment.requireActivity(), 2))
                statusFragment.recyclerView.setAdapter(adapter2)
                adapter2.notifyDataSetChanged()
            }
            // Same as kind 25, but with a shorter "Error" prefix.
            27 -> DownloadUtils.showMessage(
                (this.first as ScanTask).activity as Activity, "Error " + (this.second as Throwable).message
            )
        }
    }
}
