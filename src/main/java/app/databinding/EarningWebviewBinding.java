/*
 * Typed references to the earning page's views, built only through inflate, which looks each child
 * up by id under the inflated root and passes all four to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belnerix.okallvideodownloader.R;

/**
 * Binding for activity_earning_webview: the page's title, its loading progress and the web view.
 */
public final class EarningWebviewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    public EarningWebviewBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @NonNull
    public static EarningWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root is not attached anywhere and the activity must set
        // it as its content.
        View root = inflater.inflate(R.layout.activity_earning_webview, null, false);
        // The cast and @NonNull rely on a LinearLayout root and all three ids in the layout; a
        // missing id would give null.
        return new EarningWebviewBinding((LinearLayout) root, root.findViewById(R.id.earningtitle),
                root.findViewById(R.id.progressBar), root.findViewById(R.id.earningwebview));
    }
}
