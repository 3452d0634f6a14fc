package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belnerix.okallvideodownloader.R;

/**
 * Binding of activity_webview_download, the layout of the TikTok and Facebook web-view download
 * screens: an action button (open TikTok, or download), a progress bar and the web view.
 */
public final class WebviewDownloadBinding {
    public final LinearLayout rootView;
    public final Button actionButton;
    /**
     * progressBar and webView are typed as View, so callers cast them to their real types.
     */
    public final View progressBar;
    public final View webView;

    public WebviewDownloadBinding(LinearLayout rootView, Button actionButton, ProgressBar progressBar, WebView webView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public static WebviewDownloadBinding inflate(LayoutInflater inflater) {
        // With a null parent, nothing is attached here; the caller must set rootView as the
        // screen's content.
        View root = inflater.inflate(R.layout.activity_webview_download, null, false);
        // The layout's root must be a LinearLayout; a missing id leaves its field null.
        return new WebviewDownloadBinding((LinearLayout) root, root.findViewById(R.id.btnAction),
                root.findViewById(R.id.progressBar), root.findViewById(R.id.webView));
    }
}
