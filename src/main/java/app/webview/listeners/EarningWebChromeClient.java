/*
 * Shows a WebView's loading progress on the progress bar in an EarningAppWebviewActivity's
 * binding: the bar appears while a page loads and is hidden when loading completes. The kind given
 * at construction selects a switch branch, and every kind is handled the same way.
 */
package app.webview.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.belnerix.okallvideodownloader.extraFeatures.EarningAppWebviewActivity;

public final class EarningWebChromeClient extends WebChromeClient {
    public final int kind;
    public final EarningAppWebviewActivity activity;
    @Override
    public final void onProgressChanged(WebView webview, int progress) {
        switch (this.kind) {
            default: 
                // Only a hidden bar is re-shown, so a load that starts after a finished one
                // becomes visible again; progress 30 with the bar GONE turns it VISIBLE and sets
                // 30.
                if (progress < 100 && (((ProgressBar) this.activity.binding.progressBar).getVisibility() == View.GONE)) {
                    ((ProgressBar) this.activity.binding.progressBar).setVisibility(View.VISIBLE);
                }
                ((ProgressBar) this.activity.binding.progressBar).setProgress(progress);
                // Hiding happens after setProgress, so the bar holds 100 before it disappears.
                if (progress == 100) {
                    ((ProgressBar) this.activity.binding.progressBar).setVisibility(View.GONE);
                }
                return;
            case 0: 
                if (progress < 100 && (((ProgressBar) this.activity.binding.progressBar).getVisibility() == View.GONE)) {
                    ((ProgressBar) this.activity.binding.progressBar).setVisibility(View.VISIBLE);
                }
                ((ProgressBar) this.activity.binding.progressBar).setProgress(progress);
                if (progress == 100) {
                    ((ProgressBar) this.activity.binding.progressBar).setVisibility(View.GONE);
                }
                return;
                
        }
    }
    public EarningWebChromeClient(EarningAppWebviewActivity earningAppWebviewActivity, int n) {
        super();
        this.kind = n;
        this.activity = earningAppWebviewActivity;
    }
}
