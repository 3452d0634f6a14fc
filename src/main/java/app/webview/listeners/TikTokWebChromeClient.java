/*
 * Shows WebView loading progress on TikTokWebview's binding progress bar: the bar is visible and
 * updated below 100 and hidden at 100. Every kind value follows the same steps.
 */
package app.webview.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.belnerix.okallvideodownloader.extraFeatures.TikTokWebview;

public final class TikTokWebChromeClient extends WebChromeClient {
    public final int kind;
    public final TikTokWebview webview;
    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        switch (this.kind) {
            default: 
                // The GONE check means only a hidden bar is re-shown; a new page at progress 10,
                // after an earlier load hid the bar, makes it visible again.
                if (progress < 100 && (((ProgressBar) this.webview.binding.progressBar).getVisibility() == View.GONE)) {
                    ((ProgressBar) this.webview.binding.progressBar).setVisibility(View.VISIBLE);
                }
                ((ProgressBar) this.webview.binding.progressBar).setProgress(progress);
                // Reaching 100 sets the full value and then hides the bar until the next load
                // reports less.
                if (progress == 100) {
                    ((ProgressBar) this.webview.binding.progressBar).setVisibility(View.GONE);
                }
                return;
            case 0: 
                if (progress < 100 && (((ProgressBar) this.webview.binding.progressBar).getVisibility() == View.GONE)) {
                    ((ProgressBar) this.webview.binding.progressBar).setVisibility(View.VISIBLE);
                }
                ((ProgressBar) this.webview.binding.progressBar).setProgress(progress);
                if (progress == 100) {
                    ((ProgressBar) this.webview.binding.progressBar).setVisibility(View.GONE);
                }
                return;
                
        }
    }
    public TikTokWebChromeClient(TikTokWebview tikTokWebview, int n) {
        super();
        this.kind = n;
        this.webview = tikTokWebview;
    }
}
