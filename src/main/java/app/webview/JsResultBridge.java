/*
 * Gives page JavaScript two callbacks, one carrying page HTML and one signalling failure, and
 * reposts each from the bridge thread to the main looper.
 */
package app.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.activity.UiRunnable;
import androidx.appcompat.widget.WebPageRunnable;

public final class JsResultBridge {
    @JavascriptInterface
    public void result(String html) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new WebPageRunnable(22,this,html));
    }

    @JavascriptInterface
    public void error() {
        Handler handler = new Handler(Looper.getMainLooper());
        // No payload travels with the error.
        handler.post(new UiRunnable(this,17));
    }
}
